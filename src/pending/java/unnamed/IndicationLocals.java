package unnamed;

/**
 * The indication local: the indication clickable nodes use when none is given to them.
 */
public final class IndicationLocals {
    public static final CompositionLocal LOCAL_INDICATION = new CompositionLocal(() -> DefaultIndication.INSTANCE);

    private IndicationLocals() {
    }
}
