package unnamed;

/**
 * Shared tokens built once at class load. SPEC_A to SPEC_C differ only in their key byte.
 */
public abstract class ColorSpecs {
    public static final LazyValue SPEC_A = new LazyValue(new Key((byte) 6));

    public static final LazyValue SPEC_B = new LazyValue(new Key((byte) 7));

    public static final LazyValue SPEC_C = new LazyValue(new Key((byte) 8));

    public static final CacheEntry SPEC_D = new CacheEntry((byte) 4);
}
