package unnamed;

/**
 * One vehicle lost in a crash, as the crash log keeps and saves it: the company, the kind of
 * vehicle (Incident.kind), its id and its name at the time.
 */
public final class Sample2 {
    public final int company;
    public final int kind;
    public final int vehicle;
    public final String name;

    public Sample2(int company, int kind, int vehicle, String name) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
        this.name = name;
    }
}
