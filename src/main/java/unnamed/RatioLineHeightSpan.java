/*
 * Android LineHeightSpan that gives lines a fixed height by rewriting the font metrics handed to
 * chooseHeight. On the first call it splits the gap between font height and target above and
 * below, caches that split in the int fields, and reuses it for every later line. The first and
 * last lines can keep the font's own top or bottom when the align flags are set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
   public int ascentExtra;
   public int descentExtra;
   public final float height;
   public final int lastLine;
   public final boolean alignTop;
   public final boolean alignBottom;
   public final float topRatio;
   public final int mode;
   public int ascentOverride;
   public int ascentBase;
   public int descentBase;
   public int descentOverride;

   public RatioLineHeightSpan(float height, int lastLine, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
      super();
      this.height = height;
      this.lastLine = lastLine;
      this.alignTop = alignTop;
      this.alignBottom = alignBottom;
      this.topRatio = topRatio;
      this.mode = mode;
      // Integer.MIN_VALUE marks the cache as empty; chooseHeight computes only while
      // ascentOverride still holds it.
      Integer unset = Integer.MIN_VALUE;
      this.ascentOverride = unset;
      this.ascentBase = unset;
      this.descentBase = unset;
      this.descentOverride = unset;
      // Any ratio from 0 to 1 is accepted, and -1 means the ratio is taken from the font's own
      // ascent share.
      if ((0.0F <= topRatio && topRatio <= 1.0F) || topRatio == -1.0F) {
         return;
      }

      ThrowHelpers.throwIllegalState("topRatio should be in [0..1] range or -1");
   }

   @Override
   public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
      if (fm.descent - fm.ascent > 0) {
         int firstLine;
         // A start of 0 means the first line of the text; lastLine is compared with end, so it is
         // a character offset, not a line number.
         if (start == 0) {
            firstLine = 1;
         } else {
            firstLine = 0;
         }

         int lastLine;
         if (end == this.lastLine) {
            lastLine = 1;
         } else {
            lastLine = 0;
         }

         int mode = this.mode;
         boolean alignBottom = this.alignBottom;
         boolean alignTop = this.alignTop;
         // A single line with both edges aligned keeps the font metrics untouched unless mode is
         // 2.
         if (firstLine != 0 && lastLine != 0 && alignTop && alignBottom && mode != 2) {
            return;
         }

         if (this.ascentOverride == Integer.MIN_VALUE) {
            int targetHeight = (int)(float)Math.ceil((double)this.height);
            int diff = targetHeight - (fm.descent - fm.ascent);
            // Mode 1 never shrinks: when the font is already as tall as the target or taller, its
            // own metrics are cached unchanged.
            if (mode == 1 && diff <= 0) {
               int ascent = fm.ascent;
               this.ascentBase = ascent;
               int descent = fm.descent;
               this.descentBase = descent;
               this.ascentOverride = ascent;
               this.descentOverride = descent;
               this.ascentExtra = 0;
               this.descentExtra = 0;
            } else {
               float configuredRatio = this.topRatio;
               float ratio;
               if (configuredRatio == -1.0F) {
                  ratio = (float)Math.abs(fm.ascent);
                  float fontHeight = fm.descent - fm.ascent;
                  ratio /= fontHeight;
               } else {
                  ratio = configuredRatio;
               }

               int shift;
               // For ascent -20, descent 5 and ratio 0.4: at height 30, diff 5 gives ceil(0.6 * 5)
               // = 3 below and 2 above; at height 20, diff -5 gives ceil(-2.0) = -2 off the bottom
               // and 3 off the top.
               if (diff <= 0) {
                  double scaled = (double)(diff * ratio);
                  scaled = (double)(float)Math.ceil(scaled);
                  shift = (int)(float)scaled;
               } else {
                  double scaled = (double)((1.0F - ratio) * (float)diff);
                  scaled = (double)(float)Math.ceil(scaled);
                  shift = (int)(float)scaled;
               }

               this.descentBase = fm.descent + shift;
               // The base pair always spans exactly targetHeight, for example descentBase 8 and
               // ascentBase -22 in the growing case.
               this.ascentBase = this.descentBase - targetHeight;
               if (mode != 0 && diff < 0) {
                  if (mode == 2) {
                     int ascent = fm.ascent;
                     // When shrinking in mode 2, an aligned edge takes the tighter value, which is
                     // the base one (-17 rather than -20 in the example), and an unaligned edge
                     // keeps the font's value.
                     this.ascentOverride = alignTop ? Math.max(ascent, this.ascentBase) : Math.min(ascent, this.ascentBase);
                     int descent = fm.descent;
                     int baseDescent = this.descentBase;
                     this.descentOverride = alignBottom ? Math.min(descent, baseDescent) : Math.max(descent, baseDescent);
                     this.ascentExtra = 0;
                     this.descentExtra = 0;
                  }
               } else {
                  int ascent = alignTop ? fm.ascent : this.ascentBase;
                  this.ascentOverride = ascent;
                  int descent = alignBottom ? fm.descent : this.descentBase;
                  this.descentOverride = descent;
                  // The extras record how far the overrides reach beyond the font metrics: 2 above
                  // and 3 below in the growing example with neither edge aligned.
                  this.ascentExtra = fm.ascent - this.ascentOverride;
                  this.descentExtra = descent - fm.descent;
               }
            }
         }

         // Only the first line takes the override ascent, and only the last line the override
         // descent; lines in between use the base pair.
         fm.ascent = firstLine != 0 ? this.ascentOverride : this.ascentBase;
         fm.descent = lastLine != 0 ? this.descentOverride : this.descentBase;
      }
   }
}
