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
     * Bit i of defaults set leaves field i (title, description, tagline, money, loan, mode) at its
     * default; money is taken only when its bit is clear.
     */
    public ScenarioInfo(int defaults, long money) {
        this.title = "";
        this.description = "";
        this.tagline = "";
        if ((defaults & 8) == 0) {
            this.money = money;
        }
    }
}
