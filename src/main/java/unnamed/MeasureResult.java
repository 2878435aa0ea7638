package unnamed;

/**
 * An industry as the heat map lists it (HeatmapSnapshot.entries): where its label goes on the map,
 * its type, its name in English and in French, and its row of numbers.
 */
public final class MeasureResult {
    public final MapPlace place;
    public final Sheet sheet;
    public final String english;
    public final String french;
    public final HeatmapRow row;

    public MeasureResult(MapPlace place, Sheet sheet, String english, String french, HeatmapRow row) {
        this.place = place;
        this.sheet = sheet;
        this.english = english;
        this.french = french;
        this.row = row;
    }
}
