/*
 * Continuation that passes each resumed result straight to the wrapped target but reports its own
 * context instead of the target's.
 */
package unnamed;

public final class ForwardingWriter implements Continuation, CoroutineFrame {
    public final Continuation target;

    public final CoroutineContext context;

    public ForwardingWriter(Continuation cont, CoroutineContext ctx) {
        this.target = cont;
        this.context = ctx;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        Continuation cont = this.target;
        // The caller frame is the target only when the target is also a CoroutineFrame; otherwise
        // it is null.
        return cont instanceof CoroutineFrame ? (CoroutineFrame) cont : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.target.resumeWith(result);
    }
}
