package unnamed;

/**
 * The constraints box under the name the screen layouts call it by (card): its content is composed
 * with a ConstraintsScope, so it can pick its form by the width it gets (Focusable2.layout).
 */
public final class CardLayout {
    private CardLayout() {
    }

    public static final void card(UiModifier modifier, Alignment contentAlignment, ThreeArgFunction content, Composer composer,
            int changed, int defaults) {
        Focusable2.layout((Modifier) modifier, contentAlignment, content, composer, changed, defaults);
    }
}
