package unnamed;

public final class NodeExpandedProvider implements ObserverScope {
    public static final SharedLambda KEY = new SharedLambda((byte) 29);
    public final FocusModifier host;

    public NodeExpandedProvider(FocusModifier focusModifier) {
        this.host = focusModifier;
    }

    @Override
    public final boolean isValidScope() {
        // Valid only while the host node is attached; host must be a BaseModifierNode or the cast throws.
        return ((BaseModifierNode) this.host).node.isAttached;
    }
}
