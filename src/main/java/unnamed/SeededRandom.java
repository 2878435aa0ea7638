package unnamed;

/**
 * The world's random numbers. Every peer of a multiplayer game runs the same draws in the same
 * order, so the generator is a plain xorshift over one long that saves and checksums carry as
 * seed: restoring seed restores the exact sequence.
 */
public final class SeededRandom {
    // The current state, not only the starting value: it moves with every draw.
    public long seed;

    public SeededRandom(long seed) {
        // xorshift never leaves 0, so a zero seed starts from a fixed odd constant instead
        this.seed = seed != 0L ? seed : 0x9E3779B97F4A7C15L;
    }

    private long next() {
        long x = this.seed;
        x ^= x << 13;
        x ^= x >>> 7;
        x ^= x << 17;
        this.seed = x;
        return x;
    }

    /** A value in 0 until bound; bound must be positive. */
    public final int nextInt(int bound) {
        // the high 32 bits scaled into the range avoid the weak low bits and modulo bias
        return (int) (((next() >>> 32) * bound) >>> 32);
    }

    /** A value in [0, 1) with 24 random bits. */
    public final float nextFloat() {
        return (next() >>> 40) * 0x1.0p-24f;
    }
}
