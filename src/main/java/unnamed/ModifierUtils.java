package unnamed;

/**
 * Modifier helpers of the layout callers: materialize makes a modifier ready for the layout node
 * it is set on (see Geometry.materialize).
 */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static final Modifier materialize(Composer composer, Modifier modifier) {
        return Geometry.materialize(composer, modifier);
    }

    public static final Modifier materialize(Composer composer, UiModifier modifier) {
        return Geometry.materialize(composer, modifier);
    }
}
