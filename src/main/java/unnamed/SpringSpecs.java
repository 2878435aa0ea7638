/*
 * Six shared spring motion specs, built once during class initialisation and read through static
 * fields.
 */
package unnamed;

public final class SpringSpecs {
    public static final SpringMotion bouncyFast;
    public static final SpringMotion bouncySlow;
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    public static final SpringMotion lowBouncyMedium;
    public static final SpringMotion noBounceFast;
    public static final SpringMotion noBounceFastest;
    public static final SpringMotion noBounceMedium;

    static {
        // All six calls pass null and 4 as their last two arguments. Only the first two values
        // differ: 0.9 for the bouncy names and 1.0 for the noBounce ones.
        lowBouncyMedium = UiHelpers.springSpec(0.9f, 700.0f, null, 4);
        bouncyFast = UiHelpers.springSpec(0.9f, 1400.0f, null, 4);
        bouncySlow = UiHelpers.springSpec(0.9f, 300.0f, null, 4);
        noBounceFast = UiHelpers.springSpec(1.0f, 1600.0f, null, 4);
        noBounceFastest = UiHelpers.springSpec(1.0f, 3800.0f, null, 4);
        noBounceMedium = UiHelpers.springSpec(1.0f, 800.0f, null, 4);
    }
}
