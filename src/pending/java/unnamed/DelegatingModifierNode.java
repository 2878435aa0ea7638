package unnamed;

public final class DelegatingModifierNode extends BaseModifierNode implements ContinuationCreator {

    public Theme delegate;
    public boolean isAttached;

    /**
     * Ignores its argument and returns this node.
     */
    @Override
    public final Object resolve(Object p1) {
        return this;
    }
}
