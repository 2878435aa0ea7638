package unnamed;

/**
 * The shared random source under the name these callers use.
 */
public final class Randoms {
    public static final RandomSource defaultSource = SourceBase.DEFAULT;

    private Randoms() {
    }
}
