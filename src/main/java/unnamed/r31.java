package unnamed;

/**
 * Composable lambdas, rounding and the removed-value marker under the short names some screens
 * use.
 */
public abstract class r31 {
    /**
     * Marks a removed value in the sparse arrays (LongObjectSparseArray): the slot stays until the
     * next compaction, and readers skip it.
     */
    public static final Object p = new Object();

    public static final RestartableLambda k0(int key, ComposableBlock block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }

    /**
     * The nearest int, halves rounded up; NaN has none.
     */
    public static final int n0(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    // The modifier drawn at the given alpha (PageUiKt.alpha): disabled chips use 0.45.
    public static final Modifier e(UiModifier modifier, float alpha) {
        return PageUiKt.alpha(modifier, alpha);
    }
}
