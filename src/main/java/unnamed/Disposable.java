/*
 * Gives subclasses a ResourceCloser and a closeAll that marks it closed once, closes every stored
 * value and key under its mutex, clears the keys, then calls the onCleared hook.
 */
package unnamed;

import java.util.Collection;

public abstract class Disposable {
    public final ResourceCloser closeables = new ResourceCloser();
    
    public final void closeAll() {
        ResourceCloser closer = this.closeables;
        if (!closer.isClosed) {
            closer.isClosed = true;
            synchronized (closer.mutex) {

                for (AutoCloseable closeable : (Collection<AutoCloseable>) closer.entries.values()) {
                    ResourceCloser.closeQuietly(closeable);
                }

                for (AutoCloseable closeable : (Collection<AutoCloseable>) closer.keys) {
                    ResourceCloser.closeQuietly(closeable);
                }

                closer.keys.clear();
            }
        }

        // Runs on every call, even when the closer was already closed.
        this.onCleared();
    }

    public void onCleared() { }
}
