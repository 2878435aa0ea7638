/*
 * Merges the owner's saved state in two directions: restoreState moves the registry's entry for
 * the handles provider into restoredState, and a() builds the bundle to save from that state plus
 * each handle's current non-empty state. restoreState sets dirty and does nothing while it stays
 * set; a() clears it.
 */
package unnamed;

import android.os.Bundle;

import com.rm.interchange.MainActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleHolder implements ru1 {
    public final zo0 registry;
    public final TokenRef handlesProvider;
    public boolean dirty;
    public Bundle restoredState;

    public SavedStateBundleHolder(final zo0 registry, final MainActivity owner) {
        this.registry = registry;
        this.handlesProvider = new TokenRef(new bw(owner, (byte)4));
    }

    @Override
    public final Bundle a() {
        final Bundle bundle = mi.p(Arrays.copyOf(new wg1[0], 0));
        final Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        // Handle states go in after restoredState, so a handle's current state replaces a restored
        // entry under the same key; empty states are left out.
        for (final Map.Entry entry : (Set<Map.Entry>)((pu1)this.handlesProvider.getValue()).b.entrySet()) {
            final String key = (String)entry.getKey();
            final Bundle state = ((ew)((lu1)entry.getValue()).a.e).a();
            if (!state.isEmpty()) {
                bundle.putBundle(key, state);
            }
        }
        this.dirty = false;
        return bundle;
    }

    public final void restoreState() {
        if (!this.dirty) {
            final Bundle consumed = this.registry.p("androidx.lifecycle.internal.SavedStateHandlesProvider");
            final Bundle merged = mi.p(Arrays.copyOf(new wg1[0], 0));
            final Bundle restoredState = this.restoredState;
            if (restoredState != null) {
                merged.putAll(restoredState);
            }
            if (consumed != null) {
                // Consumed entries are added after the earlier restored state, so on a key clash
                // the registry's value wins.
                merged.putAll(consumed);
            }
            this.restoredState = merged;
            this.dirty = true;
            // forces creation of the lazily provided handles
            this.handlesProvider.getValue();
        }
    }
}
