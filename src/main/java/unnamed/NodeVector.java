package unnamed;

/**
 * A MutableVector under the name the layout tree's child lists use.
 */
public final class NodeVector<T> extends MutableVector<T> {
    public NodeVector(T[] content) {
        super(content);
    }
}
