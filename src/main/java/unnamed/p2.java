package unnamed;

/**
 * The layout node setters and alignments as the lowered screens load them under this name: E
 * sets the modifier, F the locals, G the measure policy, H the key hash, and I is the hook run on
 * every pass; k is a Box's default, q and p align across rows, s across columns, u gathers a spaced
 * arrangement's items at the end (Alignment's order: start, center, end).
 */
public final class p2 implements ThemeHolder {
    public static final NodeProperty E = LocalKeys.setModifier;
    public static final NodeProperty F = LocalKeys.setLocals;
    public static final NodeProperty G = LocalKeys.setMeasurePolicy;
    public static final NodeProperty H = LocalKeys.setKeyHash;
    public static final NodeProperty I = LocalKeys.applyOnDeactivated;

    public static final BiasAlignment k = LocalKeys.topStart;
    public static final VerticalBias p = LocalKeys.top;
    public static final VerticalBias q = LocalKeys.centerVertically;
    public static final HorizontalBias2 s = LocalKeys.start;
    public static final HorizontalBias2 u = LocalKeys.horizontalAlignment;
    /** A Box's scope, whose k() sizes a child to the box (DialogOverlay's scrim). */
    public static final LocalKeys A = LocalKeys.BOX_SCOPE;

    /** The one instance, as ThemeHolder.THEME: the screens touch it before they emit a node. */
    public static final p2 C = new p2();

    private p2() {
    }
}
