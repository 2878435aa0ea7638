package unnamed;

/** Checks.fail under the name the value stores report misuse by. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail(String message) {
        Checks.fail(message);
    }
}
