package unnamed;

import java.util.IdentityHashMap;

/**
 * The kind masks of node classes, for NodeTraversal.getNodeKind: indexOf finds a class's slot in
 * values, or -1; put stores a mask under a class.
 */
public final class KindCache {
    public int[] values = new int[16];
    private final IdentityHashMap<Class, Integer> slots = new IdentityHashMap<>();

    public int indexOf(Class nodeClass) {
        Integer slot = this.slots.get(nodeClass);
        return slot != null ? slot : -1;
    }

    public void put(int kind, Class nodeClass) {
        int slot = indexOf(nodeClass);
        if (slot < 0) {
            slot = this.slots.size();
            if (slot == this.values.length) {
                this.values = java.util.Arrays.copyOf(this.values, slot * 2);
            }
            this.slots.put(nodeClass, slot);
        }
        this.values[slot] = kind;
    }
}
