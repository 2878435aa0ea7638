package unnamed;

/**
 * Tags its layout with layoutId, so a parent's measure policy can tell its children apart; the
 * node itself is the parent data it gives.
 */
public final class LayoutIdNode extends BaseModifierNode implements ContinuationCreator {
    public Object layoutId;

    @Override
    public final Object apply(Object parentData) {
        return this;
    }

    @Override
    public final String toString() {
        return "LayoutId(id=" + this.layoutId + ")";
    }
}
