package unnamed;

/**
 * The rival planner's name for a loan step (BidAction): borrow while cash is short, pay back while
 * there is cash to spare.
 */
public final class WaitAction extends BidAction {
    public WaitAction(int company, boolean borrow) {
        super(company, borrow);
    }
}
