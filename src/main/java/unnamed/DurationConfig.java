package unnamed;

/**
 * Whether the checks on Duration's packed values are on: 1 when assertions are enabled for
 * Duration, else 0. Code that builds a packed duration reads it before returning one.
 */
public abstract class DurationConfig {
    public static final int mode = Duration.class.desiredAssertionStatus() ? 1 : 0;
}
