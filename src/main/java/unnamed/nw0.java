package unnamed;

/**
 * The window insets holder of the composition's host view (qq2.current) under the short name the
 * lowered screens call.
 */
public abstract class nw0 {
    public static final qq2 r(Composer composer) {
        return qq2.current(composer);
    }
}
