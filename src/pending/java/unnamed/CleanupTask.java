/*
 * Runs one disposal routine picked by kind against target, which each branch casts to the type
 * that routine needs. A target of the wrong type for its kind throws ClassCastException. Several
 * branches reset a static slot on AiController, SubscriptionRegistry or Bone only when that slot
 * still refers to this target, so disposing a stale handle leaves a newer one in place.
 */
package unnamed;

import android.view.ActionMode;

import com.rm.interchange.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Disposal action whose behaviour is selected by {@code kind}; {@code target} is the object being released.
 */
public final class CleanupTask implements DisposableResult {
    public final byte kind;
    public final Object target;

    public CleanupTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0 -> {
                        // The composition is disposed and the lifecycle-owner tag is cleared
                        // before the view is removed from its window at once.
                        PopupView popup = (PopupView) target;

                        popup.disposeComposition();
                        popup.setTag(R.id.view_tree_lifecycle_owner, null);
                        popup.windowManager.removeViewImmediate(popup);
                    }
            case 1 -> {
                        TextToolbar toolbar = (TextToolbar) target;
                        ActionModeCallbackState state = toolbar.callbackState;
                        // A pending handle is triggered before the callback state is cleared, and
                        // any live action mode is finished and then dropped.
                        ResultCallback handle = state.handle;

                        if (handle != null) {
                            handle.register();
                        }
                        state.clear();
                        ActionMode actionMode = toolbar.actionMode;
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        toolbar.actionMode = null;
                    }
            case 2 -> {
                        // The active entry is cleared only if it is this target, but refresh runs
                        // in every case.
                        if (AiController.activeEntry == (EntryHandle) target) {
                            AiController.activeEntry = null;
                        }
                        AiController.refresh();
                    }
            case 3 -> {
                        // The resource's current value is closed only when it is non-null.
                        CloseableResource value = (CloseableResource) ((ResourceHolder) target).resource.getValue();

                        if (value != null) {
                            value.close();
                        }
                    }
            case 4 -> {
                        // A null job is skipped; otherwise it is cancelled with no cause.
                        CancellableJob job = ((JobHolder) target).job;

                        if (job != null) {
                            job.cancel(null);
                        }
                    }
            case 5 -> {
                        FieldHost cp = (FieldHost) target;

                        cp.release();

                    }
            case 6 -> {
                        if (AiController.activeListener == (ListenerHandle) target) {

                            AiController.activeListener = null;

                        }
                    }
            case 7 -> {
                        // The decrement happens only while the flag is set and the flag is then
                        // cleared, so a second dispose on the same array does not decrement
                        // activeSlot again.
                        boolean[] b = (boolean[]) target;

                        if (b[0]) {
                            ArrayList entries = AiController.entries;
                            AiController.activeSlot--;
                        }
                        b[0] = false;

                    }
            case 8 -> {
                        Subscription subscription = (Subscription) target;

                        // The subscription is always unsubscribed; the registry's active slot is
                        // cleared only when it holds this subscription.
                        subscription.unsubscribe();
                        if (SubscriptionRegistry.active == subscription) {
                            SubscriptionRegistry.active = null;
                        }
                    }
            case 9 -> {
                        ArrayList instances = Bone.instances;
                        BoneOwner map = (BoneOwner) target;
                        Bone currentScope = Bone.current;

                        // Bone.current is cleared only when its next equals the target; a null
                        // current leaves everything as it is.
                        if ((currentScope != null ? currentScope.next : null) == map) {

                            Bone.current = null;

                        }

                    }
            case 10 -> {
                        ChannelPlayer player = (ChannelPlayer) target;
                        PlaybackTimer timer = player.timer;

                        // The timer, the position and slots 0 to 3 are reset before the player's
                        // scope is cancelled.
                        timer.startTime = -1L;
                        timer.elapsed = 0L;
                        player.position = 0L;
                        for (int i = 0; i < 4; i++) {
                            player.resetSlot(i);
                        }
                        CoroutineUtils.cancel(player.scope, null);

                    }
            case 11 -> {
                        ((AtomicBoolean) target).set(true);

                        TextInputFlags.activeFlag.setValue(Boolean.FALSE);

                    }
            default -> {
                        // Kind 12 and any other unmatched kind clear both the primary and the
                        // secondary value of the Clock.
                        Clock clock = (Clock) target;

                        clock.primary.setValue(null);
                        clock.secondary.setValue(null);
                    }
        }
    }
}
