package unnamed;

/**
 * Sizes' helpers under the name some composables use.
 */
public final class Sizing extends Sizes {
    private Sizing() {
    }
}
