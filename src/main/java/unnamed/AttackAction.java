package unnamed;

/**
 * The rival planner's and the companies list's name for buying a company outright
 * (ExchangeAction).
 */
public final class AttackAction extends ExchangeAction {
    public AttackAction(int company, int target) {
        super(company, target);
    }
}
