package unnamed;

import java.util.Collections;

/**
 * The node of a text (see BasicText): lays its text out in the style, under the constraints it is
 * measured with, takes the size of the lines and draws them. Overflow codes: 1 clip, 2 ellipsis,
 * 3 visible.
 */
public final class TextNode extends BaseModifierNode implements LayoutMeasureNode, ValueListener, StateListener {
    public AnnotatedText text;
    public TextStyle style;
    public FontFamilyResolver fontFamilyResolver;
    /** Told each new layout (a MeasureParams); may be null. */
    public Command onTextLayout;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    /** Gives the text color at draw time (a Color2) over the style's; may be null. */
    public ContentSlot3 color;

    /** The layout the last measure made, which draw paints; null until the first measure. */
    public MeasureParams layoutResult;
    private ParagraphIntrinsics intrinsics;
    private float intrinsicsDensity;
    private float intrinsicsFontScale;
    private LayoutDirection intrinsicsDirection;

    /** Drops what was laid out, after the text or its settings changed. */
    public final void invalidateLayout() {
        this.intrinsics = null;
        this.layoutResult = null;
    }

    // The text with its style resolved for density and direction, made again only when they change.
    private ParagraphIntrinsics intrinsics(Density density, LayoutDirection direction) {
        ParagraphIntrinsics current = this.intrinsics;
        if (current == null || this.intrinsicsDensity != density.getDensity() || this.intrinsicsFontScale != density.getFontScale()
                || this.intrinsicsDirection != direction || current.isStale()) {
            current = new ParagraphIntrinsics(this.text, density, this.fontFamilyResolver, TextStyle.resolveDefaults(this.style, direction),
                    Collections.EMPTY_LIST, this.softWrap);
            this.intrinsics = current;
            this.intrinsicsDensity = density.getDensity();
            this.intrinsicsFontScale = density.getFontScale();
            this.intrinsicsDirection = direction;
            this.layoutResult = null;
        }
        return current;
    }

    /**
     * Lays the text out under constraints. Wrapping text (or ellipsized one) takes at most the
     * constraints' width, else its one-line width; text that doesn't wrap but ellipsizes keeps to
     * one line. The size is that of the lines, at least minLines high, held within constraints.
     */
    private MeasureParams layout(Density density, LayoutDirection direction, long constraints) {
        ParagraphIntrinsics paragraph = intrinsics(density, direction);
        MeasureParams last = this.layoutResult;
        if (last != null && last.input.constraints == constraints) {
            return last;
        }
        boolean ellipsis = this.overflow == 2;
        int maxWidth = (this.softWrap || ellipsis) && Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints)
                : Constraints.INFINITY;
        int minWidth = Constraints.minWidth(constraints);
        int width = minWidth == maxWidth ? maxWidth : Math.max(minWidth, Math.min((int) Math.ceil(paragraph.getMaxWidth()), maxWidth));
        int lines = !this.softWrap && ellipsis ? 1 : this.maxLines;
        MultiParagraph layout = new MultiParagraph(paragraph, Constraints.create(0, width, 0, Constraints.maxHeight(constraints)), lines,
                this.overflow);
        int height = (int) Math.ceil(layout.height);
        if (layout.lineCount > 0 && layout.lineCount < this.minLines) {
            float lineHeight = layout.getLineBottom(layout.lineCount - 1) - layout.getLineTop(layout.lineCount - 1);
            height = (int) Math.ceil(layout.height + lineHeight * (this.minLines - layout.lineCount));
        }
        long size = Constraints.constrainSize(constraints, (long) (int) Math.ceil(layout.width) << 32 | height & 0xffffffffL);
        LayoutInput input = new LayoutInput(this.text, this.style, Collections.EMPTY_LIST, lines, this.softWrap, this.overflow, density,
                direction, this.fontFamilyResolver, constraints);
        MeasureParams result = new MeasureParams(input, layout, size);
        this.layoutResult = result;
        if (this.onTextLayout != null) {
            this.onTextLayout.invoke(result);
        }
        return result;
    }

    @Override
    public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
        MeasureParams result = layout(scope, scope.getLayoutDirection(), constraints);
        int width = (int) (result.size >> 32);
        int height = (int) result.size;
        final SizedLayoutNode placeable = measurable.measure(Constraints.create(width, width, height, height));
        return scope.layout(width, height, Collections.emptyMap(), new Command() {
            @Override
            public Object invoke(Object placementScope) {
                PlacementScope.place((PlacementScope) placementScope, placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    // The intrinsic sizes come from the text itself, so asking them leaves the drawn layout as is.

    @Override
    public final int minIntrinsicWidth(LayoutDirectionProvider scope, Measurable measurable, int height) {
        return (int) Math.ceil(intrinsics(scope, scope.getLayoutDirection()).getMinWidth());
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionProvider scope, Measurable measurable, int height) {
        return (int) Math.ceil(intrinsics(scope, scope.getLayoutDirection()).getMaxWidth());
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionProvider scope, Measurable measurable, int width) {
        return intrinsicHeight(scope, width);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionProvider scope, Measurable measurable, int width) {
        return intrinsicHeight(scope, width);
    }

    private int intrinsicHeight(LayoutDirectionProvider scope, int width) {
        ParagraphIntrinsics paragraph = intrinsics(scope, scope.getLayoutDirection());
        int lines = !this.softWrap && this.overflow == 2 ? 1 : this.maxLines;
        MultiParagraph layout = new MultiParagraph(paragraph, Constraints.create(0, width, 0, Constraints.INFINITY), lines, this.overflow);
        return (int) Math.ceil(layout.height);
    }

    /**
     * Paints the lines; those that overflow the size are cut at its edges unless overflow is
     * visible. A color given at draw time wins over the style's.
     */
    @Override
    public final void draw(DrawContext drawContext) {
        MeasureParams result = this.layoutResult;
        if (result == null) {
            return;
        }
        PathSink canvas = drawContext.getCanvas();
        boolean clip = result.hasVisualOverflow() && this.overflow != 3;
        if (clip) {
            canvas.save();
            canvas.clipRect(0.0F, 0.0F, (int) (result.size >> 32), (int) result.size, 1);
        }
        try {
            SpanStyle span = result.layout.intrinsics.style.spanStyle;
            ShaderBrush brush = span.color.brush();
            Object given = this.color != null ? this.color.invoke() : null;
            long color = given instanceof Color2 ? ((Color2) given).value : Color2.UNSPECIFIED;
            if (color == Color2.UNSPECIFIED && brush != null) {
                result.layout.paint(canvas, brush, span.color.alpha(), span.shadow, span.textDecoration, span.drawStyle);
            } else {
                result.layout.paint(canvas, color != Color2.UNSPECIFIED ? color : span.color.packedColor(), span.shadow,
                        span.textDecoration, span.drawStyle);
            }
        } finally {
            if (clip) {
                canvas.restore();
            }
        }
    }

    /** The text it shows is the layout's text semantics, which is how a reader or a test finds it. */
    @Override
    public final void applySemantics(Object receiver) {
        ((SemanticsConfig) receiver).set(SemanticsConfig.TEXT, this.text.text);
    }
}
