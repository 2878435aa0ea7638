package unnamed;

/**
 * A delivery contract: the company delivers amount of a cargo to a town by deadline (a day).
 * <p>
 * The stop rules (SharedUtils) also offer contracts of their own, which are won by delivering
 * rather than accepted: cargo from firstId to secondId (two towns both ways when bidirectional,
 * else from one industry to another), open to all (company -1) until the first company delivers
 * it, which then holds it for a year. remaining counts the months it still runs, on offer or
 * held; such a contract asks no amount by a day (0 and -1).
 */
public class Contract {
    public int company;
    public final int town;
    public final int cargo;
    public final long amount;
    public final int deadline;
    public final int firstId;
    public final int secondId;
    public final boolean bidirectional;
    public int remaining;

    public Contract(int company, int town, int cargo, long amount, int deadline) {
        this.company = company;
        this.town = town;
        this.cargo = cargo;
        this.amount = amount;
        this.deadline = deadline;
        this.firstId = -1;
        this.secondId = town;
        this.bidirectional = false;
    }

    /** An open offer of the stop rules, on offer for a year as a won one is held for a year. */
    public Contract(int cargo, int firstId, int secondId, boolean bidirectional) {
        this.company = -1;
        this.town = bidirectional ? secondId : -1;
        this.cargo = cargo;
        this.amount = 0L;
        this.deadline = -1;
        this.firstId = firstId;
        this.secondId = secondId;
        this.bidirectional = bidirectional;
        this.remaining = 12;
    }

    /** Still on offer or held: months remain. */
    public final boolean isActive() {
        return this.remaining > 0;
    }

    // The contract as a save holds it (SaveCodec): the industry it concerns (-1 for none), what
    // has been delivered, the reward and the penalty, the ticks it runs between, its kind (0..5;
    // 1 is held by a company), the least quality asked, the rating it gives and its bonus, the
    // attempts and strikes made, and whether it was accepted.
    public int industry = -1;
    public int delivered;
    public int reward;
    public int penalty;
    public long startTick;
    public long endTick = -1L;
    public int kind;
    public int minQuality;
    public int rating;
    public int bonus;
    public int attempts;
    public int strikes;
    public boolean accepted;

    /**
     * A contract as a save gives it: cargo from the industry (firstId) to the town, due on the day
     * of endTick (64 ticks a day), running the months between its start and end ticks.
     */
    public Contract(int cargo, int industry, int town, int amount, int delivered, int reward, int penalty, long startTick, long endTick) {
        this.company = -1;
        this.town = town;
        this.cargo = cargo;
        this.amount = amount;
        this.deadline = (int) (endTick / 64L);
        this.firstId = industry;
        this.secondId = town;
        this.bidirectional = false;
        this.remaining = (int) Math.max(0L, (endTick - startTick) / (64L * 30L));
        this.industry = industry;
        this.delivered = delivered;
        this.reward = reward;
        this.penalty = penalty;
        this.startTick = startTick;
        this.endTick = endTick;
    }
}
