package unnamed;

/**
 * Window insets padding (wk2.padding) under the name the panels call: modifier keeps its content
 * clear of insets.
 */
public final class InsetsPadding {
    private InsetsPadding() {
    }

    public static final Modifier apply(UiModifier modifier, wk2 insets) {
        return wk2.padding(modifier, insets);
    }
}
