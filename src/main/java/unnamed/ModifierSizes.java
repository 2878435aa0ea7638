package unnamed;

/**
 * Sizes' helpers under the name some composables use.
 */
public final class ModifierSizes extends Sizes {
    private ModifierSizes() {
    }

    /** The whole-size fill (Sizes.fillSize) under the field name some panels read. */
    public static final FillSizeModifier fillMaxSize = fillSize;
    /** The height fill (Sizes.fillHeight) the settings rows give each toggle. */
    public static final FillSizeModifier wrapHeight = fillHeight;
}
