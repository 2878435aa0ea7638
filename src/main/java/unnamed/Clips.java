package unnamed;

/**
 * Clipping under the name some callers use.
 */
public final class Clips extends Clipping {
    private Clips() {
    }
}
