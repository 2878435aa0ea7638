package unnamed;

/**
 * Hands the world checksum to the rule classes that own part of the state: each visitHashes
 * feeds its values through here, in a fixed order, into the one running hash.
 */
public final class HashSink {
    public final LongValueHolder hash;
    // Which visitor the sink was made for (vehicles 0, fleets 1, track types 2, track paths 3,
    // industries 4); every kind mixes the same way.
    public final byte kind;

    public HashSink(LongValueHolder hash, byte kind) {
        this.hash = hash;
        this.kind = kind;
    }

    public final void mix(long value) {
        WorldMap.mix(this.hash, value);
    }
}
