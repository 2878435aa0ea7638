package unnamed;

/**
 * One era of an industry layout part: until untilYear the part named name is drawn with the
 * sprite variant (TileRenderer.yardEntries), so a headframe of wood turns to steel after 1920.
 */
public final class MetroEntry {
    public final String name;
    public final Integer untilYear;
    public final String variant;

    public MetroEntry(String name, Integer untilYear, String variant) {
        this.name = name;
        this.untilYear = untilYear;
        this.variant = variant;
    }
}
