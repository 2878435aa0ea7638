package unnamed;

/**
 * Posted to an interaction source when a press ends without a click (the pointer moved away,
 * another node consumed it, or the node left the tree); press is the one posted when it began.
 */
public final class CancelAction implements UiAction {
    public final NoOpAction press;

    public CancelAction(NoOpAction press) {
        this.press = press;
    }
}
