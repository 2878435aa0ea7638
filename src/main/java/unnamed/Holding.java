package unnamed;

/**
 * Shares one company holds in another: owner slot, count, price paid per share and the day bought.
 */
public final class Holding {
    public final int owner;
    public final int shares;
    public final long price;
    public final int since;

    public Holding(int owner, int shares, long price, int since) {
        this.owner = owner;
        this.shares = shares;
        this.price = price;
        this.since = since;
    }
}
