package unnamed;

/**
 * A demand pair of towns (WorldMap.demandPairs): travel from one town to the other, how many
 * want to go and how fast that grows, and whether the pair is in play.
 */
public final class Pair3 {
    public boolean enabled;
    public final int from;
    public final int to;
    public int amount;
    public int rate;

    public Pair3(boolean enabled, int from, int to, int amount, int rate) {
        this.enabled = enabled;
        this.from = from;
        this.to = to;
        this.amount = amount;
        this.rate = rate;
    }
}
