package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Node writes under the name some screens call (NodeUpdater): set applies a value to the current
 * node when it is new or changed, applyKeyHash runs the node's per-pass hook.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void applyKeyHash(Composer composer, Function1 hook) {
        NodeUpdater.reconcile(composer, hook);
    }

    /**
     * A spring spec (the motion scheme's springs): damping ratio, stiffness and the settle
     * threshold, which bit 4 of mask leaves to the animated type's own (null).
     */
    public static SpringMotion springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new SpringMotion(dampingRatio, stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
