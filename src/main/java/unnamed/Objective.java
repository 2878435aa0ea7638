package unnamed;

/**
 * One goal of a scenario or map: kind, amount and year, then up to four references (company or
 * cargo, two towns, an industry; -1 where a town or industry plays no part) and a year limit (0
 * for none). The world keeps the state and each company's progress beside it; saves and the
 * checksum carry all of it.
 */
public final class Objective {
    public final int kind;
    public final long amount;
    public final int year;
    public final int company;
    public final int town;
    public final int otherTown;
    public final int industry;
    public final int deadline;
    public int current;
    public int target;
    public int reward;
    // 0 while open, slot + 1 of the company that met it, Objectives.RAN_OUT once its year is over.
    public int state;
    // Progress per company slot.
    public final long[] progress;

    public Objective(int kind, long amount, int year, int company, int town, int otherTown, int industry, int deadline) {
        this.kind = kind;
        this.amount = amount;
        this.year = year;
        this.company = company;
        this.town = town;
        this.otherTown = otherTown;
        this.industry = industry;
        this.deadline = deadline;
        this.progress = new long[8];
    }

    /**
     * Bit i of defaults replaces argument i with its default: 0 for company and deadline (bits 3
     * and 7), -1 for the towns and the industry (bits 4 to 6). Scenarios pass 0 in those places.
     */
    public Objective(int kind, long amount, int year, int company, int town, int otherTown, int industry, int deadline, int defaults) {
        this(kind, amount, year, (defaults & 8) != 0 ? 0 : company, (defaults & 16) != 0 ? -1 : town, (defaults & 32) != 0 ? -1 : otherTown,
                (defaults & 64) != 0 ? -1 : industry, (defaults & 128) != 0 ? 0 : deadline);
    }
}
