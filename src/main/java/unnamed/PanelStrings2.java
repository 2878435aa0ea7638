package unnamed;

/**
 * The window insets holder of the composition's host view (qq2.current) under the name the panels
 * take it by.
 */
public final class PanelStrings2 {
    private PanelStrings2() {
    }

    public static final qq2 current(Composer composer) {
        return qq2.current(composer);
    }
}
