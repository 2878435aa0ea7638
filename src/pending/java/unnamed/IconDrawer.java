/*
 * Turns a numbered set of icon shapes into canvas calls at a chosen scale, offset and color. Each
 * shape is described in a small logical coordinate space whose values mostly lie between 2 and 22.
 * drawIcon picks the shape from the ToolIcon ordinal and builds it from a few primitives: strokes,
 * dots, arcs, closed polygons, open polylines and waves. Each primitive maps logical coordinates
 * to device ones as value * scale + offset before passing them to the canvas. Composite shapes
 * reuse helpers such as drawBox, drawGauge, drawPin, drawStem and drawTick, and drawIconAt nests
 * one icon inside another through a second drawer with a combined transform. All fields are final
 * and set in the constructor.
 */
package unnamed;

import java.util.Iterator;

/**
 * Each instance holds one fixed transform plus color and has no setters. Drawing an icon elsewhere
 * or at another size needs a new instance, which is what drawIconAt builds.
 */
public final class IconDrawer {
   public final s80 canvas;
   /**
    * Multiplier from logical to device units. It applies to coordinates, radii, arc diameters,
    * stroke widths and the shared outline width alike, so scale 2 doubles both the size of an icon
    * and the thickness of its lines.
    */
   public final float scale;
   /**
    * Device-space shift added after scaling and never scaled itself, so a logical x lands at x *
    * scale + offsetX.
    */
   public final float offsetX;
   public final float offsetY;
   public final long color;
   /**
    * Shared outline style for outlined dots, arcs, unfilled polygons, polylines and waves. It is
    * built once per drawer, so its width follows this drawer's scale only.
    */
   public final StrokeStyle strokePaint;

   /**
    * Stores the transform and color without checks. A scale of zero would collapse every point
    * onto (offsetX, offsetY) and every width to zero.
    */
   public IconDrawer(s80 canvas, float scale, float offsetX, float offsetY, long color) {
      this.canvas = canvas;
      this.scale = scale;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.color = color;
      // Outline width is 2 logical units times scale, the same width the static drawLine helper
      // passes to drawStroke, so outlines and default lines come out equally thick. A nested
      // drawer from drawIconAt has a smaller scale and so a thinner outline.
      this.strokePaint = new StrokeStyle(scale * 2.0F, 0.0F, 1, 1, null, 18);
   }

   /**
    * Shorthand for an outlined, unfilled circle. The radius is in logical units and is scaled
    * inside drawDot.
    */
   public static void drawCircle(IconDrawer drawer, float x, float y, float radius) {
      drawer.drawDot(x, y, radius, false);
   }

   /**
    * Default line, 2 logical units wide. Callers use drawStroke directly when they need a thinner
    * or thicker line.
    */
   public static void drawLine(IconDrawer drawer, float x1, float y1, float x2, float y2) {
      drawer.drawStroke(x1, y1, x2, y2, 2.0F);
   }

   /**
    * Wave from x 3 to 21 at the given baseline. With the 4.5-unit step in drawWave this gives four
    * segments: 3→7.5→12→16.5→21.
    */
   public static void drawWaveAt(IconDrawer drawer, float y) {
      drawer.drawWave(y, 3.0F, 21.0F);
   }

   /**
    * Arc of the circle centered at (centerX, centerY), described to the canvas by its bounding
    * square. The corner comes from packPoint and the side is the scaled diameter. Example: center
    * (12,12), radius 3.5, scale 2 and zero offsets give corner (17,17) and side 14. startAngle and
    * sweepAngle are passed through unscaled, including the negative sweep used in case 67.
    */
   public final void drawArc(float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
      long topLeft = this.packPoint(centerX - radius, centerY - radius);
      // The diameter is scaled but not offset, since it is a size rather than a position.
      float diameter = radius * 2.0F * this.scale;
      // Square size packed as width in the high 32 bits, height in the low 32 bits.
      long size = (long)Float.floatToRawIntBits(diameter) & 4294967295L | (long)Float.floatToRawIntBits(diameter) << 32;
      StrokeStyle stroke = this.strokePaint;
      this.canvas.D0(this.color, startAngle, sweepAngle, topLeft, size, stroke);
   }

   /**
    * Box from x 2 to 22 spanning top to top + height, with three short dashes across its middle
    * when height is at least 5. drawBox(16, 5) outlines y 16..21 and adds dashes at y 18.5 over x
    * 6→8, 11→13 and 16→18. drawBox(2, 4) in case 80 is too short and gets only the outline.
    */
   public final void drawBox(float top, float height) {
      float bottom = top + height;
      this.drawPolygon(false, 2.0F, top, 22.0F, top, 22.0F, bottom, 2.0F, bottom);
      if (height >= 5.0F) {
         Iterator iterator = Launcher.asList(new Float[]{6.0F, 11.0F, 16.0F}).iterator();

         while(iterator.hasNext()) {
            Number value = (Number)iterator.next();
            float x = value.floatValue();
            // Recomputed on each pass but constant for the call, so all three dashes share one
            // row.
            float middleY = height / 2.0F + top;
            this.drawStroke(x, middleY, x + 2.0F, middleY, 1.2F);
         }
      }

   }

   /**
    * Circle at logical (x, y). A filled dot passes a null stroke and an outlined one passes the
    * shared style, and the two branches also pass different trailing int values to s80.J. The flag
    * therefore changes more than the stroke argument.
    */
   public final void drawDot(float x, float y, float radius, boolean filled) {
      float scale = this.scale;
      s80 canvas = this.canvas;
      long color = this.color;
      // Only the radius is scaled here; the center is scaled and offset inside packPoint.
      radius *= scale;
      long center = this.packPoint(x, y);
      StrokeStyle stroke;
      int mask;
      if (filled) {
         stroke = null;
         mask = 120;
      } else {
         stroke = this.strokePaint;
         mask = 104;
      }

      s80.J(canvas, color, radius, center, stroke, mask);
   }

   /**
    * Draws an outline shape and a short stroke, then count concentric arcs centered at (12,12),
    * each swept 80 from a start of -40. The radii step by 3.5, so count 3 gives 3.5, 7 and 10.5. A
    * count of zero or less draws no arcs; cases 89 to 91 pass 1, 2 and 3.
    */
   public final void drawGauge(int count) {
      this.drawPolygon(false, 2.0F, 10.0F, 5.0F, 10.0F, 12.0F, 5.0F, 12.0F, 19.0F, 5.0F, 14.0F, 2.0F, 14.0F);
      this.drawStroke(5.0F, 14.0F, 6.5F, 18.5F, 2.0F);

      for(int i = 0; i < count; ++i) {
         this.drawArc(12.0F, 12.0F, (float)i * 3.5F + 3.5F, -40.0F, 80.0F);
      }

   }

