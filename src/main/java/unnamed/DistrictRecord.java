/*
 * An immutable snapshot of one month: every field is final and set once by the constructor, so a
 * record never changes after it is made.
 */
package unnamed;

/**
 * One month of a district's history.
 */
public final class DistrictRecord {
    public final int year;
    public final int month;
    public final int population;
    public final int jobs;
    /**
     * Long like District's income and spending arrays, so values beyond int range fit.
     */
    public final long income;
    public final long spending;
    public final int growth;

    public DistrictRecord(int year, int month, int population, int jobs, long income, long spending, int growth) {
        this.year = year;
        this.month = month;
        this.population = population;
        this.jobs = jobs;
        this.income = income;
        this.spending = spending;
        this.growth = growth;
    }
}
