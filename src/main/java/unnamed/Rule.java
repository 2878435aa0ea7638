package unnamed;

/**
 * One of a company's upgrade rules (ActionState.upgradeRules): vehicles of fromModel are moved to
 * toModel once threshold is reached; kind is the vehicle rule (0..6) a vehicle follows.
 */
public final class Rule {
    public final int kind;
    public final int fromModel;
    public final int toModel;
    public final int threshold;

    public Rule(int kind, int fromModel, int toModel, int threshold) {
        this.kind = kind;
        this.fromModel = fromModel;
        this.toModel = toModel;
        this.threshold = threshold;
    }
}
