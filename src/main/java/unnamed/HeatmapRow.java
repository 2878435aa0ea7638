package unnamed;

/** An industry's row of the map's heat map (HeatmapSnapshot), which its panel shows as CountsData. */
public final class HeatmapRow extends CountsData {
    public HeatmapRow(int id, int[] totals, int[] hits, int sum, int[][] matrix, int[] percents) {
        super(id, totals, hits, sum, matrix, percents);
    }
}
