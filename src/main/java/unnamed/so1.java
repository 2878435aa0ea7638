package unnamed;

/**
 * Size modifiers under the short name the root screen calls: b is the whole-size fill (as
 * ModifierSizes.fillMaxSize), the root box's modifier.
 */
public final class so1 {
    private so1() {
    }

    public static iv0 b() {
        return ModifierSizes.fillMaxSize;
    }

    /** The modifier at the height given (Sizes.height), as the vehicle card's spacer. */
    public static Modifier e(iv0 modifier, float height) {
        return Sizes.height(modifier, height);
    }
}
