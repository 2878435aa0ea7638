/*
 * Passes a reported error to the stored continuation as a failure result; clear drops both
 * references.
 */
package unnamed;

/**
 * Bridges an error to a waiting continuation.
 */
public final class CompletionHandler extends CompletionBase {

    public Command handler;

    public Resumer continuation;

    @Override
    public final void clear() {
        this.handler = null;
        this.continuation = null;
    }

    @Override
    public final void onError(Throwable th3) {
        Resumer resumer = this.continuation;
        // With no continuation set, such as after clear, the error is silently dropped.
        if (resumer != null) {
            resumer.resumeWith(AppHelpers.createFailure(th3));
        }
    }
}