   /**
    * Draws the shape for the given ordinal from primitive calls in this drawer's transform. Cases
    * 20, 32, 76, 94 and 97 also draw other icons, the last three through drawIconAt at a reduced
    * size. Any ordinal other than 0 to 107 falls to the default branch.
    */
   public final void drawIcon(ToolIcon series) {
      // Boxed once here and reused as elements of the Float arrays and Header.of pairs in cases 1,
      // 73, 74, 75 and 81.
      Float ten = 10.0F;
      Float seventeen = 17.0F;
      Float eleven = 11.0F;
      Float sixteen = 16.0F;
      Float six = 6.0F;
      Float four = 4.0F;
      Float twelve = 12.0F;
      Iterator iterator;
      // Cases key on the enum's ordinal, not its name, so inserting, removing or reordering ToolIcon
      // constants changes which shape every later value draws. The case numbers have to follow the
      // declaration order.
      switch(series.ordinal()) {
      case 0:
         drawCircle(this, 10.0F, 10.0F, 6.0F);
         this.drawStroke(14.5F, 14.5F, 20.0F, 20.0F, 2.5F);
         return;
      case 1:
         // Three rungs at y 6, 11 and 16, each running from x 6 to 18 at width 1.5 between the two
         // slanted rails.
         Float[] rungs = new Float[]{six, eleven, sixteen};
         drawLine(this, 8.0F, 3.0F, 5.0F, 21.0F);
         drawLine(this, 16.0F, 3.0F, 19.0F, 21.0F);
         iterator = Launcher.asList(rungs).iterator();

         while(iterator.hasNext()) {
            Number rung = (Number)iterator.next();
            float rungY = rung.floatValue();
            this.drawStroke(6.0F, rungY, 18.0F, rungY, 1.5F);
         }

         return;
      case 2:
         drawLine(this, 8.0F, 3.0F, 4.0F, 21.0F);
         drawLine(this, 16.0F, 3.0F, 20.0F, 21.0F);
         drawLine(this, 12.0F, 4.0F, 12.0F, 8.0F);
         drawLine(this, 12.0F, 11.0F, 12.0F, 14.0F);
         drawLine(this, 12.0F, 17.0F, 12.0F, 21.0F);
         return;
      case 3:
         drawWaveAt(this, 8.0F);
         drawWaveAt(this, 13.0F);
         drawWaveAt(this, 18.0F);
         return;
      case 4:
         drawPolygon(true, 12.0F, 2.0F, 13.5F, 9.0F, 21.0F, 13.0F, 21.0F, 15.0F, 13.5F, 13.0F, 13.0F, 19.0F, 16.0F, 21.0F, 16.0F, 22.0F, 12.0F, 21.0F, 8.0F, 22.0F, 8.0F, 21.0F, 11.0F, 19.0F, 10.5F, 13.0F, 3.0F, 15.0F, 3.0F, 13.0F, 10.5F, 9.0F);
         return;
      case 5:
         drawPolygon(true, 2.0F, 20.0F, 9.0F, 8.0F, 13.0F, 14.0F, 16.0F, 10.0F, 22.0F, 20.0F);
         return;
      case 6:
         drawPolygon(false, 3.0F, 6.0F, 9.0F, 3.0F, 15.0F, 6.0F, 21.0F, 3.0F, 21.0F, 18.0F, 15.0F, 21.0F, 9.0F, 18.0F, 3.0F, 21.0F);
         drawLine(this, 9.0F, 3.0F, 9.0F, 18.0F);
         drawLine(this, 15.0F, 6.0F, 15.0F, 21.0F);
         return;
      case 7:
         drawPolygon(false, 6.0F, 3.0F, 18.0F, 3.0F, 18.0F, 18.0F, 6.0F, 18.0F);
         drawLine(this, 6.0F, 11.0F, 18.0F, 11.0F);
         drawLine(this, 12.0F, 3.0F, 12.0F, 11.0F);
         this.drawDot(9.0F, 15.0F, 1.0F, true);
         this.drawDot(15.0F, 15.0F, 1.0F, true);
         drawLine(this, 8.0F, 18.0F, 5.0F, 22.0F);
         drawLine(this, 16.0F, 18.0F, 19.0F, 22.0F);
         return;
      case 8:
         drawPolygon(false, 4.0F, 4.0F, 20.0F, 4.0F, 20.0F, 19.0F, 4.0F, 19.0F);
         drawLine(this, 4.0F, 12.0F, 20.0F, 12.0F);
         drawLine(this, 12.0F, 4.0F, 12.0F, 12.0F);
         this.drawDot(7.0F, 16.0F, 1.0F, true);
         this.drawDot(17.0F, 16.0F, 1.0F, true);
         drawLine(this, 7.0F, 19.0F, 7.0F, 22.0F);
         drawLine(this, 17.0F, 19.0F, 17.0F, 22.0F);
         return;
      case 9:
         drawPolygon(false, 3.0F, 13.0F, 12.0F, 9.0F, 21.0F, 13.0F, 18.0F, 19.0F, 6.0F, 19.0F);
         drawPolygon(false, 8.0F, 11.0F, 8.0F, 4.0F, 16.0F, 4.0F, 16.0F, 11.0F);
         drawLine(this, 12.0F, 9.0F, 12.0F, 18.0F);
         drawWaveAt(this, 22.0F);
         return;
      case 10:
         drawCircle(this, 12.0F, 12.0F, 9.0F);
         this.drawDot(12.0F, 7.0F, 0.8F, true);
         drawLine(this, 12.0F, 11.0F, 12.0F, 17.0F);
         drawLine(this, 10.0F, 17.0F, 14.0F, 17.0F);
         return;
      case 11:
         drawLine(this, 12.0F, 12.0F, 12.0F, 22.0F);
         drawPolygon(false, 9.0F, 2.0F, 15.0F, 2.0F, 15.0F, 12.0F, 9.0F, 12.0F);
         this.drawDot(12.0F, 5.0F, 1.5F, true);
         this.drawDot(12.0F, 9.0F, 1.5F, true);
         return;
      case 12:
         drawPolygon(false, 3.0F, 9.0F, 12.0F, 4.0F, 21.0F, 9.0F);
         drawLine(this, 5.0F, 9.0F, 5.0F, 18.0F);
         drawLine(this, 19.0F, 9.0F, 19.0F, 18.0F);
         drawLine(this, 2.0F, 18.0F, 22.0F, 18.0F);
         this.drawStroke(2.0F, 21.0F, 22.0F, 21.0F, 1.5F);
         return;
      case 13:
         drawPolygon(false, 3.0F, 10.0F, 12.0F, 4.0F, 21.0F, 10.0F, 21.0F, 21.0F, 3.0F, 21.0F);
         drawPolygon(false, 8.0F, 21.0F, 8.0F, 13.0F, 16.0F, 13.0F, 16.0F, 21.0F);
         return;
      case 14:
         drawLine(this, 2.0F, 9.0F, 22.0F, 9.0F);
         this.drawArc(12.0F, 19.0F, 8.0F, 180.0F, 180.0F);
         drawLine(this, 4.0F, 9.0F, 4.0F, 21.0F);
         drawLine(this, 20.0F, 9.0F, 20.0F, 21.0F);
         return;
      case 15:
         drawPolygon(false, 3.0F, 21.0F, 3.0F, 11.0F, 6.0F, 6.0F, 12.0F, 4.0F, 18.0F, 6.0F, 21.0F, 11.0F, 21.0F, 21.0F);
         this.drawArc(12.0F, 15.0F, 4.5F, 180.0F, 180.0F);
         drawLine(this, 7.5F, 15.0F, 7.5F, 21.0F);
         drawLine(this, 16.5F, 15.0F, 16.5F, 21.0F);
         return;
      case 16:
         drawLine(this, 12.0F, 10.0F, 12.0F, 22.0F);
         drawPolygon(false, 6.0F, 2.0F, 18.0F, 2.0F, 18.0F, 10.0F, 6.0F, 10.0F);
         return;
      case 17:
         drawLine(this, 4.0F, 4.0F, 4.0F, 20.0F);
         drawLine(this, 20.0F, 4.0F, 20.0F, 20.0F);
         this.drawWave(9.0F, 6.0F, 18.0F);
         this.drawWave(14.0F, 6.0F, 18.0F);
         return;
      case 18:
         drawLine(this, 3.0F, 12.0F, 21.0F, 12.0F);
         drawLine(this, 6.0F, 12.0F, 6.0F, 20.0F);
         drawLine(this, 12.0F, 12.0F, 12.0F, 20.0F);
         drawLine(this, 18.0F, 12.0F, 18.0F, 20.0F);
         drawLine(this, 14.0F, 12.0F, 14.0F, 3.0F);
         drawLine(this, 14.0F, 3.0F, 20.0F, 6.0F);
         return;
      case 19:
         drawPolygon(false, 4.0F, 4.0F, 20.0F, 4.0F, 20.0F, 20.0F, 4.0F, 20.0F);
         drawLine(this, 4.0F, 12.0F, 20.0F, 12.0F);
         this.drawStroke(12.0F, 4.0F, 12.0F, 20.0F, 1.5F);
         return;
      case 20:
         // Reuses the Series.Air drawing unchanged in this same transform, at full size and with
         // no offset of its own.
         this.drawIcon(Series.Air);
         return;
      case 21:
         drawPolygon(true, 2.0F, 21.0F, 8.0F, 13.0F, 14.0F, 21.0F);
         drawLine(this, 17.0F, 20.0F, 17.0F, 5.0F);
         this.drawPolyline(13.0F, 9.0F, 17.0F, 4.0F, 21.0F, 9.0F);
         return;
      case 22:
         drawPolygon(true, 2.0F, 21.0F, 8.0F, 13.0F, 14.0F, 21.0F);
         drawLine(this, 17.0F, 4.0F, 17.0F, 19.0F);
         this.drawPolyline(13.0F, 15.0F, 17.0F, 20.0F, 21.0F, 15.0F);
         return;
      case 23:
         this.drawStroke(3.0F, 16.0F, 21.0F, 16.0F, 2.5F);
         this.drawPolyline(6.0F, 10.0F, 9.0F, 7.0F, 12.0F, 10.0F);
         this.drawPolyline(15.0F, 7.0F, 18.0F, 10.0F);
         return;
      case 24:
         this.drawDot(12.0F, 9.0F, 6.0F, true);
         this.drawStroke(12.0F, 14.0F, 12.0F, 22.0F, 2.5F);
         return;
      case 25:
         this.drawStroke(6.0F, 6.0F, 18.0F, 18.0F, 2.5F);
         this.drawStroke(18.0F, 6.0F, 6.0F, 18.0F, 2.5F);
         return;
      case 26:
         this.drawStroke(9.0F, 6.0F, 9.0F, 18.0F, 3.0F);
         this.drawStroke(15.0F, 6.0F, 15.0F, 18.0F, 3.0F);
         return;
      case 27:
         drawPolygon(true, 8.0F, 5.0F, 19.0F, 12.0F, 8.0F, 19.0F);
         return;
      case 28:
         drawPolygon(true, 4.0F, 6.0F, 11.0F, 12.0F, 4.0F, 18.0F);
         drawPolygon(true, 12.0F, 6.0F, 19.0F, 12.0F, 12.0F, 18.0F);
         return;
      case 29:
         // Cases 29 and 30 mirror each other. Both draw a 250-degree sweep of the same radius-7
         // circle, starting at 200 or at 90. Their arrowhead polylines are reflected about x 12
         // (3↔21, 5↔19, 9↔15).
         this.drawArc(12.0F, 13.0F, 7.0F, 200.0F, 250.0F);
         this.drawPolyline(3.0F, 7.0F, 5.0F, 11.0F, 9.0F, 9.0F);
         return;
      case 30:
         this.drawArc(12.0F, 13.0F, 7.0F, 90.0F, 250.0F);
         this.drawPolyline(21.0F, 7.0F, 19.0F, 11.0F, 15.0F, 9.0F);
         return;
      case 31:
         drawLine(this, 7.0F, 7.0F, 17.0F, 17.0F);
         drawLine(this, 17.0F, 7.0F, 7.0F, 17.0F);
         return;
      case 32:
         // The Series.Rail shape, overlaid with a 2.5-wide diagonal from (3,21) to (21,3).
         this.drawIcon(Series.Rail);
         this.drawStroke(3.0F, 21.0F, 21.0F, 3.0F, 2.5F);
         return;
      case 33:
         this.drawStroke(5.0F, 7.0F, 19.0F, 7.0F, 2.5F);
         this.drawStroke(5.0F, 12.0F, 19.0F, 12.0F, 2.5F);
         this.drawStroke(5.0F, 17.0F, 19.0F, 17.0F, 2.5F);
         return;
      case 34:
         drawPolygon(false, 4.0F, 4.0F, 17.0F, 4.0F, 20.0F, 7.0F, 20.0F, 20.0F, 4.0F, 20.0F);
         drawPolygon(false, 8.0F, 4.0F, 8.0F, 9.0F, 15.0F, 9.0F, 15.0F, 4.0F);
         drawPolygon(false, 7.0F, 13.0F, 17.0F, 13.0F, 17.0F, 20.0F, 7.0F, 20.0F);
         return;
      case 35:
         drawPolygon(false, 3.0F, 6.0F, 9.0F, 6.0F, 11.0F, 8.0F, 21.0F, 8.0F, 21.0F, 19.0F, 3.0F, 19.0F);
         this.drawStroke(3.0F, 11.0F, 21.0F, 11.0F, 1.5F);
         return;
      case 36:
         this.drawStroke(12.0F, 5.0F, 12.0F, 19.0F, 2.5F);
         this.drawStroke(5.0F, 12.0F, 19.0F, 12.0F, 2.5F);
         return;
      case 37:
         this.drawStroke(5.0F, 12.0F, 19.0F, 12.0F, 2.5F);
         return;
      case 38:
         drawCircle(this, 12.0F, 12.0F, 3.0F);

         // Eight spokes, one every 45 degrees.
         for(int i = 0; i < 8; ++i) {
            // The angle in radians is i * π/4, computed in float and widened to double. For i = 2
            // it is π/2, giving a spoke from (12,18) to (12,21). Each spoke starts on the radius-6
            // ring drawn after the loop and reaches out to radius 9 around a hub of radius 3.
            double angle = (double)((float)i * 3.1415927F / 4.0F);
            this.drawStroke((float)Math.cos(angle) * 6.0F + 12.0F, (float)Math.sin(angle) * 6.0F + 12.0F, (float)Math.cos(angle) * 9.0F + 12.0F, (float)Math.sin(angle) * 9.0F + 12.0F, 2.5F);
         }

         drawCircle(this, 12.0F, 12.0F, 6.0F);
         return;
      case 39:
         this.drawPolyline(3.0F, 12.0F, 12.0F, 4.0F, 21.0F, 12.0F);
         this.drawPolyline(6.0F, 10.0F, 6.0F, 20.0F, 18.0F, 20.0F, 18.0F, 10.0F);
         drawPolygon(false, 10.0F, 20.0F, 10.0F, 14.0F, 14.0F, 14.0F, 14.0F, 20.0F);
         return;
      case 40:
         drawPolygon(false, 12.0F, 3.0F, 21.0F, 7.5F, 21.0F, 16.5F, 12.0F, 21.0F, 3.0F, 16.5F, 3.0F, 7.5F);
         this.drawPolyline(3.0F, 7.5F, 12.0F, 12.0F, 21.0F, 7.5F);
         drawLine(this, 12.0F, 12.0F, 12.0F, 21.0F);
         this.drawStroke(7.5F, 5.25F, 16.5F, 9.75F, 1.5F);
         return;
      case 41:
         drawPolygon(false, 12.0F, 4.0F, 21.0F, 9.0F, 12.0F, 14.0F, 3.0F, 9.0F);
         this.drawPolyline(3.0F, 13.0F, 12.0F, 18.0F, 21.0F, 13.0F);
         this.drawPolyline(3.0F, 17.0F, 12.0F, 22.0F, 21.0F, 17.0F);
         return;
      case 42:
         drawPolygon(false, 12.0F, 3.0F, 21.0F, 12.0F, 12.0F, 21.0F, 3.0F, 12.0F);
         this.drawStroke(7.5F, 7.5F, 16.5F, 16.5F, 1.5F);
         this.drawStroke(16.5F, 7.5F, 7.5F, 16.5F, 1.5F);
         return;
      case 43:
         this.drawPolyline(2.0F, 19.0F, 8.0F, 9.0F, 12.0F, 14.0F, 15.0F, 10.0F, 22.0F, 19.0F);
         this.drawStroke(4.5F, 15.0F, 19.5F, 15.0F, 1.5F);
         this.drawStroke(6.5F, 12.0F, 17.5F, 12.0F, 1.5F);
         return;
      case 44:
         this.drawArc(12.0F, 12.0F, 7.0F, 30.0F, 280.0F);
         this.drawPolyline(17.0F, 3.0F, 19.5F, 8.5F, 14.0F, 9.5F);
         return;
      case 45:
         this.drawArc(12.0F, 12.0F, 7.0F, 210.0F, 130.0F);
         this.drawPolyline(14.0F, 8.0F, 18.6F, 9.6F, 20.0F, 5.0F);
         this.drawArc(12.0F, 12.0F, 7.0F, 30.0F, 130.0F);
         this.drawPolyline(10.0F, 16.0F, 5.4F, 14.4F, 4.0F, 19.0F);
         return;
      case 46:
         this.drawStroke(5.0F, 12.0F, 19.0F, 12.0F, 2.5F);
         this.drawPolyline(11.0F, 6.0F, 5.0F, 12.0F, 11.0F, 18.0F);
         return;
      case 47:
         drawLine(this, 12.0F, 11.0F, 12.0F, 22.0F);
         drawPolygon(false, 12.0F, 2.0F, 17.0F, 6.5F, 12.0F, 11.0F, 7.0F, 6.5F);
         return;
      case 48:
         drawLine(this, 5.0F, 22.0F, 5.0F, 3.0F);
         this.drawStroke(5.0F, 5.0F, 19.0F, 5.0F, 1.5F);
         this.drawStroke(2.0F, 9.0F, 22.0F, 9.0F, 1.5F);
         this.drawStroke(12.0F, 5.0F, 12.0F, 9.0F, 1.2F);
         this.drawStroke(19.0F, 5.0F, 19.0F, 9.0F, 1.2F);
         drawLine(this, 2.0F, 20.0F, 22.0F, 20.0F);
         return;
      case 49:
         drawPolygon(false, 3.0F, 6.0F, 21.0F, 9.0F, 21.0F, 11.0F, 3.0F, 8.0F);
         drawLine(this, 4.0F, 8.0F, 4.0F, 21.0F);
         drawLine(this, 20.0F, 11.0F, 20.0F, 21.0F);
         this.drawStroke(7.0F, 18.0F, 17.0F, 18.0F, 1.5F);
         drawLine(this, 2.0F, 21.0F, 22.0F, 21.0F);
         return;
      case 50:
         this.drawStroke(3.0F, 10.0F, 21.0F, 10.0F, 1.5F);
         this.drawStroke(3.0F, 16.0F, 21.0F, 16.0F, 1.5F);
         // Four vertical posts at x 5, 9, 13 and 17, each running from y 6 to 20 and crossing both
         // rails drawn above.
         int[] posts = new int[]{5, 9, 13, 17};

         for(int i = 0; i < posts.length; ++i) {
            float postX = (float)posts[i];
            drawLine(this, postX, 6.0F, postX, 20.0F);
         }

         return;
      case 51:
         drawLine(this, 4.0F, 12.0F, 18.0F, 12.0F);
         this.drawPolyline(13.0F, 6.0F, 19.0F, 12.0F, 13.0F, 18.0F);
         return;
      case 52:
         this.drawArc(12.0F, 17.0F, 9.0F, 180.0F, 180.0F);
         drawLine(this, 3.0F, 17.0F, 3.0F, 20.0F);
         drawLine(this, 21.0F, 17.0F, 21.0F, 20.0F);
         drawLine(this, 2.0F, 20.0F, 22.0F, 20.0F);
         drawPolygon(false, 10.0F, 20.0F, 10.0F, 14.0F, 14.0F, 14.0F, 14.0F, 20.0F);
         return;
      case 53:
         // Cases 53 to 59 all start from the diamond in drawStem and differ only in the marks
         // drawn on top of it.
         this.drawStem();
         this.drawPolyline(7.5F, 8.0F, 11.0F, 11.0F, 11.0F, 13.0F, 7.5F, 16.0F);
         this.drawStroke(12.0F, 12.0F, 16.5F, 16.0F, 3.0F);
         return;
      case 54:
         this.drawStem();
         this.drawStroke(7.5F, 8.0F, 16.5F, 16.0F, 3.0F);
         return;
      case 55:
         this.drawStem();
         this.drawStroke(16.5F, 8.0F, 7.5F, 16.0F, 3.0F);
         return;
      case 56:
         this.drawStem();
         this.drawStroke(16.5F, 8.0F, 7.5F, 8.0F, 3.0F);
         return;
      case 57:
         this.drawStem();
         this.drawStroke(16.5F, 8.0F, 16.5F, 16.0F, 3.0F);
         return;
      case 58:
         this.drawStem();
         this.drawStroke(16.5F, 16.0F, 7.5F, 16.0F, 3.0F);
         return;
      case 59:
         this.drawStem();
         this.drawStroke(7.5F, 8.0F, 7.5F, 16.0F, 3.0F);
         return;
      case 60:
         drawPolygon(false, 4.0F, 5.0F, 20.0F, 5.0F, 20.0F, 16.0F, 11.0F, 16.0F, 6.0F, 20.0F, 7.0F, 16.0F, 4.0F, 16.0F);
         this.drawStroke(8.0F, 9.0F, 16.0F, 9.0F, 1.5F);
         this.drawStroke(8.0F, 12.5F, 13.0F, 12.5F, 1.5F);
         return;
      case 61:
         drawCircle(this, 9.0F, 8.0F, 3.0F);
         this.drawArc(9.0F, 20.0F, 6.0F, 180.0F, 180.0F);
         drawCircle(this, 16.0F, 7.0F, 2.5F);
         this.drawArc(16.0F, 18.0F, 5.0F, 200.0F, 120.0F);
         return;
      case 62:
         drawLine(this, 6.0F, 3.0F, 6.0F, 21.0F);
         drawPolygon(false, 6.0F, 4.0F, 19.0F, 4.0F, 16.0F, 8.5F, 19.0F, 13.0F, 6.0F, 13.0F);
         return;
      case 63:
         this.drawPolyline(5.0F, 12.5F, 10.0F, 17.5F, 19.0F, 7.0F);
         return;
      case 64:
         this.drawStroke(12.0F, 19.0F, 12.0F, 5.0F, 2.5F);
         this.drawPolyline(6.0F, 11.0F, 12.0F, 5.0F, 18.0F, 11.0F);
         return;
      case 65:
         this.drawStroke(12.0F, 5.0F, 12.0F, 19.0F, 2.5F);
         this.drawPolyline(6.0F, 13.0F, 12.0F, 19.0F, 18.0F, 13.0F);
         return;
      case 66:
         this.drawDot(11.0F, 17.5F, 3.5F, true);
         this.drawStroke(11.0F, 4.5F, 11.0F, 15.0F, 4.0F);
         this.drawStroke(15.5F, 6.0F, 18.0F, 6.0F, 1.5F);
         this.drawStroke(15.5F, 9.5F, 18.0F, 9.5F, 1.5F);
         this.drawStroke(15.5F, 13.0F, 18.0F, 13.0F, 1.5F);
         return;
      case 67:
         drawLine(this, 3.0F, 9.0F, 15.0F, 9.0F);
         // Two small arcs with opposite sweep signs, -270 here and 270 below. Each is placed at
         // the end of a horizontal line.
         this.drawArc(15.0F, 6.5F, 2.5F, 90.0F, -270.0F);
         drawLine(this, 3.0F, 13.0F, 19.0F, 13.0F);
         drawLine(this, 3.0F, 17.0F, 13.0F, 17.0F);
         this.drawArc(13.0F, 19.5F, 2.5F, -90.0F, 270.0F);
         return;
      case 68:
         drawLine(this, 12.0F, 3.0F, 12.0F, 21.0F);
         drawLine(this, 4.2F, 7.5F, 19.8F, 16.5F);
         drawLine(this, 4.2F, 16.5F, 19.8F, 7.5F);
         return;
      case 69:
         drawCircle(this, 12.0F, 12.0F, 4.0F);

         // Eight rays, one every 45 degrees.
         for(int i = 0; i < 8; ++i) {
            // Same 45-degree stepping as case 38, but with default-width lines from radius 7 to
            // 9.5 around a radius-4 circle. For i = 0 the ray runs from (19,12) to (21.5,12).
            double angle = (double)((float)i * 3.1415927F / 4.0F);
            drawLine(this, (float)Math.cos(angle) * 7.0F + 12.0F, (float)Math.sin(angle) * 7.0F + 12.0F, (float)Math.cos(angle) * 9.5F + 12.0F, (float)Math.sin(angle) * 9.5F + 12.0F);
         }

         return;
      case 70:
         drawPolygon(false, 4.0F, 6.0F, 20.0F, 6.0F, 20.0F, 20.0F, 4.0F, 20.0F);
         this.drawStroke(4.0F, 10.5F, 20.0F, 10.5F, 1.5F);
         drawLine(this, 8.0F, 3.5F, 8.0F, 7.5F);
         drawLine(this, 16.0F, 3.5F, 16.0F, 7.5F);
         return;
      case 71:
         drawPolygon(false, 12.0F, 3.5F, 21.0F, 19.5F, 3.0F, 19.5F);
         drawLine(this, 12.0F, 9.0F, 12.0F, 13.5F);
         this.drawDot(12.0F, 16.5F, 1.1F, true);
         return;
      case 72:
         drawLine(this, 8.0F, 3.0F, 4.0F, 21.0F);
         drawLine(this, 16.0F, 3.0F, 20.0F, 21.0F);
         this.drawStroke(10.5F, 3.0F, 9.0F, 21.0F, 1.2F);
         this.drawStroke(13.5F, 3.0F, 15.0F, 21.0F, 1.2F);
         return;
      case 73:
         // Eight stud positions that mix the shared boxed constants with autoboxed literals. The
         // loop reads each pair's x and y through Number, so both kinds work.
         Pair2[] studs = new Pair2[]{Header.of(ten, six), Header.of(13.5F, 8.0F), Header.of(eleven, eleven), Header.of(14.5F, 13.0F), Header.of(9.5F, 15.5F), Header.of(12.5F, seventeen), Header.of(15.5F, 19.0F), Header.of(9.0F, 19.5F)};
         drawLine(this, 8.0F, 3.0F, 4.0F, 21.0F);
         drawLine(this, 16.0F, 3.0F, 20.0F, 21.0F);
         iterator = Launcher.asList(studs).iterator();

         while(iterator.hasNext()) {
            Pair2 stud = (Pair2)iterator.next();
            this.drawDot(((Number)stud.x).floatValue(), ((Number)stud.y).floatValue(), 0.9F, true);
         }

         return;
      case 74:
         drawLine(this, 6.0F, 3.0F, 2.0F, 21.0F);
         drawLine(this, 18.0F, 3.0F, 22.0F, 21.0F);
         this.drawStroke(12.0F, 3.0F, 12.0F, 21.0F, 1.2F);
         iterator = Launcher.asList(new Float[]{four, ten, sixteen}).iterator();

         while(iterator.hasNext()) {
            Number level = (Number)iterator.next();
            float levelY = level.floatValue();
            // Draws two short 1.5-wide marks per level, mirrored about x 12. For levelY 4,
            // topInset is 1/9 ≈ 0.11 and bottomInset is 4/9 ≈ 0.44. So the left mark runs from
            // (8.89,4) to (8.56,7) and the right one from (15.11,4) to (15.44,7).
            float topInset = (levelY - 3.0F) / 9.0F;
            float bottomInset = levelY / 9.0F;
            float levelBottom = levelY + 3.0F;
            this.drawStroke(9.0F - topInset, levelY, 9.0F - bottomInset, levelBottom, 1.5F);
            this.drawStroke(15.0F + topInset, levelY, 15.0F + bottomInset, levelBottom, 1.5F);
         }

         return;
      case 75:
         drawPolygon(false, 2.0F, 10.0F, 22.0F, 10.0F, 22.0F, 14.0F, 2.0F, 14.0F);
         iterator = Launcher.asList(new Float[]{7.0F, twelve, seventeen}).iterator();

         while(iterator.hasNext()) {
            Number dotX = (Number)iterator.next();
            this.drawDot(dotX.floatValue(), 12.0F, 0.9F, true);
         }

         return;
      case 76:
         // Nests Series.Air at 0.66 size, shifted 4 units right, then adds a full-size wave at y
         // 20. A nested logical point 12 lands at 4 + 12 * 0.66 = 11.92 in this grid.
         this.drawIconAt(Series.Air, 4.0F, 0.0F, 0.66F);
         drawWaveAt(this, 20.0F);
         return;
      case 77:
         drawCircle(this, 12.0F, 12.0F, 9.0F);
         drawLine(this, 8.5F, 7.5F, 8.5F, 16.5F);
         drawLine(this, 15.5F, 7.5F, 15.5F, 16.5F);
         drawLine(this, 8.5F, 12.0F, 15.5F, 12.0F);
         return;
      case 78:
         this.drawBox(16.0F, 5.0F);
         drawPolygon(false, 7.0F, 6.0F, 17.0F, 6.0F, 17.0F, 11.0F, 7.0F, 11.0F);
         return;
      case 79:
         this.drawBox(16.0F, 5.0F);
         drawPolygon(false, 3.0F, 7.0F, 13.0F, 7.0F, 13.0F, 11.0F, 3.0F, 11.0F);
         drawLine(this, 18.0F, 11.0F, 18.0F, 5.0F);
         drawPolygon(false, 16.0F, 3.0F, 20.0F, 3.0F, 20.0F, 5.0F, 16.0F, 5.0F);
         return;
      case 80:
         this.drawBox(2.0F, 4.0F);
         this.drawBox(18.0F, 4.0F);
         drawPolygon(false, 4.0F, 10.0F, 13.0F, 10.0F, 13.0F, 14.0F, 4.0F, 14.0F);
         drawLine(this, 18.0F, 14.0F, 18.0F, 11.0F);
         drawPolygon(false, 16.5F, 9.5F, 19.5F, 9.5F, 19.5F, 11.0F, 16.5F, 11.0F);
         return;
      case 81:
         drawLine(this, 2.0F, 8.0F, 22.0F, 8.0F);
         // Three legs at x 4, 12 and 20 hang from the bar at y 8 down to 21. The four thin
         // diagonals below form one crossed pair in each of the two bays between the legs.
         iterator = Launcher.asList(new Float[]{four, twelve, 20.0F}).iterator();

         while(iterator.hasNext()) {
            Number leg = (Number)iterator.next();
            float legX = leg.floatValue();
            drawLine(this, legX, 8.0F, legX, 21.0F);
         }

         this.drawStroke(4.0F, 9.0F, 12.0F, 20.0F, 1.2F);
         this.drawStroke(12.0F, 9.0F, 4.0F, 20.0F, 1.2F);
         this.drawStroke(12.0F, 9.0F, 20.0F, 20.0F, 1.2F);
         this.drawStroke(20.0F, 9.0F, 12.0F, 20.0F, 1.2F);
         return;
      case 82:
         drawLine(this, 2.0F, 17.0F, 22.0F, 17.0F);
         drawLine(this, 6.0F, 7.0F, 18.0F, 7.0F);
         drawLine(this, 2.0F, 17.0F, 6.0F, 7.0F);
         drawLine(this, 22.0F, 17.0F, 18.0F, 7.0F);
         this.drawPolyline(6.0F, 7.0F, 10.0F, 17.0F, 14.0F, 7.0F, 18.0F, 17.0F);
         this.drawStroke(10.0F, 17.0F, 10.0F, 7.0F, 1.2F);
         this.drawStroke(14.0F, 17.0F, 14.0F, 7.0F, 1.2F);
         drawLine(this, 2.0F, 17.0F, 2.0F, 21.0F);
         drawLine(this, 22.0F, 17.0F, 22.0F, 21.0F);
         return;
      case 83:
         this.drawStroke(2.0F, 8.0F, 22.0F, 8.0F, 3.5F);
         drawPolygon(true, 5.5F, 9.0F, 8.5F, 9.0F, 9.0F, 21.0F, 5.0F, 21.0F);
         drawPolygon(true, 15.5F, 9.0F, 18.5F, 9.0F, 19.0F, 21.0F, 15.0F, 21.0F);
         return;
      case 84:
         drawLine(this, 12.0F, 13.0F, 12.0F, 22.0F);
         drawPolygon(false, 12.0F, 2.0F, 16.0F, 6.0F, 16.0F, 13.0F, 8.0F, 13.0F, 8.0F, 6.0F);
         this.drawDot(12.0F, 9.0F, 1.5F, true);
         return;
      case 85:
         // Cases 85 to 87 share the pin and add a tick at x 3, at x 15, or at both.
         this.drawPin();
         this.drawTick(3.0F);
         return;
      case 86:
         this.drawPin();
         this.drawTick(15.0F);
         return;
      case 87:
         this.drawPin();
         this.drawTick(3.0F);
         this.drawTick(15.0F);
         return;
      case 88:
         drawLine(this, 4.0F, 4.0F, 4.0F, 20.0F);
         drawPolygon(true, 2.5F, 4.0F, 5.5F, 4.0F, 5.5F, 9.0F, 2.5F, 9.0F);
         drawLine(this, 20.0F, 4.0F, 20.0F, 20.0F);
         drawPolygon(true, 18.5F, 4.0F, 21.5F, 4.0F, 21.5F, 9.0F, 18.5F, 9.0F);
         this.drawStroke(7.5F, 15.0F, 16.5F, 15.0F, 1.5F);
         this.drawPolyline(10.0F, 12.5F, 7.5F, 15.0F, 10.0F, 17.5F);
         this.drawPolyline(14.0F, 12.5F, 16.5F, 15.0F, 14.0F, 17.5F);
         return;
      case 89:
         // Cases 89 to 91 differ only in how many arcs drawGauge adds.
         this.drawGauge(1);
         return;
      case 90:
         this.drawGauge(2);
         return;
      case 91:
         this.drawGauge(3);
         return;
      case 92:
         drawPolygon(false, 10.0F, 4.0F, 14.0F, 4.0F, 18.0F, 19.0F, 6.0F, 19.0F);
         drawLine(this, 3.0F, 20.0F, 21.0F, 20.0F);
         this.drawStroke(8.4F, 11.0F, 15.6F, 11.0F, 1.5F);
         this.drawStroke(7.3F, 15.0F, 16.7F, 15.0F, 1.5F);
         return;
      case 93:
         drawCircle(this, 12.0F, 4.5F, 2.0F);
         drawLine(this, 12.0F, 6.5F, 12.0F, 12.0F);
         this.drawStroke(12.0F, 8.5F, 16.0F, 5.5F, 1.5F);
         this.drawStroke(12.0F, 8.5F, 9.0F, 11.0F, 1.5F);
         this.drawStroke(12.0F, 12.0F, 10.0F, 14.5F, 1.5F);
         this.drawStroke(12.0F, 12.0F, 14.0F, 14.5F, 1.5F);
         drawPolygon(false, 8.0F, 15.5F, 16.0F, 15.5F, 16.0F, 20.0F, 8.0F, 20.0F);
         drawLine(this, 5.0F, 21.0F, 19.0F, 21.0F);
         return;
      case 94:
         // Nests Series.Home at 0.8 size, 5 units down, then adds a full-width cross centered at
         // (18.5,6).
         this.drawIconAt(Series.Home, 0.0F, 5.0F, 0.8F);
         drawLine(this, 18.5F, 2.0F, 18.5F, 10.0F);
         drawLine(this, 14.5F, 6.0F, 22.5F, 6.0F);
         return;
      case 95:
         drawCircle(this, 7.0F, 12.0F, 4.0F);
         drawLine(this, 11.0F, 12.0F, 21.0F, 12.0F);
         drawLine(this, 17.5F, 12.0F, 17.5F, 16.0F);
         drawLine(this, 21.0F, 12.0F, 21.0F, 15.0F);
         return;
      case 96:
         drawPolygon(false, 9.5F, 3.0F, 14.5F, 3.0F, 18.5F, 14.0F, 5.5F, 14.0F);
         this.drawStroke(12.0F, 6.0F, 12.0F, 7.5F, 1.2F);
         this.drawStroke(12.0F, 10.0F, 12.0F, 11.5F, 1.2F);
         this.drawStroke(6.5F, 17.5F, 17.5F, 17.5F, 1.5F);
         this.drawStroke(9.0F, 21.0F, 15.0F, 21.0F, 1.5F);
         return;
      case 97:
         // Nests Series.Snow at 0.6 size at the grid origin, leaving the lower right free for the
         // circle and lines below.
         this.drawIconAt(Series.Snow, 0.0F, 0.0F, 0.6F);
         drawCircle(this, 16.5F, 17.5F, 3.5F);
         drawLine(this, 16.5F, 9.5F, 13.4F, 15.8F);
         drawLine(this, 16.5F, 9.5F, 19.6F, 15.8F);
         return;
      case 98:
         drawPolygon(false, 3.0F, 21.0F, 3.0F, 12.0F, 8.0F, 8.0F, 8.0F, 12.0F, 13.0F, 8.0F, 13.0F, 12.0F, 17.0F, 12.0F, 17.0F, 3.0F, 20.5F, 3.0F, 20.5F, 21.0F);
         this.drawStroke(6.0F, 16.5F, 8.5F, 16.5F, 1.5F);
         this.drawStroke(11.0F, 16.5F, 13.5F, 16.5F, 1.5F);
         return;
      case 99:
         drawPolygon(false, 2.0F, 6.0F, 22.0F, 6.0F, 22.0F, 18.0F, 2.0F, 18.0F);
         drawCircle(this, 12.0F, 12.0F, 3.0F);
         this.drawDot(5.5F, 12.0F, 1.0F, true);
         this.drawDot(18.5F, 12.0F, 1.0F, true);
         return;
      case 100:
         drawPolygon(false, 3.0F, 4.0F, 18.0F, 4.0F, 18.0F, 20.0F, 3.0F, 20.0F);
         this.drawPolyline(18.0F, 8.0F, 21.0F, 8.0F, 21.0F, 18.0F, 19.0F, 20.0F);
         this.drawStroke(6.0F, 8.0F, 15.0F, 8.0F, 2.5F);
         this.drawStroke(6.0F, 12.0F, 15.0F, 12.0F, 1.2F);
         this.drawStroke(6.0F, 14.5F, 15.0F, 14.5F, 1.2F);
         this.drawStroke(6.0F, 17.0F, 11.0F, 17.0F, 1.2F);
         return;
      case 101:
         drawPolygon(false, 3.0F, 8.0F, 21.0F, 8.0F, 21.0F, 20.0F, 3.0F, 20.0F);
         this.drawPolyline(9.0F, 8.0F, 9.0F, 5.0F, 15.0F, 5.0F, 15.0F, 8.0F);
         this.drawStroke(3.0F, 13.0F, 21.0F, 13.0F, 1.5F);
         this.drawStroke(12.0F, 11.5F, 12.0F, 14.5F, 2.5F);
         return;
      case 102:
         this.drawPolyline(13.0F, 7.0F, 13.0F, 3.0F, 4.0F, 3.0F, 4.0F, 21.0F, 13.0F, 21.0F, 13.0F, 17.0F);
         drawLine(this, 9.0F, 12.0F, 21.0F, 12.0F);
         this.drawPolyline(17.0F, 8.0F, 21.0F, 12.0F, 17.0F, 16.0F);
         return;
      case 103:
         drawPolygon(false, 12.0F, 2.0F, 16.5F, 8.0F, 18.5F, 13.0F, 17.5F, 18.0F, 14.5F, 21.0F, 9.5F, 21.0F, 6.5F, 18.0F, 5.5F, 13.0F, 8.0F, 8.5F, 10.0F, 12.0F);
         this.drawPolyline(12.0F, 13.0F, 14.0F, 16.5F, 12.0F, 19.0F, 10.0F, 16.5F, 12.0F, 13.0F);
         return;
      case 104:
         drawPolygon(false, 7.0F, 3.0F, 17.0F, 3.0F, 16.5F, 9.5F, 12.0F, 13.0F, 7.5F, 9.5F);
         this.drawArc(7.0F, 6.5F, 2.5F, 90.0F, 180.0F);
         this.drawArc(17.0F, 6.5F, 2.5F, -90.0F, 180.0F);
         drawLine(this, 12.0F, 13.0F, 12.0F, 17.0F);
         drawPolygon(false, 8.0F, 17.0F, 16.0F, 17.0F, 16.0F, 21.0F, 8.0F, 21.0F);
         return;
      case 105:
         this.drawPolyline(4.0F, 3.0F, 4.0F, 20.0F, 21.0F, 20.0F);
         this.drawPolyline(7.0F, 16.0F, 11.0F, 11.5F, 14.0F, 14.0F, 19.5F, 7.0F);
         this.drawPolyline(15.5F, 7.0F, 19.5F, 7.0F, 19.5F, 11.0F);
         return;
      case 106:
         this.drawPolyline(9.0F, 5.0F, 16.0F, 12.0F, 9.0F, 19.0F);
         return;
      case 107:
         drawLine(this, 7.5F, 16.5F, 10.5F, 8.0F);
         drawLine(this, 14.0F, 6.5F, 17.0F, 15.0F);
         drawLine(this, 8.0F, 18.5F, 16.0F, 17.5F);
         drawCircle(this, 6.0F, 19.0F, 2.5F);
         drawCircle(this, 12.0F, 5.0F, 2.5F);
         drawCircle(this, 18.5F, 17.5F, 2.5F);
         return;
      default:
         // Reached by any ordinal outside 0 to 107.
         SelectionAdjuster.throwUnsupported();
      }
   }

