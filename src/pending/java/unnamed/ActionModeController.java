/*
 * Holds what showing an Android ActionMode for a view needs: the view, a Command, a callback
 * provider and three ToolbarAction objects bound to this controller. Each visit wraps a new
 * ActionModeTask, with pendingCallbacks and g91.Default, in a MutateBlock and passes it to
 * CoroutineScopes.runScoped.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeController implements NodeVisitor {
    public ActionMode actionMode;
    public ToolbarCallback actionModeWrapper;
    public Runnable dismissRunnable;
    public final View view;
    public final Command contextHolder;
    public final ContentSlot3 callbackProvider;
    public final n91 pendingCallbacks;
    public final StateObserver delayedHider;
    public final ToolbarAction showAction;
    public final ToolbarAction hideAction;

    public ActionModeController(View view, Command command, ContentSlot3 contentSlot3) {
        this.view = view;
        this.contextHolder = command;
        this.callbackProvider = contentSlot3;
        this.pendingCallbacks = new n91();
        // The three actions differ only by their byte tag, and the one tagged 0 is wrapped in a
        // StateObserver.
        this.delayedHider = new StateObserver(new ToolbarAction(this, (byte) 0));
        this.showAction = new ToolbarAction(this, (byte) 1);
        this.hideAction = new ToolbarAction(this, (byte) 2);
    }

    @Override // unnamed.NodeVisitor
    public final Object visit(ContentSlot3 valueProvider, TaggedNode taggedNode) {
        ActionModeTask task = new ActionModeTask(this, valueProvider, null, (byte) 0);
        n91 pendingCallbacks = this.pendingCallbacks;
        Object result = CoroutineScopes.runScoped(new MutateBlock(g91.Default, pendingCallbacks, task, null), taggedNode);
        // A suspended run hands back the suspension marker so the caller suspends too; a finished
        // run returns Unit.
        if (result == BackdropLayerPainter.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
