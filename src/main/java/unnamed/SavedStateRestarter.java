/*
 * Ties saved-state restoration to a MainActivity's lifecycle. attach takes effect only while the
 * owner's lifecycle is INITIALIZED and only on the first such call. It initializes the
 * SavedStateOwner, registers a LifecycleHook observer, and then marks itself attached.
 */
package unnamed;

import android.os.Bundle;

import com.rm.interchange.MainActivity;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public final Object stateBuffer;
    public final MainActivity owner;
    /**
     * Insertion-ordered, so iterating it follows the order in which providers were added.
     */
    public final LinkedHashMap providers;
    public Bundle restoredState;
    public boolean restoreAttempted;
    public boolean canSave;
    public final SavedStateOwner savedStateRegistryOwner;

    public SavedStateRestarter(MainActivity mainActivity, SavedStateOwner savedStateOwner) {
        this.owner = mainActivity;
        this.savedStateRegistryOwner = savedStateOwner;
        this.stateBuffer = new Object();
        this.providers = new LinkedHashMap();
        // Saving is allowed until the owner stops; see LifecycleHook.
        this.canSave = true;
    }

    public final void attach() {
        LifecycleRegistry lifecycleRegistry = this.owner.lifecycle;
        // Outside INITIALIZED, attach only logs a warning. A repeat call during INITIALIZED also
        // just warns.
        if (lifecycleRegistry.currentState == LifecycleState.INITIALIZED) {
            if (this.attached) {
                Logger.warn("SavedStateRegistry was already attached.");
                return;
            } else {
                // The owner is initialized before the observer is registered, and attached is set
                // only after both steps.
                this.savedStateRegistryOwner.init();
                lifecycleRegistry.addObserver(new LifecycleHook(this, (byte) 1));
                this.attached = true;
                return;
            }
        }
        Logger.warn("Restarter must be created only during owner's initialization stage");
    }
}
