package unnamed;

import java.util.List;

/**
 * Tells the given callbacks the font's load state on the thread it is posted to; the work is
 * InitCallbackRunner's, under the name the store posts it by.
 */
public final class CallbackDispatch implements Runnable {
    private final InitCallbackRunner runner;

    public CallbackDispatch(List callbacks, int state, Throwable error) {
        this.runner = new InitCallbackRunner(callbacks, state, error);
    }

    @Override
    public final void run() {
        this.runner.run();
    }
}
