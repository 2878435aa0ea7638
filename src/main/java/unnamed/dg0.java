package unnamed;

/**
 * The two font weights the widgets switch between under this short name: h for the plain state and
 * j for the marked one (LabelBlock's selected tab, a slider's value beside its label). Both callers
 * start from a Medium label style (Fonts.button, Fonts.sliderLabel), so h keeps that Medium and j
 * is the next heavier step, SemiBold, which stands out without turning into the Bold of titles.
 */
public final class dg0 {
    public static final FontWeight h = FontWeight.Medium;
    public static final FontWeight j = FontWeight.SemiBold;

    private dg0() {
    }
}
