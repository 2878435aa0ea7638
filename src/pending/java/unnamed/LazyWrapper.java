package unnamed;

/**
 * Builds its ValueHolder through SharedStates.createHolder from the given provider.
 */
public final class LazyWrapper extends IntRangeFactory implements Lazy {
    public final DerivedState wrapped;

    public LazyWrapper(ContentSlot3 init) {
        this.wrapped = SharedStates.createHolder(init);
    }
}
