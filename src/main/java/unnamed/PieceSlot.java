package unnamed;

/**
 * A goal of the game as the goal editor (GameScreensKtRest) makes it; the world and its saves keep
 * goals as Objective (the same constructor). Its kind (0..4), the target amount, the cargo and the
 * places it is about, the company it is for (-1 for all), the deadline and the reward; then how
 * far it has come, its state, the days it began and ended, and its progress month by month.
 */
public final class PieceSlot {
    public final int kind;
    public final long target;
    public final int cargo;
    public final int from;
    public final int to;
    public final int company;
    public final int deadline;
    public final int reward;
    public int progress;
    public int state;
    public int startDay;
    public int endDay;
    public final long[] history = new long[12];

    public PieceSlot(int kind, long target, int cargo, int from, int to, int company, int deadline, int reward) {
        this.kind = kind;
        this.target = target;
        this.cargo = cargo;
        this.from = from;
        this.to = to;
        this.company = company;
        this.deadline = deadline;
        this.reward = reward;
    }
}
