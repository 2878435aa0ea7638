/*
 * Adds itself to its source's registry on register and removes itself on unregister. source must
 * be set before either call.
 */
package unnamed;

public final class ObserverNode extends BaseModifierNode implements ObserverCallbacks {
    public Source source;

    @Override
    public final void register() {
        this.source.registry.add(this);
    }

    @Override
    public final void unregister() {
        this.source.registry.remove(this);
    }
}
