package unnamed;

/**
 * The numbers an industry's panel shows (ContentLambda5): per cargo kind what it made last month
 * (totals) and how much of that was carried away (hits), the stock it holds in all (sum), the
 * cargo waiting for each company at the stations around it (matrix[company][cargo], row 8 for all
 * companies) and, per company, 100 when one of its stations there was called at lately
 * (percents, 8 for any company).
 */
public class CountsData {
    public final int id;
    public final int[] totals;
    public final int[] hits;
    public final int sum;
    public final int[][] matrix;
    public final int[] percents;

    public CountsData(int id, int[] totals, int[] hits, int sum, int[][] matrix, int[] percents) {
        this.id = id;
        this.totals = totals;
        this.hits = hits;
        this.sum = sum;
        this.matrix = matrix;
        this.percents = percents;
    }
}
