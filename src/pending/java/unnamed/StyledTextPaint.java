package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

/**
 * Paint that remembers the last brush, color, shadow, decoration and draw style it applied, so
 * each setter skips native work when given the same value again.
 */
public final class StyledTextPaint extends TextPaint {

   public TextDecoration blendMode;
   public ShaderHolder shaderHolder;
   public Shadow shadow;
   public Alpha color;
   public PaintStyle nativePaint;
   public ShaderBrush shaderBrush;
   public ShaderSize shaderSize;
   public DrawStyle drawStyle;
   public byte blendModeCode;

   /**
    * Creates the PaintStyle wrapper on first use and returns that same instance on later calls.
    */
   public final PaintStyle getNativePaint() {
      PaintStyle res = nativePaint;
      if (res != null) {
         return res;
      }
      PaintStyle it = new PaintStyle(this);
      this.nativePaint = it;
      res = it;
      return res;
   }

   public final void setBlendMode(int mode) {
      // Returns early when the mode equals the last one applied.
      if (mode == this.blendModeCode) return;
      PaintStyle np = getNativePaint();
      np.applyBlendMode(mode);
      this.blendModeCode = (byte) mode;
   }

   /**
    * A null brush clears all shader state. A solid color goes through setColor2 with its alpha
    * scaled. A shader brush caches its shader per brush and size. Any other brush type throws.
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
         setColor2(FocusHelper.scaleColorAlpha(alpha, ((SolidColor) value).value));
         return;
      }
      if (value instanceof ShaderBrushImpl) {
         // the shader is only rebuilt when the brush or the size changed
         update: {
            Object item = this.shaderBrush;
            boolean same = CollectionUtils.isSame(item, value);
            if (same) {
               item = this.shaderSize;
               // A missing cached size counts as a change.
               same = item == null ? false : ShaderSize.sameSize(((ShaderSize) item).value, size);
               if (same) break update;
            }
            // an unspecified size keeps the previous shader
            if (size != 9205357640488583168L) {
               this.shaderBrush = value;
               this.shaderSize = new ShaderSize(size);
               this.shaderHolder = SharedStates.createHolder(new ShaderSupplier(value, size));
            }
         }
         PaintStyle np = getNativePaint();
         ShaderHolder shaderProvider = this.shaderHolder;
         Shader shader = shaderProvider != null ? (Shader) shaderProvider.getValue() : null;
         np.setShader(shader);
         // Dropping the cached color makes the next setColor2 call apply, even if it repeats the
         // earlier color.
         this.color = null;
         AppUtils.applyAlpha(this, alpha);
         return;
      }
      PieceFunction.throwNotImplemented();
   }

   /**
    * Applies a packed color only when it differs from the cached one. It clears any shader so the
    * color is what gets drawn. A value of 16L leaves the paint and the cache untouched.
    */
   public final void setColor2(long value) {
      Alpha current = this.color;
      boolean changed;
      if (current == null) {
         changed = true;
      } else {
         changed = !Clock.equalsColor(current.value, value);
      }

      if (changed) {
         if (value != 16L) {
            this.color = new Alpha(value);
            this.setColor(AppUtils.toIntX(value));
            this.shaderHolder = null;
            this.shaderBrush = null;
            this.shaderSize = null;
            this.setShader(null);
         }
      }

   }

   /**
    * A null or identical style is ignored. Fill sets FILL; Paint2 sets the stroke fields and
    * clears any path effect; any other style throws.
    */
   public final void setDrawStyle(DrawStyle value) {
      if (value != null && !CollectionUtils.isSame(this.drawStyle, value)) {
         this.drawStyle = value;
         if (value.equals(DefaultDrawStyles.fill)) {
            this.setStyle(Paint.Style.FILL);
         } else {
            if (value instanceof Paint2) {
               this.getNativePaint().setStyleValue(1);
               this.getNativePaint().setPaintCap(((Paint2) value).cap);
               this.getNativePaint().paint.setStrokeMiter(((Paint2) value).miter);
               this.getNativePaint().setStrokeWidth(((Paint2) value).width);
               this.getNativePaint().setStrokeCapValue(((Paint2) value).capValue);
               this.getNativePaint().paint.setPathEffect(null);
            } else {
               PieceFunction.throwNotImplemented();
            }
         }
      }
   }

   public final void setShadow(Shadow value) {
      if (value != null && !CollectionUtils.isSame(this.shadow, value)) {
         this.shadow = value;
         if (value.equals(Shadow.NONE)) {
            this.clearShadowLayer();
         } else {
            float radius = this.shadow.radius;
            float layerRadius;
            // A zero radius becomes Float.MIN_VALUE, because Android's setShadowLayer removes the
            // shadow layer when the radius is 0.
            if (radius == 0.0F) {
               layerRadius = Float.MIN_VALUE;
            } else {
               layerRadius = radius;
            }

            // The offset packs x as float bits in the high 32 bits and y in the low 32 bits. For
            // example, 0x3F800000_40000000 gives x 1.0 and y 2.0.
            this.setShadowLayer(layerRadius, Float.intBitsToFloat((int) (this.shadow.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), AppUtils.toIntX(this.shadow.color));
         }
      }
   }

   public final void setTextDecoration(TextDecoration value) {
      if (value != null && !CollectionUtils.isSame(this.blendMode, value)) {
         this.blendMode = value;
         int mask = value.mask;
         boolean enabled;
         // Bit 1 of the mask turns on underline and bit 2 turns on strike-through. For example,
         // mask 3 enables both.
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
