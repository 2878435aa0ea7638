package unnamed;

/**
 * Modifier helpers under the name some composables call them by (see Sizes and ArrayUtilsKt).
 */
public final class Modifiers {
    // The empty modifier chains start from.
    public static final Identity BASE = Identity.INSTANCE;
    public static final Identity EMPTY = Identity.INSTANCE;
    // The whole incoming size.
    public static final FillSizeModifier fill = Sizes.fillSize;

    private Modifiers() {
    }

    public static final Modifier fillWidth(UiModifier modifier, float fraction) {
        return Sizes.fillMaxWidth(modifier, fraction);
    }

    public static final Modifier padding(UiModifier modifier, float all) {
        return ArrayUtilsKt.padding(modifier, all);
    }

    public static final Modifier withElement(UiModifier modifier, UiModifier element) {
        return modifier.then(element);
    }

    /** Geometry.materialize under the name the layout callers use here. */
    public static final Modifier materialize(Composer composer, Modifier modifier) {
        return Geometry.materialize(composer, modifier);
    }
}
