package unnamed;

/**
 * Matches the objectives that refer to one company, town or industry: reference picks which of the
 * objective's references (0 company, 1 town, 2 other town, 3 industry) must equal target.
 */
public final class ObjectiveFilter implements Command {
    public final int target;
    public final byte reference;

    public ObjectiveFilter(int target, byte reference) {
        this.target = target;
        this.reference = reference;
    }

    @Override
    public final Object invoke(Object arg) {
        Objective objective = (Objective) arg;
        int value;
        switch (this.reference) {
            case 0:
                value = objective.company;
                break;
            case 1:
                value = objective.town;
                break;
            case 2:
                value = objective.otherTown;
                break;
            default:
                value = objective.industry;
                break;
        }
        return Boolean.valueOf(value == this.target);
    }
}
