package unnamed;

/**
 * Builds its ValueHolder through SharedStates.createHolder from the given provider.
 */
public final class LazyWrapper extends IntRangeFactory implements Lazy {
    public final ValueHolder wrapped;

    public LazyWrapper(ValueProvider init) {
        this.wrapped = SharedStates.createHolder(init);
    }
}
