package unnamed;

/**
 * Makes new empty paths, so callers need not know what a path wraps.
 */
public final class PathFactory {
    private PathFactory() {
    }

    public static Path2 create() {
        return new Path2();
    }
}
