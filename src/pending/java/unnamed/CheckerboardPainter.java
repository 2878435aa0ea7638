/*
 * Paints a 16-column grid of square tiles centered on the canvas, then draws 17 vertical and 17
 * horizontal one-unit lines over it in lineColor. Each entry of tileTypes is one tile, laid out
 * row by row. Type 0 draws a two-tone square from the palette tints, and any other type fills the
 * tile with the brush at that index. Every position and size passed to drawRect is a long holding
 * two float bit patterns: the first value in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

import java.util.List;

public final class CheckerboardPainter implements ComposableLambda0 {

    public final int[] tileTypes;
    public final List brushes;
    public final long lineColor;

    public CheckerboardPainter(int[] types, List brushes, long lineColor) {
        this.tileTypes = types;
        this.brushes = brushes;
        this.lineColor = lineColor;
    }

    @Override
    public final Object invoke(Object arg) {
        Canvas2 canvas = (Canvas2) arg;
        long light = PaletteComposables.lightTint;
        long dark = PaletteComposables.darkTint;
        long squareSize = canvas.sizeBits();
        // The tile size is rounded down so the grid is a whole number of units, e.g. a firstOf
        // result of 500 gives floor(31.25) = 31 and w = 496.
        float size = (float) Math.floor(PackedSize.firstOf(squareSize) / 16.0F);
        float cw = Float.intBitsToFloat((int)(canvas.sizeBits() >> 32));
        float ch = Float.intBitsToFloat((int)(canvas.sizeBits() & 0xFFFFFFFFL));
        float w = size * 16f;

        int i = 0;
        // Centers the grid and floors the margin: with cw = 500 and w = 496, ox = floor(2) = 2.
        float ox = (float) Math.floor((cw - w) / 2f);
        float oy = (float) Math.floor((ch - w) / 2f);

        for (int count = tileTypes.length; i < count; ++i) {
            int j = 16;
            int x = i % j;
            int y = i / j;
            float off_x = (float) x * size;
            float off_y = (float) y * size;

            long cornerLL = Float.floatToRawIntBits(ox + off_x);
            // The mask is needed because widening the int sign-extends, so a negative y would
            // otherwise set the high bits and corrupt x in the OR.
            long cornerLRI = Float.floatToRawIntBits(oy + off_y) & 0xFFFFFFFFL;
            long cornerLH = cornerLL << 32;
            long cornerL = cornerLRI | cornerLH;

            int c = tileTypes[i];
            if (c == 0) {
                float half = size / 2f;
                int s = x + y;
                // Tiles where x + y is even get the dark base and the others the light base, so
                // neighbours alternate. The half-size squares use the opposite tint.
                int sqm = s % 2 == 0 ? 1 : 0;
                long color = sqm != 0 ? dark : light;
                long size1 = Float.floatToRawIntBits(size);
                long size2 = Float.floatToRawIntBits(size) & 0xFFFFFFFFL;
                long halfI = Float.floatToRawIntBits(half);
                long halfF = Float.floatToRawIntBits(half) & 0xFFFFFFFFL;
                long t = sqm;
                t = t != 0 ? light : dark;
                long size3 = size1 << 32;
                long size4 = size2;
                long size5 = size3 | size4;
                long T2 = halfI << 32;
                long halfIF = halfF;
                long half2 = T2 | halfIF;
                Canvas2.drawRect(canvas, color, cornerL, size5, null, 120);
                Canvas2.drawRect(canvas, t, cornerL, half2, null, 120);
                Canvas2.drawRect(canvas, t, Selection.shifted(cornerL, half2), half2, null, 120);
            } else {
                long cs = Float.floatToRawIntBits(size);
                long csf = Float.floatToRawIntBits(size) & 0xFFFFFFFFL;
                long csScale = cs << 32;
                long csScalef = csf;
                long sizx = csScale | csScalef;
                // The tile type is used directly as a list index, so brushes must hold an entry at
                // every nonzero type used, or get throws.
                long brush = ((Alpha) this.brushes.get(c)).value;
                Canvas2.drawRect(canvas, brush, cornerL, sizx, null, 120);
            }
        }

        // Seventeen lines bound sixteen cells. Vertical lines are 1 by w and horizontal lines are
        // w by 1, all drawn after the tiles so they sit on top.
        for (int k = 0; k < 17; ++k) {
            float off = (float) k * size;

            long offLL = Float.floatToRawIntBits(ox + off);
            long offRI = Float.floatToRawIntBits(oy) & 0xFFFFFFFFL;
            long offIH = offLL << 32;
            long verticalStart = offIH | offRI;

            long size1F = Float.floatToRawIntBits(1f);
            long size1RI = Float.floatToRawIntBits(w) & 0xFFFFFFFFL;
            long size1IH = size1F << 32;
            long verticalSize = size1IH | size1RI;

            long color = this.lineColor;

            Canvas2.drawRect(canvas, color, verticalStart, verticalSize, null, 120);

            off = (float) k * size;
            long dx = Float.floatToRawIntBits(ox);
            long dy = Float.floatToRawIntBits(oy + off) & 0xFFFFFFFFL;
            long dxH = dx << 32;
            long horizontalStart = dxH | dy;

            long sw = Float.floatToRawIntBits(w);
            long shRI = Float.floatToRawIntBits(1f) & 0xFFFFFFFFL;
            long shIH = sw << 32;
            long horizontalSize = shIH | shRI;

            Canvas2.drawRect(canvas, color, horizontalStart, horizontalSize, null, 120);
        }

        return UnitValue.INSTANCE;
    }
}
