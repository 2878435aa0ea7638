/*
 * Cancellation handler, not itself cancellable, that resumes the stored continuation with the unit
 * value whenever it runs. The throwable is ignored.
 */
package unnamed;

public final class ResumeWithUnit extends CancelHandler {
    public final Resumable continuation;

    public ResumeWithUnit(Resumable continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.continuation.resume(UnitValue.INSTANCE);
    }
}
