package unnamed;

/**
 * Sizes' helpers under the name some composables use.
 */
public final class ModifierSizes extends Sizes {
    private ModifierSizes() {
    }

    /** The whole-size fill (Sizes.fillSize) under the field name some panels read. */
    public static final FillSizeModifier fillMaxSize = fillSize;
}
