package unnamed;

/**
 * Builds its ValueHolder through SharedStates.createHolder from the given provider.
 */
public final class LazyWrapper extends IntRangeFactory implements Lazy {
    public final DerivedState wrapped;

    public LazyWrapper(ContentSlot3 init) {
        this.wrapped = SharedStates.createHolder(init);
    }

    /**
     * The holder's current value, computed by the provider when first read.
     */
    @Override
    public final Object getValue() {
        return this.wrapped.getValue();
    }
}
