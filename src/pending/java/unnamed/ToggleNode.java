package unnamed;

/**
 * The enabled flag may change after construction. The fixed flag never does.
 */
public final class ToggleNode extends BaseNode implements StateListener {
    public boolean enabled;
    public final boolean fixed;
    public UnaryCallback handler;

    public ToggleNode(boolean enabled, boolean fixed, UnaryCallback handler) {
        this.enabled = enabled;
        this.fixed = fixed;
        this.handler = handler;
    }

    @Override
    public final void handleEvent(ValueListener listener) {
        // The handler must be non-null. Events go to it unchanged.
        this.handler.invoke(listener);
    }

    @Override
    public final boolean isFixed() {
        return this.fixed;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
