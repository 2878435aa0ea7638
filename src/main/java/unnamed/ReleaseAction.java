package unnamed;

/**
 * Posted to an interaction source when a press is released over its node and clicks; press is
 * the one posted when it began.
 */
public final class ReleaseAction implements UiAction {
    public final NoOpAction press;

    public ReleaseAction(NoOpAction press) {
        this.press = press;
    }
}
