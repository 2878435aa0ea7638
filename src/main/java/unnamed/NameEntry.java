package unnamed;

/**
 * A town under the names about half of the program reads it by. The world makes every town as one,
 * so code on either side can cast it to its own type. tileX and tileY are the centre cell, isCity
 * the flag Town keeps as french.
 */
public class NameEntry extends Town {
    public final int tileX;
    public final int tileY;
    public final boolean isCity;
    // The same flag under the name the company-name builder reads: such a town gets French names.
    public final boolean useAlternate;
    // The counters of the stop rules (SharedUtils), per counting period (a month): passengers and
    // mail boarding at its stations (supplied, and suppliedSecondary for the mail) and what was
    // delivered to it per cargo kind, each beside its value for the last period. companyRatings
    // are the ratings again.
    public int suppliedSecondary;
    public int lastSupplied;
    public int lastSuppliedSecondary;
    public final int[] demandReceived;
    public final int[] lastDemandReceived;
    public final int[] companyRatings;

    public NameEntry(int id, int x, int y, int radius, String name, boolean isCity) {
        super(id, x, y, radius, name, isCity);
        this.tileX = x;
        this.tileY = y;
        this.isCity = isCity;
        this.useAlternate = isCity;
        this.demandReceived = new int[32];
        this.lastDemandReceived = new int[32];
        this.companyRatings = this.ratings;
    }
}
