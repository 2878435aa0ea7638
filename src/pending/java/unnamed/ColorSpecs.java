/*
 * Four shared static constants: TokenRefs over Key bytes 6, 7 and 8, and a CacheEntry from byte 4.
 */
package unnamed;

public abstract class ColorSpecs {
    public static final TokenRef SPEC_A = new TokenRef(new Key((byte) 6));

    public static final TokenRef SPEC_B = new TokenRef(new Key((byte) 7));

    public static final TokenRef SPEC_C = new TokenRef(new Key((byte) 8));

    public static final CacheEntry SPEC_D = new CacheEntry((byte) 4);
}
