package unnamed;

/**
 * The best cost found so far for each state of a rival's rail search, and the state it was
 * reached from (Integer.MIN_VALUE for the start, so the walk back stops there). A state without
 * an entry has value -1. version counts the searches the slab has served: a new search bumps it
 * and clears both tables.
 */
public final class IntSlab {
    public int version;
    public int count;
    public final IntTable costs;
    public final IntTable parents;

    public IntSlab(int capacity) {
        this.costs = new IntTable(capacity);
        this.parents = new IntTable(capacity);
    }

    public final void put(int node, int cost, int parent) {
        if (this.costs.get(node) == Integer.MIN_VALUE) {
            this.count++;
        }
        this.costs.put(node, cost);
        this.parents.put(node, parent);
    }

    public final int value(int node) {
        int cost = this.costs.get(node);
        return cost == Integer.MIN_VALUE ? -1 : cost;
    }

    public final int parent(int node) {
        return this.parents.get(node);
    }
}
