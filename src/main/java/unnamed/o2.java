package unnamed;

/**
 * The layout node setters and the Box's default alignment under the short names the root screen,
 * DispatchLambda and ScreenComposables load them by: F the measure policy, E the composition locals,
 * G the compound key hash, H the hook run on every pass, D the modifier (see LocalKeys), g TopStart.
 */
public final class o2 {
    public static final NodeProperty F = LocalKeys.setMeasurePolicy;
    public static final NodeProperty E = LocalKeys.setLocals;
    public static final NodeProperty G = LocalKeys.setKeyHash;
    public static final NodeProperty H = LocalKeys.applyKeyHash;
    public static final NodeProperty D = LocalKeys.setModifier;
    public static final BiasAlignment g = LocalKeys.topStart;

    private o2() {
    }
}
