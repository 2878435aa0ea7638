/*
 * Holds a fixed enabled flag, an AtomicReference that starts as null, and a mutable float state
 * that starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;

    public final AtomicReference holder;

    public final MutableFloatStateImpl value;

    public ToggleState(boolean z) {
        this.enabled = z;
        this.holder = new AtomicReference(null);
        this.value = new MutableFloatStateImpl(0.0f);
    }
}
