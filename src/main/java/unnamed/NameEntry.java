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

    public NameEntry(int id, int x, int y, int radius, String name, boolean isCity) {
        super(id, x, y, radius, name, isCity);
        this.tileX = x;
        this.tileY = y;
        this.isCity = isCity;
        this.useAlternate = isCity;
    }
}
