package unnamed;

/**
 * A finished text layout: what it was made from (input), the lines (layout) and the packed size
 * it takes, which the constraints may make smaller than the lines.
 */
public final class MeasureParams {
    public final LayoutInput input;
    public final MultiParagraph layout;
    public final long size;

    public MeasureParams(LayoutInput input, MultiParagraph layout, long size) {
        this.input = input;
        this.layout = layout;
        this.size = size;
    }

    /** Some text falls outside the size: cut off by width, height or the line limit. */
    public final boolean hasVisualOverflow() {
        float width = (int) (this.size >> 32);
        float height = (int) (this.size & 0xffffffffL);
        return width < this.layout.width || height < this.layout.height || this.layout.didExceedMaxLines;
    }
}
