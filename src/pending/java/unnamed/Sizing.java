package unnamed;

/**
 * Sizes' helpers under the name some composables use. FILL fills whatever a weight left free.
 */
public final class Sizing extends Sizes {
    public static final FillSizeModifier FILL = fillSize;

    private Sizing() {
    }
}
