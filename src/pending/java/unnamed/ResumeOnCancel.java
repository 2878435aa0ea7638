/*
 * Ties a disposable handle to a job's lifetime, releasing the handle when the job's cancellation
 * reaches this node.
 */
package unnamed;

public final class ResumeOnCancel extends AbstractJobNode {
    /**
     * Final and set at construction, so onCancelled always disposes this same handle.
     */
    public final kotlinx.coroutines.DisposableHandle handle;

    public ResumeOnCancel(kotlinx.coroutines.DisposableHandle disposableHandle) {
        this.handle = disposableHandle;
    }

    @Override
    public final boolean isCancellable() {
        // Not cancellable; on cancellation it only disposes the handle.
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.handle.dispose();
    }
}
