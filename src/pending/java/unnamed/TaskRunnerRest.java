/*
 * Case 3 of TaskRunner.run (finish the text toolbar's action mode): nothing makes a kind-3 runner
 * or an ActionModeController yet, and the controller's toolbar classes are still missing, so it
 * waits here unchanged and TaskRunner builds without it. It moves back once they exist.
 */
package unnamed;

import android.view.ActionMode;

public final class TaskRunnerRest extends TaskRunner {
    public TaskRunnerRest(Object obj, byte b) {
        super(obj, b);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                ActionMode actionMode = ((ActionModeController) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            default:
                super.run();
        }
    }
}
