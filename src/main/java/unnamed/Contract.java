package unnamed;

/**
 * A delivery contract: the company delivers amount of a cargo to a town by deadline (a day).
 */
public final class Contract {
    public int company;
    public final int town;
    public final int cargo;
    public final long amount;
    public final int deadline;

    public Contract(int company, int town, int cargo, long amount, int deadline) {
        this.company = company;
        this.town = town;
        this.cargo = cargo;
        this.amount = amount;
        this.deadline = deadline;
    }
}
