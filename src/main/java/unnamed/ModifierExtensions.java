package unnamed;

/**
 * Modifier helpers under the name the text field's callers use: decorate resolves the composed
 * elements of modifier in the calling composition (the same work as ModifierUtils.materialize), so
 * the field gets a plain chain.
 */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static final Modifier decorate(Composer composer, Modifier modifier) {
        return ModifierUtils.materialize(composer, modifier);
    }
}
