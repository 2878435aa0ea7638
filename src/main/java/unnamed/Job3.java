/*
 * Disposable handle that can also be cancelled with a cause and can report its parent Job.
 */
package unnamed;

public interface Job3 extends kotlinx.coroutines.DisposableHandle {
    boolean cancel(Throwable cause);
    kotlinx.coroutines.Job getParent();
}