   /**
    * Draws another icon scaled by factor, with its logical origin at (x, y) of this drawer's grid.
    * The nested drawer's scale is factor * scale and its offset is x * scale + offsetX, so a
    * nested point p lands at (x + factor * p) * scale + offsetX. Its lines, dots and outline width
    * all shrink by factor as well, since every primitive scales widths by the drawer's own scale.
    */
   public final void drawIconAt(ToolIcon series, float x, float y, float factor) {
      float scale = this.scale;
      float offsetX = this.offsetX;
      float offsetY = this.offsetY;
      long color = this.color;
      IconDrawer nested = new IconDrawer(this.canvas, factor * scale, x * scale + offsetX, y * scale + offsetY, color);
      nested.drawIcon(series);
   }

   /**
    * A stem with a rectangular head holding two small filled dots. Cases 85 to 87 draw it and then
    * add arrows with drawTick.
    */
   public final void drawPin() {
      this.drawStroke(12.0F, 12.0F, 12.0F, 22.0F, 2.0F);
      this.drawPolygon(false, 9.5F, 2.0F, 14.5F, 2.0F, 14.5F, 12.0F, 9.5F, 12.0F);
      this.drawDot(12.0F, 5.0F, 1.2F, true);
      this.drawDot(12.0F, 9.0F, 1.2F, true);
   }

