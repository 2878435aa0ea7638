package unnamed;

/**
 * Backgrounds under the name some callers use.
 */
public final class Lists2 extends Backgrounds {
    private Lists2() {
    }
}
