package unnamed;

/**
 * One trade between two companies in the extended economy: seller ships quantity of a cargo from
 * an industry to a buyer's station or town between startTick and endTick at price per unit.
 * delivered and paid count what has happened so far; status 0 open, 1 done, 2 failed.
 */
public final class Trade {
    public final int seller;
    public final int buyer;
    public final int industry;
    public final int cargo;
    public final int quantity;
    public final long price;
    public final long startTick;
    public final long endTick;
    public final int station;
    public final int town;
    public final int distance;
    public int delivered;
    public long paid;
    public long penalty;
    public int rating;
    public int status;
    public boolean settled;

    public Trade(int seller, int buyer, int industry, int cargo, int quantity, long price, long startTick, long endTick, int station, int town, int distance) {
        this.seller = seller;
        this.buyer = buyer;
        this.industry = industry;
        this.cargo = cargo;
        this.quantity = quantity;
        this.price = price;
        this.startTick = startTick;
        this.endTick = endTick;
        this.station = station;
        this.town = town;
        this.distance = distance;
        this.delivered = 0;
        this.paid = 0L;
        this.penalty = 0L;
        this.rating = 0;
        this.status = 0;
        this.settled = false;
    }
}