   /**
    * Builds a closed path through the (x, y) pairs in points, each scaled and offset, then fills
    * it or outlines it with the shared style. Each branch passes its own trailing int. points must
    * hold an even number of values, at least two: the first pair starts the path and each loop
    * step reads two more values.
    */
   public final void drawPolygon(boolean filled, float... points) {
      platform path = PathFactory.create();
      float firstX = points[0];
      float scale = this.scale;
      float offsetX = this.offsetX;
      float firstY = points[1];
      float offsetY = this.offsetY;
      // The first pair only moves the pen; every later pair adds a straight edge from the previous
      // one.
      path.moveTo(firstX * scale + offsetX, firstY * scale + offsetY);

      for(int i = 2; i < points.length; i += 2) {
         path.lineTo(points[i] * scale + offsetX, points[i + 1] * scale + offsetY);
      }

      // Closing joins the last pair back to the first, so callers list each corner once; a
      // rectangle needs only four pairs.
      path.close();
      s80 canvas = this.canvas;
      long color = this.color;
      StrokeStyle stroke;
      int mask;
      if (filled) {
         stroke = null;
         mask = 60;
      } else {
         stroke = this.strokePaint;
         mask = 52;
      }

      s80.r0(canvas, path, color, stroke, mask);
   }

   /**
    * Handles points the same way as drawPolygon, but the path stays open and is always stroked
    * with the shared style. The last point is not joined to the first, and case 23 passes just two
    * pairs for a single segment.
    */
   public final void drawPolyline(float... points) {
      platform path = PathFactory.create();
      float firstX = points[0];
      float scale = this.scale;
      float offsetX = this.offsetX;
      float firstY = points[1];
      float offsetY = this.offsetY;
      path.moveTo(firstX * scale + offsetX, firstY * scale + offsetY);

      for(int i = 2; i < points.length; i += 2) {
         path.lineTo(points[i] * scale + offsetX, points[i + 1] * scale + offsetY);
      }

      StrokeStyle stroke = this.strokePaint;
      // Uses the same trailing value as an outlined polygon and as drawWave.
      s80.r0(this.canvas, path, this.color, stroke, 52);
   }

