/*
 * A cancellation that carries a token for stopping a flow early. fillInStackTrace sets an empty
 * trace, so throwing it records no stack frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object token;

    public FlowAbortException(Object token) {
        super("Flow was aborted, no more elements needed");
        this.token = token;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
