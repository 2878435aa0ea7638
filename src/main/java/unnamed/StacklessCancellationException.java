/*
 * Cancellation exception that skips recording the call stack when it is created. The stack trace
 * it sets depends on its mode byte.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public final byte mode;

    public StacklessCancellationException(String str, byte mode) {
        super(str);
        this.mode = mode;
    }

    /**
     * Overriding fillInStackTrace stops the usual stack capture. Mode 0 sets a fresh empty array;
     * any other mode sets ComposeUtils.EMPTY_STACK_TRACE.
     */
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                break;
            default:
                setStackTrace(ComposeUtils.EMPTY_STACK_TRACE);
                break;
        }
        return this;
    }
}
