package unnamed;

/**
 * A failed requirement of the annotated text builder (a bad index, nothing to pop), reported as
 * IllegalArgumentException like the other requirement failures (see Failures).
 */
public final class Validators {
    private Validators() {
    }

    public static void fail(String message) {
        Failures.fail(message);
    }
}
