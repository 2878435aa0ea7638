/*
 * One-argument callback with two modes, picked by the constructor used. Mode 0 draws a ToolIcon in
 * the given color onto a canvas. Mode 1 sets a semantics description built from a label and the
 * color's description. styleDef holds the icon or the label, to match the mode.
 */
package unnamed;

public final class BoundsOrLabelAction implements ComposableLambda0 {
    public final byte mode;
    public final long color;
    public final Object styleDef;

    public BoundsOrLabelAction(long color, ToolIcon styleDef) {
        super();
        this.mode = 0;
        this.color = color;
        this.styleDef = styleDef;
    }

    /**
     * Sets mode 1; invoke sends every mode other than 0 to the label branch.
     */
    public BoundsOrLabelAction(String styleDef, long color) {
        super();
        this.mode = 1;
        this.styleDef = styleDef;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        switch(mode) {
            case 0: {
                ToolIcon icon = (ToolIcon)this.styleDef;
                Canvas2 canvas = (Canvas2)arg;
                // the icon is drawn on a 24-unit grid, scaled to fit and centered
                float scale = SizeMath.minDimension(canvas.getSize());
                scale /= 24f;
                float width = Float.intBitsToFloat(((int)(canvas.getSize() >> 32)));
                float iconSize = 24f * scale;
                // For a 48×30 canvas: scale is 30/24 = 1.25, iconSize 30, left offset (48−30)/2 =
                // 9, top 0.
                float top = (Float.intBitsToFloat(((int)(canvas.getSize() & 0xffffffffL))) - iconSize) / 2f;
                IconPainter2 painter = new IconPainter2(canvas, scale, (width - iconSize) / 2f, top, this.color);
                painter.drawIcon(icon);
                return unit;
            }
            default: {
                String label = (String)this.styleDef;
                ValueListener receiver = (ValueListener)arg;
                // The description reads "label: " followed by ColorFormat.describe of the color.
                SemanticsProps.setDescription(receiver, label + ": " + ColorFormat.describe(this.color));
                return unit;
            }
        }
    }
}
