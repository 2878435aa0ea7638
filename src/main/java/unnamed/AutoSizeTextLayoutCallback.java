package unnamed;

/**
 * AutoSizeText's layout callback: the shrink-to-fit search. When the text was laid out for a width
 * it has not been fitted to yet, the base style is tried from its own size (scale 1.0) down in
 * steps of 0.05 to a floor of 0.5, and the first scale at which nothing overflows (width, height or
 * the line limit) is taken; if none fits the floor is kept. The scale goes to fontScale (the text
 * is composed again in it) and measured is set, so the text is drawn only once it fits.
 */
public final class AutoSizeTextLayoutCallback implements Command {
    static final float STEP = 0.05F;
    static final float FLOOR = 0.5F;

    public final String text;
    public final c91 measured;
    public final c91 lastWidth;
    public final gh1 searchScale;
    public final nf2 measurer;
    public final zf2 style;
    public final gh1 fontScale;

    public AutoSizeTextLayoutCallback(String text, c91 measured, c91 lastWidth, gh1 searchScale, nf2 measurer, zf2 style, gh1 fontScale) {
        this.text = text;
        this.measured = measured;
        this.lastWidth = lastWidth;
        this.searchScale = searchScale;
        this.measurer = measurer;
        this.style = style;
        this.fontScale = fontScale;
    }

    @Override
    public final Object invoke(Object layoutResult) {
        MeasureParams result = (MeasureParams) layoutResult;
        int width = Constraints.maxWidth(result.input.constraints);
        if (Boolean.TRUE.equals(this.measured.getValue()) && ((Integer) this.lastWidth.getValue()).intValue() == width) {
            return Unit.INSTANCE;
        }
        float scale = 1.0F;
        // Steps are counted, not summed, so the floor is reached exactly: 1.0, 0.95 ... 0.5.
        for (int step = 0; ; step++) {
            scale = 1.0F - step * STEP;
            if (scale <= FLOOR || !this.measurer.measure(result.input, scaled(scale)).hasVisualOverflow()) {
                break;
            }
        }
        scale = Math.max(scale, FLOOR);
        this.searchScale.setFloat(scale);
        this.lastWidth.setValue(width);
        this.fontScale.setFloat(scale);
        this.measured.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /** The base style with its font size times scale, in the same unit (as AutoSizeText draws it). */
    private TextStyle scaled(float scale) {
        if (scale >= 1.0F) {
            return this.style;
        }
        long fontSize = this.style.getFontSize();
        return zf2.a(this.style, 0L, cw0.C(scale * cg2.c(fontSize), fontSize & 0xff00000000L), null, null, 0L, 0L, null, 16777213);
    }
}
