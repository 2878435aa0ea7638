package unnamed;

/**
 * What a scenario adds to a map: title, introduction and chapter line, start money and loan, and
 * the win mode (0 or 1). version is the scenario format it was written in.
 */
public final class ScenarioInfo {
    public String title;
    public String description;
    public String tagline;
    public long money;
    public long loan;
    public int mode;
    public int version;

    /**
     * Bit i of defaults set leaves field i (title, description, money, ...) at its default; money
     * is taken only when its bit (4) is clear, as the new-game path's 59 has it.
     */
    public ScenarioInfo(int defaults, long money) {
        this.title = "";
        this.description = "";
        this.tagline = "";
        if ((defaults & 4) == 0) {
            this.money = money;
        }
    }

    /** Every field in the order a save holds them; version follows it there on its own. */
    public ScenarioInfo(String title, String description, long money, long loan, int mode, String tagline) {
        this.title = title;
        this.description = description;
        this.money = money;
        this.loan = loan;
        this.mode = mode;
        this.tagline = tagline;
    }
}