   // Scales and offsets the point, then packs x into the high 32 bits and y into the low 32 bits.
   public final long packPoint(float x, float y) {
      float scale = this.scale;
      x = x * scale + this.offsetX;
      y = y * scale + this.offsetY;
      // The low half is masked to 32 bits so that sign extension of y's int bits cannot overwrite
      // x in the high half.
      return (long)Float.floatToRawIntBits(y) & 4294967295L | (long)Float.floatToRawIntBits(x) << 32;
   }

   /**
    * Outlined diamond with corners (12,3.5), (21,12), (12,20.5) and (3,12), drawn first by cases
    * 53 to 59.
    */
   public final void drawStem() {
      this.drawPolygon(false, 12.0F, 3.5F, 21.0F, 12.0F, 12.0F, 20.5F, 3.0F, 12.0F);
   }

   /**
    * Straight segment whose ends are packed by packPoint and whose width, given in logical units,
    * is scaled. It does not use the shared stroke style, so its thickness comes only from width.
    */
   public final void drawStroke(float x1, float y1, float x2, float y2, float width) {
      long start = this.packPoint(x1, y1);
      long end = this.packPoint(x2, y2);
      width *= this.scale;
      s80.W(this.canvas, this.color, start, end, width, null, 480);
   }

   /**
    * Right-pointing arrow starting at x: a shaft from x to x + 6 at y 17 and a head through (x +
    * 4, 15), (x + 6.5, 17) and (x + 4, 19). With x 3 the tip sits at 9.5; with x 15 it sits at
    * 21.5.
    */
   public final void drawTick(float x) {
      this.drawStroke(x, 17.0F, x + 6.0F, 17.0F, 1.5F);
      float headX = x + 4.0F;
      this.drawPolyline(headX, 15.0F, 6.5F + x, 17.0F, headX, 19.0F);
   }

