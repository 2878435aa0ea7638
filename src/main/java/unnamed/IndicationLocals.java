package unnamed;

/**
 * The indication local: the indication clickable nodes use when none is given to them.
 */
public final class IndicationLocals {
    public static final LazyFactory LOCAL_INDICATION = new LazyFactory(() -> DefaultIndication.INSTANCE, (byte) 1);

    private IndicationLocals() {
    }
}
