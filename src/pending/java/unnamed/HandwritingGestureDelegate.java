/*
 * Adapter that forwards handwriting gesture calls to the Connector held in the inherited callback
 * field. With no connector, performing a gesture does nothing and the IntConsumer is never
 * invoked, while previewing returns false. The field is copied into a local before the null check,
 * so the check and the call use the same reference.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingGestureDelegate extends Socket2 {

    public HandwritingGestureDelegate(Connector connector, ActionDispatcher actionDispatcher) {
        super(connector, actionDispatcher);
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        // A single read keeps the null check and the forwarded call consistent, even if the field
        // changes in between.
        Connector callbacks = this.callback;
        if (callbacks != null) {
            callbacks.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal async) {
        Connector callbacks = this.callback;
        if (callbacks != null) {
            // The connector's own answer is returned, so the preview only succeeds when the
            // connector reports success.
            return callbacks.previewHandwritingGesture(previewableHandwritingGesture, async);
        }
        return false;
    }
}
