/*
 * A TextPaint that remembers the last brush, color, shadow, draw style, decoration and blend mode
 * it applied, and skips any setter whose value is unchanged. Solid colors go straight to the paint
 * color. Shader brushes become a shader that is cached with the brush and size it was built for.
 * Stroke and blend settings go through a lazily created DrawPaint that wraps this same paint, so
 * both paths change one object.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {

   /**
    * Holds the last TextDecoration despite its name, and setTextDecoration compares against it.
    */
   public TextDecoration blendMode;
   /**
    * The shader built for shaderBrush at shaderSize, kept so an unchanged brush reapplies it
    * without a rebuild.
    */
   public Shader shaderHolder;
   public Shadow shadow;
   /**
    * The last solid color applied. It is null after a shader brush is set, which makes the next
    * setColor2 apply.
    */
   public Color2 color;
   public DrawPaint nativePaint;
   public ShaderBrush shaderBrush;
   public PackedSize shaderSize;
   public DrawStyle drawStyle;
   /**
    * The last mode passed to setBlendMode. It starts at 0, so a first call with mode 0 returns
    * early.
    */
   public byte blendModeCode;

   /**
    * Creates the DrawPaint wrapper on first use and returns that same instance on later calls.
    */
   public final DrawPaint getNativePaint() {
      DrawPaint res = nativePaint;
      if (res != null) {
         return res;
      }
      DrawPaint it = new DrawPaint(this);
      this.nativePaint = it;
      res = it;
      return res;
   }

   public final void setBlendMode(int mode) {
      if (mode == this.blendModeCode) return;
      DrawPaint np = getNativePaint();
      np.setBlendMode(mode);
      this.blendModeCode = (byte) mode;
   }

   /**
    * A null brush drops the cached shader and clears it from the paint. A SolidColor becomes a
    * plain color, with a non-NaN alpha multiplied into the color's own alpha: for example, 0.5 on
    * a color whose alpha is 0.8 gives 0.4.
    */
   public final void setBrush(ShaderBrush value, long size, float alpha) {
      if (value == null) {
         this.shaderHolder = null;
         this.shaderBrush = null;
         this.shaderSize = null;
         this.setShader(null);
         return;
      }
      if (value instanceof SolidColor) {
         setColor2(Float.isNaN(alpha) ? ((SolidColor) value).value : Color2.withAlpha(alpha * Color2.alpha(((SolidColor) value).value), ((SolidColor) value).value));
         return;
      }
      if (value instanceof ShaderBrushBase) {
         // the shader is only rebuilt when the brush or the size changed
         update: {
            Object item = this.shaderBrush;
            // The rebuild is skipped when both the brush and the packed size are equal. A null
            // cached size never matches.
            boolean same = CollectionUtils.isSame(item, value);
            if (same) {
               item = this.shaderSize;
               same = item == null ? false : PackedSize.sameValue(((PackedSize) item).packed, size);
               if (same) break update;
            }
            // an unspecified size keeps the previous shader
            if (size != 9205357640488583168L) {
               this.shaderBrush = value;
               this.shaderSize = new PackedSize(size);
               this.shaderHolder = ((ShaderBrushBase) value).createShader(size);
            }
         }
         // Rebuilt or not, the held shader is set on the paint, and the color cache is cleared so
         // a later setColor2 with the old color still takes effect.
         DrawPaint np = getNativePaint();
         Shader shader = this.shaderHolder;
         np.setShader(shader);
         this.color = null;
         // NaN leaves the alpha as it is; others are clamped to 0..1.
         if (!Float.isNaN(alpha)) {
            // Example: alpha 1.3 clamps to 1.0 and gives 255, and alpha 0.5 gives round(127.5) =
            // 128.
            this.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
         }
         return;
      }
      // Brushes that are neither SolidColor nor ShaderBrushBase are rejected.
      throw new UnsupportedOperationException();
   }

   /**
    * Applies a color only when it differs from the cached one, and a value of 16L is never
    * applied. Applying a color drops all shader state so that the solid color shows.
    */
   public final void setColor2(long value) {
      Color2 current = this.color;
      boolean changed;
      if (current == null) {
         changed = true;
      } else {
         changed = !Color2.same(current.value, value);
      }

      if (changed) {
         if (value != 16L) {
            this.color = new Color2(value);
            this.setColor(Color2.toArgb(value));
            this.shaderHolder = null;
            this.shaderBrush = null;
            this.shaderSize = null;
            this.setShader(null);
         }
      }

   }

   /**
    * A null or identical style is ignored. Fill sets FILL; StrokeStyle sets the stroke fields and
    * its path effect (null clears it); any other style throws.
    */
   public final void setDrawStyle(DrawStyle value) {
      if (value != null && !CollectionUtils.isSame(this.drawStyle, value)) {
         this.drawStyle = value;
         if (value.equals(DefaultLayout.INSTANCE)) {
            this.setStyle(Paint.Style.FILL);
         } else {
            if (value instanceof StrokeStyle) {
               this.getNativePaint().setStyle(1);
               this.getNativePaint().setStrokeCap(((StrokeStyle) value).cap);
               this.getNativePaint().paint.setStrokeMiter(((StrokeStyle) value).miter);
               this.getNativePaint().setStrokeWidth(((StrokeStyle) value).width);
               this.getNativePaint().setStrokeJoin(((StrokeStyle) value).join);
               this.getNativePaint().setPathEffect(((StrokeStyle) value).pathEffect);
            } else {
               throw new UnsupportedOperationException();
            }
         }
      }
   }

   public final void setShadow(Shadow value) {
      // A null shadow or an equal shadow leaves the paint untouched.
      if (value != null && !CollectionUtils.isSame(this.shadow, value)) {
         this.shadow = value;
         if (value.equals(Shadow.NONE)) {
            this.clearShadowLayer();
         } else {
            float radius = this.shadow.radius;
            float layerRadius;
            // A zero radius becomes the smallest positive float, because Android's setShadowLayer
            // removes the shadow layer when the radius is 0.
            if (radius == 0.0F) {
               layerRadius = Float.MIN_VALUE;
            } else {
               layerRadius = radius;
            }

            // The offset packs the float bits of x in the high 32 bits and y in the low 32 bits.
            this.setShadowLayer(layerRadius, Float.intBitsToFloat((int) (this.shadow.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), Color2.toArgb(this.shadow.color));
         }
      }
   }

   public final void setTextDecoration(TextDecoration value) {
      if (value != null && !CollectionUtils.isSame(this.blendMode, value)) {
         this.blendMode = value;
         int mask = value.mask;
         boolean enabled;
         // (mask | 1) == mask tests bit 1 and the later check tests bit 2. For example, mask 3
         // turns on both underline and strike-through, and mask 2 turns on strike-through alone.
         if ((mask | 1) == mask) {
            enabled = true;
         } else {
            enabled = false;
         }
         this.setUnderlineText(enabled);
         mask = this.blendMode.mask;
         if ((mask | 2) == mask) {
            enabled = true;
         } else {
            enabled = false;
         }
         this.setStrikeThruText(enabled);
      }
   }

   public StyledTextPaint(int flags) {
      super(flags);
   }
}
