package unnamed;

/**
 * DurationConfig's flag under the name these callers read.
 */
public abstract class DurationSupport {
    public static final int MODE = DurationConfig.mode;
}
