/*
 * Holds one shared IndexedNodeFactory, built from 15 and the DispatcherHolder instance.
 */
package unnamed;

public abstract class DefaultValues {
    public static final IndexedNodeFactory defaultSpec = new IndexedNodeFactory(15, DispatcherHolder.instance);
}
