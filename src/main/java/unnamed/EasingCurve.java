package unnamed;

/**
 * The failure a compiled suspend lambda reports when it is resumed at a label it never set, under
 * the name the animation and gesture lambdas call it by.
 */
public final class EasingCurve {
    private EasingCurve() {
    }

    public static void fail(String message) {
        Failures.illegalState(message);
    }
}
