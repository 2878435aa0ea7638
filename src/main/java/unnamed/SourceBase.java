package unnamed;

/**
 * A source of random numbers for both sides (it is a Kotlin Random): subclasses give 64 random
 * bits at a time through nextLong2, and every other draw is made from those bits. DEFAULT is the
 * shared source, a java.util.Random per thread.
 */
public abstract class SourceBase extends kotlin.random.Random {
    public static final RandomSource DEFAULT = new RandomProvider();
    public static final RandomSource standard = DEFAULT;

    /** The argument is unused; it only tells this constructor from Kotlin's. */
    public SourceBase(int unused) {
        super();
    }

    public abstract long nextLong2();

    /** The java.util.Random the draws come from. */
    public abstract java.util.Random getRandom();

    public final java.util.Random impl() {
        return getRandom();
    }

    public final java.util.Random asJavaRandom() {
        return getRandom();
    }

    @Override
    public long nextLong() {
        return nextLong2();
    }

    /** bitCount random bits, taken from the top of a random long; 0 bits give 0. */
    @Override
    public int nextBits(int bitCount) {
        if (bitCount == 0) {
            return 0;
        }
        return (int) (nextLong2() >>> (64 - bitCount));
    }
}
