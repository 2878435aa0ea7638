/*
 * Modifier node whose apply ignores its argument and returns the node itself.
 */
package unnamed;

public final class DelegatingModifierNode extends BaseModifierNode implements ContinuationCreator {

    @Override
    public final Object apply(Object p1) {
        return this;
    }
}