   // Draws a horizontal wave of quadratic segments that alternate above and below the baseline.
   public final void drawWave(float y, float startX, float endX) {
      platform path = PathFactory.create();
      float scale = this.scale;
      float offsetX = this.offsetX;
      float offsetY = this.offsetY;
      float baseY = y * scale + offsetY;
      path.moveTo(startX * scale + offsetX, baseY);
      boolean up = true;

      // Walks from startX to endX in steps of at most 4.5, cutting the last step short at endX.
      // drawWave(9, 6, 18) steps 6→10.5→15→18, and the last segment is only 3 wide. When startX is
      // not below endX the loop never runs and the path holds only the moveTo.
      while(startX < endX) {
         float nextX = Math.min(4.5F + startX, endX);
         float controlX = (startX + nextX) / 2.0F;
         float controlY;
         if (up) {
            // The control point sits at y - 2.5 on up segments and y + 2.5 on the others. It is
            // computed in logical space and mapped to device space afterwards, like the segment
            // end.
            controlY = y - 2.5F;
         } else {
            controlY = 2.5F + y;
         }

         controlX = controlX * scale + offsetX;
         controlY = controlY * scale + offsetY;
         float segmentEndX = nextX * scale + offsetX;
         // The curve goes through the path's platformPath field. Every segment ends back on baseY,
         // so the wave never drifts off its baseline.
         path.platformPath.quadTo(controlX, controlY, segmentEndX, baseY);
         // Alternates the bump each segment; since up starts true, the first bump uses y - 2.5.
         up ^= true;
         // startX serves as the loop cursor; its original value was needed only for the moveTo
         // above.
         startX = nextX;
      }

      StrokeStyle stroke = this.strokePaint;
      s80.r0(this.canvas, path, this.color, stroke, 52);
   }
}
