package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

/**
 * A text laid out in lines by Android's StaticLayout, within the width the constraints allow.
 * Positions are in pixels from the layout's top left; offsets are character indexes.
 */
public final class MultiParagraph {
    public final ParagraphIntrinsics intrinsics;
    public final int maxLines;
    public final StaticLayout layout;
    public final float width;
    public final float height;
    public final int lineCount;
    public final boolean didExceedMaxLines;

    public MultiParagraph(ParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        this.maxLines = maxLines;
        CharSequence text = intrinsics.charSequence;
        int maxWidth = Constraints.maxWidth(constraints);
        int width = maxWidth == Constraints.INFINITY ? (int) Math.ceil(intrinsics.getMaxWidth()) : maxWidth;
        if (width < 0) {
            width = 0;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), intrinsics.paint, width)
                .setAlignment(alignment(intrinsics.style.paragraphStyle.textAlign, intrinsics.textDirection))
                .setTextDirection(TextDirections.heuristicFor(intrinsics.textDirection))
                .setIncludePad(false)
                .setMaxLines(maxLines);
        if (overflow == 2) {
            builder.setEllipsize(TextUtils.TruncateAt.END).setEllipsizedWidth(width);
        }
        if (intrinsics.style.paragraphStyle.textAlign == 4 && Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        if (Build.VERSION.SDK_INT >= 35) {
            StaticLayoutCompat.disableBoundsForWidth(builder);
        }
        StaticLayout layout = builder.build();
        this.layout = layout;
        this.lineCount = layout.getLineCount();
        // Text cut off by the line limit: the last line ends before the text does, or is ellipsized.
        this.didExceedMaxLines = this.lineCount >= maxLines
                && (layout.getLineEnd(this.lineCount - 1) < text.length() || layout.getEllipsisCount(this.lineCount - 1) > 0);
        this.width = width;
        this.height = this.lineCount == 0 ? 0.0F : layout.getLineBottom(this.lineCount - 1);
    }

    /**
     * Codes 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end; left and right follow the
     * paragraph's direction (direction codes 1 and 3 run right to left).
     */
    private static Layout.Alignment alignment(int textAlign, int direction) {
        boolean rtl = direction == 1 || direction == 3;
        switch (textAlign) {
            case 1: return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            case 2: return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            case 3: return Layout.Alignment.ALIGN_CENTER;
            case 6: return Layout.Alignment.ALIGN_OPPOSITE;
            default: return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /** Offset just past the line's last character; with visibleEnd, before trailing ellipsized text. */
    public final int getLineEnd(int line, boolean visibleEnd) {
        if (visibleEnd && this.layout.getEllipsisCount(line) > 0) {
            return this.layout.getLineStart(line) + this.layout.getEllipsisStart(line);
        }
        return this.layout.getLineEnd(line);
    }

    public final int getLineStart(int line) {
        return this.layout.getLineStart(line);
    }

    public final float getLineTop(int line) {
        return this.layout.getLineTop(line);
    }

    public final float getLineBottom(int line) {
        return this.layout.getLineBottom(line);
    }

    public final float getLineBaseline(int line) {
        return this.layout.getLineBaseline(line);
    }

    public final float getLineLeft(int line) {
        return this.layout.getLineLeft(line);
    }

    public final float getLineRight(int line) {
        return this.layout.getLineRight(line);
    }

    public final int getLineForOffset(int offset) {
        return this.layout.getLineForOffset(offset);
    }

    public final int getLineForVerticalPosition(float y) {
        return this.layout.getLineForVertical((int) y);
    }

    /** The character offset nearest to the packed position (x, y). */
    public final int getOffsetForPosition(long position) {
        int line = getLineForVerticalPosition(Float.intBitsToFloat((int) (position & 0xffffffffL)));
        return this.layout.getOffsetForHorizontal(line, Float.intBitsToFloat((int) (position >> 32)));
    }

    public final float getHorizontalPosition(int offset, boolean usePrimaryDirection) {
        return usePrimaryDirection ? this.layout.getPrimaryHorizontal(offset) : this.layout.getSecondaryHorizontal(offset);
    }

    /** The box of the character at offset. */
    public final Bounds2 getBoundingBox(int offset) {
        int line = this.layout.getLineForOffset(offset);
        float left = this.layout.getPrimaryHorizontal(offset);
        float right = offset + 1 <= this.layout.getLineEnd(line) ? this.layout.getPrimaryHorizontal(offset + 1) : left;
        if (right < left) {
            float t = left;
            left = right;
            right = t;
        }
        return new Bounds2(left, this.layout.getLineTop(line), right, this.layout.getLineBottom(line));
    }

    /**
     * Draws the text on canvas in color (Color2.UNSPECIFIED keeps the style's), with the shadow,
     * decoration and draw style given (null keeps the style's).
     */
    public final void paint(PathSink canvas, long color, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle) {
        StyledTextPaint paint = this.intrinsics.paint;
        paint.setColor2(color);
        paint.setShadow(shadow);
        paint.setTextDecoration(decoration);
        paint.setDrawStyle(drawStyle);
        draw(CanvasHolder.asCanvas(canvas));
    }

    /** Draws the text painted with brush over the layout's size, at alpha. */
    public final void paint(PathSink canvas, ShaderBrush brush, float alpha, Shadow shadow, TextDecoration decoration,
            DrawStyle drawStyle) {
        StyledTextPaint paint = this.intrinsics.paint;
        long size = (long) Float.floatToRawIntBits(this.width) << 32 | Float.floatToRawIntBits(this.height) & 0xffffffffL;
        paint.setBrush(brush, size, alpha);
        paint.setShadow(shadow);
        paint.setTextDecoration(decoration);
        paint.setDrawStyle(drawStyle);
        draw(CanvasHolder.asCanvas(canvas));
    }

    private void draw(Canvas canvas) {
        this.layout.draw(canvas);
    }
}
