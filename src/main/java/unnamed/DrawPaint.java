/*
 * Wraps an Android Paint and turns the integer codes for style, cap, join, filter quality and
 * blend mode into the platform's enums. It keeps the last shader, blend mode, color filter and
 * path effect in fields so they can be read back. Alpha is scaled between 0..1 and the Paint's
 * 0..255, and colors are converted between the packed long and ARGB. Blend modes go through the
 * BlendMode API from API 29 on, and through a PorterDuffXfermode before that.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

/**
 * The settings shapes are drawn with, kept on an Android Paint: color (packed), alpha 0 to 1,
 * shader, fill or stroke, stroke cap, join, miter and width, blend mode and color filter. Caps are
 * 0 butt, 1 round, 2 square; joins 0 miter, 1 round, 2 bevel; style 0 fill, 1 stroke.
 */
public final class DrawPaint {
    public final Paint paint;
    public Shader shader;
    /**
     * Starts at 3, which falls to SrcOver in toBlendMode, and is only pushed to the Paint when
     * setBlendMode runs.
     */
    public int blendMode = 3;
    public ColorFilter colorFilter;
    public PathEffect pathEffect;

    public DrawPaint() {
        // Anti-aliasing, dithering and bitmap filtering start on; setFilterQuality(0) turns
        // filtering off.
        this(new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    public DrawPaint(Paint paint) {
        this.paint = paint;
    }

    public final float getAlpha() {
        // The Paint stores 0..255, so a stored 128 reads back as about 0.502.
        return this.paint.getAlpha() / 255.0F;
    }

    public final void setAlpha(float alpha) {
        // Rounds to the nearest step: 0.5 gives Math.round(127.5) = 128, so a read after a write
        // can differ slightly from the value passed.
        this.paint.setAlpha(Math.round(alpha * 255.0F));
    }

    public final long getColor() {
        // Color2 converts the Paint's ARGB int into the packed long color; setColor does the
        // reverse.
        return Color2.fromArgb(this.paint.getColor());
    }

    public final void setColor(long color) {
        this.paint.setColor(Color2.toArgb(color));
    }

    public final void setShader(Shader shader) {
        // Kept in a field as well, so the shader set here can be read back without asking the
        // Paint.
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final int getStyle() {
        // FILL_AND_STROKE, which setStyle never sets, also reads back as 0.
        return this.paint.getStyle() == Paint.Style.STROKE ? 1 : 0;
    }

    public final void setStyle(int style) {
        // Any value other than 1 means fill.
        this.paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public final float getStrokeWidth() {
        return this.paint.getStrokeWidth();
    }

    public final void setStrokeWidth(float width) {
        this.paint.setStrokeWidth(width);
    }

    public final void setStrokeCap(int cap) {
        // Unknown numbers fall back to BUTT; for example, 7 draws butt ends.
        this.paint.setStrokeCap(cap == 2 ? Paint.Cap.SQUARE : cap == 1 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    public final void setStrokeJoin(int join) {
        // Unknown numbers fall back to MITER.
        this.paint.setStrokeJoin(join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public final void setStrokeMiter(float miter) {
        this.paint.setStrokeMiter(miter);
    }

    public final void setPathEffect(PathEffect effect) {
        this.pathEffect = effect;
        // A null effect clears the Paint's path effect; otherwise the platform effect the wrapper
        // carries is installed.
        this.paint.setPathEffect(effect != null ? effect.platformEffect : null);
    }

    public final void setColorFilter(ColorFilter filter) {
        this.colorFilter = filter;
        this.paint.setColorFilter(filter != null ? filter.platformFilter : null);
    }

    /** 0 draws bitmaps unfiltered (nearest pixel); anything else filters them. */
    public final void setFilterQuality(int quality) {
        this.paint.setFilterBitmap(quality != 0);
    }

    public final void setBlendMode(int mode) {
        this.blendMode = mode;
        if (Build.VERSION.SDK_INT >= 29) {
            // Paint.setBlendMode needs API 29; older versions get the Porter-Duff mapping, so
            // several modes draw as SrcOver there.
            this.paint.setBlendMode(toBlendMode(mode));
        } else {
            this.paint.setXfermode(new PorterDuffXfermode(toPorterDuff(mode)));
        }
    }

    /** Blend modes by number, in the order Clear, Src, Dst, SrcOver ... Luminosity. */
    public static BlendMode toBlendMode(int mode) {
        // 3 has no case and lands in default along with unknown numbers, giving SrcOver.
        switch (mode) {
            case 0: return BlendMode.CLEAR;
            case 1: return BlendMode.SRC;
            case 2: return BlendMode.DST;
            case 4: return BlendMode.DST_OVER;
            case 5: return BlendMode.SRC_IN;
            case 6: return BlendMode.DST_IN;
            case 7: return BlendMode.SRC_OUT;
            case 8: return BlendMode.DST_OUT;
            case 9: return BlendMode.SRC_ATOP;
            case 10: return BlendMode.DST_ATOP;
            case 11: return BlendMode.XOR;
            case 12: return BlendMode.PLUS;
            case 13: return BlendMode.MODULATE;
            case 14: return BlendMode.SCREEN;
            case 15: return BlendMode.OVERLAY;
            case 16: return BlendMode.DARKEN;
            case 17: return BlendMode.LIGHTEN;
            case 18: return BlendMode.COLOR_DODGE;
            case 19: return BlendMode.COLOR_BURN;
            case 20: return BlendMode.HARD_LIGHT;
            case 21: return BlendMode.SOFT_LIGHT;
            case 22: return BlendMode.DIFFERENCE;
            case 23: return BlendMode.EXCLUSION;
            case 24: return BlendMode.MULTIPLY;
            case 25: return BlendMode.HUE;
            case 26: return BlendMode.SATURATION;
            case 27: return BlendMode.COLOR;
            case 28: return BlendMode.LUMINOSITY;
            default: return BlendMode.SRC_OVER;
        }
    }

    /** The same numbering for Porter-Duff modes; the ones it lacks draw as SrcOver. */
    public static PorterDuff.Mode toPorterDuff(int mode) {
        switch (mode) {
            case 0: return PorterDuff.Mode.CLEAR;
            case 1: return PorterDuff.Mode.SRC;
            case 2: return PorterDuff.Mode.DST;
            case 4: return PorterDuff.Mode.DST_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 6: return PorterDuff.Mode.DST_IN;
            case 7: return PorterDuff.Mode.SRC_OUT;
            case 8: return PorterDuff.Mode.DST_OUT;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 10: return PorterDuff.Mode.DST_ATOP;
            case 11: return PorterDuff.Mode.XOR;
            // Plus corresponds to Porter-Duff ADD.
            case 12: return PorterDuff.Mode.ADD;
            case 13: return PorterDuff.Mode.MULTIPLY;
            case 14: return PorterDuff.Mode.SCREEN;
            case 15: return PorterDuff.Mode.OVERLAY;
            case 16: return PorterDuff.Mode.DARKEN;
            case 17: return PorterDuff.Mode.LIGHTEN;
            // Multiply (24) shares MULTIPLY with Modulate (13); 18..23 and 25..28 have no case
            // here, so they go to default.
            case 24: return PorterDuff.Mode.MULTIPLY;
            default: return PorterDuff.Mode.SRC_OVER;
        }
    }
}
