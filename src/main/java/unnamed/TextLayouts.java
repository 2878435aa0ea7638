package unnamed;

/**
 * Lays a board text out on one line, at the measurer's own density (LayoutCache.measure), for the
 * label painter to size its boxes by and draw.
 */
public final class TextLayouts {
    private TextLayouts() {
    }

    public static MeasuredText create(LayoutCache measurer, String text, TextStyle style) {
        return new MeasuredText(LayoutCache.measure(measurer, text, style, null, 0x80));
    }
}
