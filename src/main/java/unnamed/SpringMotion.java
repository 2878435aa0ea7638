package unnamed;

/**
 * A spring animation spec: its damping ratio (1 settles without bouncing, below 1 bounces), its
 * stiffness (higher is faster) and the distance under which the value counts as settled (null:
 * the animated type's own). The motion scheme (SpringSpecs) names six of them.
 */
public final class SpringMotion {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringMotion(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
