package unnamed;

/**
 * A line's totals for one period: loads carried, income and expense.
 */
public final class LineStats {
    public final int period;
    public int loads;
    public long income;
    public long expense;

    public LineStats(int period) {
        this.period = period;
        this.loads = 0;
        this.income = 0L;
        this.expense = 0L;
    }
}
