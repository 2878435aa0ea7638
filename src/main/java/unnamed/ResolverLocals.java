package unnamed;

/**
 * The indication local (IndicationLocals.LOCAL_INDICATION) under the name the clickable content reads.
 */
public final class ResolverLocals {
    public static final LazyFactory FACTORY = IndicationLocals.LOCAL_INDICATION;

    private ResolverLocals() {
    }
}
