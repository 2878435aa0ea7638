package unnamed;

/**
 * Sizes' helpers under the name some composables use.
 */
public final class ModifierSizes extends Sizes {
    private ModifierSizes() {
    }
}
