/*
 * An Executor that passes each Runnable to postOnAnimation on the held y3 object instead of
 * running it itself.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AnimationExecutor implements Executor {
    public final y3 view;

    public AnimationExecutor(y3 view) {
        this.view = view;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.view.postOnAnimation(runnable);
    }
}
