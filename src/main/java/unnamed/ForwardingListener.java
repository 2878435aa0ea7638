/*
 * Passes each value given to applySemantics straight to the wrapped Command, with no filtering or
 * conversion.
 */
package unnamed;

public final class ForwardingListener extends BaseModifierNode implements StateListener {
    public final Command $listener;

    public ForwardingListener(Command listener) {
        this.$listener = listener;
    }

    @Override
    public final void applySemantics(Object value) {
        this.$listener.invoke(value);
    }
}
