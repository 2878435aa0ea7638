/*
 * Modifier node whose semantics callbacks report its two flags and hand the semantics receiver to
 * a stored command.
 */
package unnamed;

/**
 * enabled (merge the descendants' semantics) may change after construction; fixed (clear them)
 * never does.
 */
public final class ToggleNode extends BaseModifierNode implements StateListener {
    public boolean enabled;
    public final boolean fixed;
    public Command handler;

    public ToggleNode(boolean enabled, boolean fixed, Command handler) {
        this.enabled = enabled;
        this.fixed = fixed;
        this.handler = handler;
    }

    @Override
    public final void applySemantics(Object listener) {
        // Each call passes the receiver straight to handler, which is not final and so can be
        // replaced.
        this.handler.invoke(listener);
    }

    @Override
    public final boolean shouldClearDescendantSemantics() {
        return this.fixed;
    }

    @Override
    public final boolean shouldMergeDescendants() {
        return this.enabled;
    }
}
