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
}
