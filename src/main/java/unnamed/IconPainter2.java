/*
 * Draws a fixed set of line icons onto a Canvas2, with every shape given in design coordinates
 * that mostly lie between 2 and 22. Each primitive maps a design point to canvas space as value
 * times scale plus the matching offset, and multiplies radii and stroke widths by scale as well.
 * drawIcon picks a drawing by the enum ordinal and builds it from the primitives drawStroke,
 * drawPolygon, drawPolyline, drawDot, drawArc and drawWave, plus the shared parts drawCap,
 * drawTap, drawBase, drawSign and drawSignalBars. Some icons nest another icon through drawIconAt,
 * which creates a child painter with a combined transform. All state is final and set in the
 * constructor, so a painter never changes after creation and a child cannot alter its parent.
 */
package unnamed;

import java.util.List;

public final class IconPainter2 {
    /**
     * Added after scaling, so this offset is in canvas units rather than design units.
     */
    public final float offsetX;
    public final float offsetY;
    /**
     * Multiplies every design coordinate, radius and stroke width; a child painter from drawIconAt
     * multiplies it again by its own factor.
     */
    public final float scale;
    /**
     * Passed unchanged to every canvas call and copied into each child painter that drawIconAt
     * creates.
     */
    public final long paintKey;
    /**
     * Built once in the constructor with width 2 times scale, and shared by every outlined circle,
     * arc, polygon, polyline and wave this painter draws.
     */
    public final StrokeStyle stroke;
    public final Canvas2 canvas;

    /**
     * Draws an outline only; it is the same call as drawDot with filled set to false.
     */
    public static void drawCircle(IconPainter2 painter, float centerX, float centerY, float radius) {
        painter.drawDot(centerX, centerY, radius, false);
    }

    /**
     * Uses a width of 2 design units, which matches the width of the shared stroke style, so plain
     * lines and shape outlines come out equally thick.
     */
    public static void drawLine(IconPainter2 painter, float x1, float y1, float x2, float y2) {
        painter.drawStroke(x1, y1, x2, y2, 2.0f);
    }

    /**
     * Spans x from 3 to 21, which is 18 units and splits into exactly four 4.5-unit wave segments
     * in drawWave.
     */
    public static void drawWaveAt(IconPainter2 painter, float y) {
        painter.drawWave(y, 3.0f, 21.0f);
    }

    /**
     * Arcs use the shared stroke and pass the start and sweep angles through unchanged, so
     * negative sweeps such as the -270 used by one icon reach the canvas as given.
     */
    public final void drawArc(float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
        // The position is the top-left corner of the circle's bounding square. For center (12,
        // 19), radius 8, scale 1 and zero offsets, it is (4, 11).
        long position = packPoint(centerX - radius, centerY - radius);
        // Packs the same scaled diameter into both halves of the long, so the bounding box is
        // always square. Radius 8 at scale 1 gives 16 by 16. The size is scaled but not offset,
        // unlike the position.
        long size = (long) Float.floatToRawIntBits(2.0f * radius * this.scale) << 32 | (((long) Float.floatToRawIntBits(2.0f * radius * this.scale)) & 4294967295L);
        StrokeStyle paint = this.stroke;
        this.canvas.drawArc(this.paintKey, startAngle, sweepAngle, position, size, paint);
    }

    /**
     * Draws a 6-unit bar at y 17 from x to x+6, with a chevron whose tip sits at x+6.5. For x = 3
     * the bar runs from 3 to 9 and the chevron goes through (7, 15), (9.5, 17) and (7, 19).
     */
    public final void drawBase(float x) {
        drawStroke(x, 17.0f, x + 6.0f, 17.0f, 1.5f);
        drawPolyline(x + 4.0f, 15.0f, x + 6.5f, 17.0f, x + 4.0f, 19.0f);
    }

    /**
     * Outlined diamond with corners (12, 3.5), (21, 12), (12, 20.5) and (3, 12). Every icon that
     * uses it, from ordinal 52 to 58, draws a 3-unit stroke on top of it.
     */
    public final void drawCap() {
        drawPolygon(false, 12.0f, 3.5f, 21.0f, 12.0f, 12.0f, 20.5f, 3.0f, 12.0f);
    }

    /**
     * The filled branch passes null where the outline branch passes the shared stroke style, and
     * each branch passes its own mode constant.
     */
    public final void drawDot(float centerX, float centerY, float radius, boolean filled) {
        // Only the radius is scaled; it is a length, so no offset is added.
        float scaledRadius = radius * this.scale;
        long point = packPoint(centerX, centerY);

        if (filled) {
            Canvas2.drawCircle(this.canvas, this.paintKey, scaledRadius, point, null, 120);
        } else {
            StrokeStyle paint = this.stroke;
            Canvas2.drawCircle(this.canvas, this.paintKey, scaledRadius, point, paint, 104);
        }
    }

    /**
     * Every case draws through this painter's transform, so the same drawing can appear at any
     * size or place. Cases that end in break behave like those that return, because nothing
     * follows the switch.
     */
    public final void drawIcon(ToolIcon icon) {
        // This switches on the ordinal, so each case number is tied to the declaration order of
        // ToolIcon. Inserting or reordering enum constants silently changes which drawing every
        // later constant gets.
        switch (icon.ordinal()) {
            case 0:
                // Lens outline of radius 6 at (10, 10); the handle starts at (14.5, 14.5), just
                // outside the lens edge, which is about 6.36 units from the center along the
                // diagonal.
                drawCircle(this, 10.0f, 10.0f, 6.0f);
                drawStroke(14.5f, 14.5f, 20.0f, 20.0f, 2.5f);
                return;
            case 1: {
                // Rung heights in design units. Each rung runs from x 6 to 18 with a 1.5-unit
                // stroke, thinner than the 2-unit side rails.
                Float[] rungs = {6.0f, 11.0f, 16.0f};
                drawLine(this, 8.0f, 3.0f, 5.0f, 21.0f);
                drawLine(this, 16.0f, 3.0f, 19.0f, 21.0f);
                // The cast reads each boxed Float through Number.floatValue, so the list items
                // only need to be numeric.
                for (Number number : (List<Number>) ListUtils.listOf(rungs)) {
                    float y = number.floatValue();
                    drawStroke(6.0f, y, 18.0f, y, 1.5f);
                }
                break;
            }
            case 2:
                drawLine(this, 8.0f, 3.0f, 4.0f, 21.0f);
                drawLine(this, 16.0f, 3.0f, 20.0f, 21.0f);
                drawLine(this, 12.0f, 4.0f, 12.0f, 8.0f);
                drawLine(this, 12.0f, 11.0f, 12.0f, 14.0f);
                drawLine(this, 12.0f, 17.0f, 12.0f, 21.0f);
                return;
            case 3:
                // Three stacked waves at y 8, 13 and 18, each four segments long because
                // drawWaveAt spans 18 units.
                drawWaveAt(this, 8.0f);
                drawWaveAt(this, 13.0f);
                drawWaveAt(this, 18.0f);
                return;
            case 4:
                // A filled polygon of 17 points, given as 34 values, which keeps the count even as
                // drawPolygon requires.
                drawPolygon(true, 12.0f, 2.0f, 13.5f, 9.0f, 21.0f, 13.0f, 21.0f, 15.0f, 13.5f, 13.0f, 13.0f, 19.0f, 16.0f, 21.0f,
                        16.0f, 22.0f, 12.0f, 21.0f, 8.0f, 22.0f, 8.0f, 21.0f, 11.0f, 19.0f, 10.5f, 13.0f, 3.0f, 15.0f,
                        3.0f, 13.0f, 10.5f, 9.0f);
                return;
            case 5:
                drawPolygon(true, 2.0f, 20.0f, 9.0f, 8.0f, 13.0f, 14.0f, 16.0f, 10.0f, 22.0f, 20.0f);
                return;
            case 6:
                drawPolygon(false, 3.0f, 6.0f, 9.0f, 3.0f, 15.0f, 6.0f, 21.0f, 3.0f, 21.0f, 18.0f, 15.0f, 21.0f, 9.0f, 18.0f,
                        3.0f, 21.0f);
                drawLine(this, 9.0f, 3.0f, 9.0f, 18.0f);
                drawLine(this, 15.0f, 6.0f, 15.0f, 21.0f);
                return;
            case 7:
                drawPolygon(false, 6.0f, 3.0f, 18.0f, 3.0f, 18.0f, 18.0f, 6.0f, 18.0f);
                drawLine(this, 6.0f, 11.0f, 18.0f, 11.0f);
                drawLine(this, 12.0f, 3.0f, 12.0f, 11.0f);
                drawDot(9.0f, 15.0f, 1.0f, true);
                drawDot(15.0f, 15.0f, 1.0f, true);
                drawLine(this, 8.0f, 18.0f, 5.0f, 22.0f);
                drawLine(this, 16.0f, 18.0f, 19.0f, 22.0f);
                return;
            case 8:
                drawPolygon(false, 4.0f, 4.0f, 20.0f, 4.0f, 20.0f, 19.0f, 4.0f, 19.0f);
                drawLine(this, 4.0f, 12.0f, 20.0f, 12.0f);
                drawLine(this, 12.0f, 4.0f, 12.0f, 12.0f);
                drawDot(7.0f, 16.0f, 1.0f, true);
                drawDot(17.0f, 16.0f, 1.0f, true);
                drawLine(this, 7.0f, 19.0f, 7.0f, 22.0f);
                drawLine(this, 17.0f, 19.0f, 17.0f, 22.0f);
                return;
            case 9:
                drawPolygon(false, 3.0f, 13.0f, 12.0f, 9.0f, 21.0f, 13.0f, 18.0f, 19.0f, 6.0f, 19.0f);
                drawPolygon(false, 8.0f, 11.0f, 8.0f, 4.0f, 16.0f, 4.0f, 16.0f, 11.0f);
                drawLine(this, 12.0f, 9.0f, 12.0f, 18.0f);
                drawWaveAt(this, 22.0f);
                return;
            case 10:
                drawCircle(this, 12.0f, 12.0f, 9.0f);
                drawDot(12.0f, 7.0f, 0.8f, true);
                drawLine(this, 12.0f, 11.0f, 12.0f, 17.0f);
                drawLine(this, 10.0f, 17.0f, 14.0f, 17.0f);
                return;
            case 11:
                drawLine(this, 12.0f, 12.0f, 12.0f, 22.0f);
                drawPolygon(false, 9.0f, 2.0f, 15.0f, 2.0f, 15.0f, 12.0f, 9.0f, 12.0f);
                drawDot(12.0f, 5.0f, 1.5f, true);
                drawDot(12.0f, 9.0f, 1.5f, true);
                return;
            case 12:
                drawPolygon(false, 3.0f, 9.0f, 12.0f, 4.0f, 21.0f, 9.0f);
                drawLine(this, 5.0f, 9.0f, 5.0f, 18.0f);
                drawLine(this, 19.0f, 9.0f, 19.0f, 18.0f);
                drawLine(this, 2.0f, 18.0f, 22.0f, 18.0f);
                drawStroke(2.0f, 21.0f, 22.0f, 21.0f, 1.5f);
                return;
            case 13:
                drawPolygon(false, 3.0f, 10.0f, 12.0f, 4.0f, 21.0f, 10.0f, 21.0f, 21.0f, 3.0f, 21.0f);
                drawPolygon(false, 8.0f, 21.0f, 8.0f, 13.0f, 16.0f, 13.0f, 16.0f, 21.0f);
                return;
            case 14:
                drawLine(this, 2.0f, 9.0f, 22.0f, 9.0f);
                // The upper half of a circle of radius 8 centered at (12, 19): start 180 and sweep
                // 180.
                drawArc(12.0f, 19.0f, 8.0f, 180.0f, 180.0f);
                drawLine(this, 4.0f, 9.0f, 4.0f, 21.0f);
                drawLine(this, 20.0f, 9.0f, 20.0f, 21.0f);
                return;
            case 15:
                drawPolygon(false, 3.0f, 21.0f, 3.0f, 11.0f, 6.0f, 6.0f, 12.0f, 4.0f, 18.0f, 6.0f, 21.0f, 11.0f, 21.0f, 21.0f);
                drawArc(12.0f, 15.0f, 4.5f, 180.0f, 180.0f);
                drawLine(this, 7.5f, 15.0f, 7.5f, 21.0f);
                drawLine(this, 16.5f, 15.0f, 16.5f, 21.0f);
                return;
            case 16:
                drawLine(this, 12.0f, 10.0f, 12.0f, 22.0f);
                drawPolygon(false, 6.0f, 2.0f, 18.0f, 2.0f, 18.0f, 10.0f, 6.0f, 10.0f);
                return;
            case 17:
                drawLine(this, 4.0f, 4.0f, 4.0f, 20.0f);
                drawLine(this, 20.0f, 4.0f, 20.0f, 20.0f);
                drawWave(9.0f, 6.0f, 18.0f);
                drawWave(14.0f, 6.0f, 18.0f);
                return;
            case 18:
                drawLine(this, 3.0f, 12.0f, 21.0f, 12.0f);
                drawLine(this, 6.0f, 12.0f, 6.0f, 20.0f);
                drawLine(this, 12.0f, 12.0f, 12.0f, 20.0f);
                drawLine(this, 18.0f, 12.0f, 18.0f, 20.0f);
                drawLine(this, 14.0f, 12.0f, 14.0f, 3.0f);
                drawLine(this, 14.0f, 3.0f, 20.0f, 6.0f);
                return;
            case 19:
                drawPolygon(false, 4.0f, 4.0f, 20.0f, 4.0f, 20.0f, 20.0f, 4.0f, 20.0f);
                drawLine(this, 4.0f, 12.0f, 20.0f, 12.0f);
                drawStroke(12.0f, 4.0f, 12.0f, 20.0f, 1.5f);
                return;
            case 20:
                // Draws another icon's drawing in full at the same scale and offset, so this case
                // always matches that icon exactly.
                drawIcon(IconType.Air);
                return;
            case 21:
                drawPolygon(true, 2.0f, 21.0f, 8.0f, 13.0f, 14.0f, 21.0f);
                drawLine(this, 17.0f, 20.0f, 17.0f, 5.0f);
                // A two-segment chevron made with a polyline, so the arrowhead stays open and is
                // not closed into a triangle.
                drawPolyline(13.0f, 9.0f, 17.0f, 4.0f, 21.0f, 9.0f);
                return;
            case 22:
                drawPolygon(true, 2.0f, 21.0f, 8.0f, 13.0f, 14.0f, 21.0f);
                drawLine(this, 17.0f, 4.0f, 17.0f, 19.0f);
                drawPolyline(13.0f, 15.0f, 17.0f, 20.0f, 21.0f, 15.0f);
                return;
            case 23:
                drawStroke(3.0f, 16.0f, 21.0f, 16.0f, 2.5f);
                drawPolyline(6.0f, 10.0f, 9.0f, 7.0f, 12.0f, 10.0f);
                // Only two points, so this polyline draws a single segment.
                drawPolyline(15.0f, 7.0f, 18.0f, 10.0f);
                return;
            case 24:
                drawDot(12.0f, 9.0f, 6.0f, true);
                drawStroke(12.0f, 14.0f, 12.0f, 22.0f, 2.5f);
                return;
            case 25:
                drawStroke(6.0f, 6.0f, 18.0f, 18.0f, 2.5f);
                drawStroke(18.0f, 6.0f, 6.0f, 18.0f, 2.5f);
                return;
            case 26:
                drawStroke(9.0f, 6.0f, 9.0f, 18.0f, 3.0f);
                drawStroke(15.0f, 6.0f, 15.0f, 18.0f, 3.0f);
                return;
            case 27:
                drawPolygon(true, 8.0f, 5.0f, 19.0f, 12.0f, 8.0f, 19.0f);
                return;
            case 28:
                drawPolygon(true, 4.0f, 6.0f, 11.0f, 12.0f, 4.0f, 18.0f);
                drawPolygon(true, 12.0f, 6.0f, 19.0f, 12.0f, 12.0f, 18.0f);
                return;
            case 29:
                // A 250-degree arc starting at 200; the polyline beside it adds the arrowhead at
                // its open end. The next case mirrors both pieces.
                drawArc(12.0f, 13.0f, 7.0f, 200.0f, 250.0f);
                drawPolyline(3.0f, 7.0f, 5.0f, 11.0f, 9.0f, 9.0f);
                return;
            case 30:
                drawArc(12.0f, 13.0f, 7.0f, 90.0f, 250.0f);
                drawPolyline(21.0f, 7.0f, 19.0f, 11.0f, 15.0f, 9.0f);
                return;
            case 31:
                drawLine(this, 7.0f, 7.0f, 17.0f, 17.0f);
                drawLine(this, 17.0f, 7.0f, 7.0f, 17.0f);
                return;
            case 32:
                // Draws the other icon first, then a 2.5-unit diagonal from (3, 21) to (21, 3)
                // over it. Reversing the order would paint the icon over the slash.
                drawIcon(IconType.Rail);
                drawStroke(3.0f, 21.0f, 21.0f, 3.0f, 2.5f);
                return;
            case 33:
                drawStroke(5.0f, 7.0f, 19.0f, 7.0f, 2.5f);
                drawStroke(5.0f, 12.0f, 19.0f, 12.0f, 2.5f);
                drawStroke(5.0f, 17.0f, 19.0f, 17.0f, 2.5f);
                return;
            case 34:
                drawPolygon(false, 4.0f, 4.0f, 17.0f, 4.0f, 20.0f, 7.0f, 20.0f, 20.0f, 4.0f, 20.0f);
                drawPolygon(false, 8.0f, 4.0f, 8.0f, 9.0f, 15.0f, 9.0f, 15.0f, 4.0f);
                drawPolygon(false, 7.0f, 13.0f, 17.0f, 13.0f, 17.0f, 20.0f, 7.0f, 20.0f);
                return;
            case 35:
                drawPolygon(false, 3.0f, 6.0f, 9.0f, 6.0f, 11.0f, 8.0f, 21.0f, 8.0f, 21.0f, 19.0f, 3.0f, 19.0f);
                drawStroke(3.0f, 11.0f, 21.0f, 11.0f, 1.5f);
                return;
            case 36:
                drawStroke(12.0f, 5.0f, 12.0f, 19.0f, 2.5f);
                drawStroke(5.0f, 12.0f, 19.0f, 12.0f, 2.5f);
                return;
            case 37:
                drawStroke(5.0f, 12.0f, 19.0f, 12.0f, 2.5f);
                return;
            case 38:
                // The inner circle of radius 3 and the outer circle of radius 6 both use the
                // outline stroke. The rays start on the outer circle at radius 6.
                drawCircle(this, 12.0f, 12.0f, 3.0f);
                // eight rays at 45 degree steps
                for (int ray = 0; ray < 8; ray++) {
                    // The angle is computed in float and then widened to double. Ray 0 gives 0, so
                    // it runs from (18, 12) to (21, 12); ray 2 gives about pi/2, so it runs from
                    // (12, 18) to (12, 21).
                    double angle = ray * 3.1415927f / 4.0f;
                    drawStroke((float) Math.cos(angle) * 6.0f + 12.0f, (float) Math.sin(angle) * 6.0f + 12.0f,
                            (float) Math.cos(angle) * 9.0f + 12.0f, (float) Math.sin(angle) * 9.0f + 12.0f, 2.5f);
                }
                drawCircle(this, 12.0f, 12.0f, 6.0f);
                return;
            case 39:
                drawPolyline(3.0f, 12.0f, 12.0f, 4.0f, 21.0f, 12.0f);
                drawPolyline(6.0f, 10.0f, 6.0f, 20.0f, 18.0f, 20.0f, 18.0f, 10.0f);
                drawPolygon(false, 10.0f, 20.0f, 10.0f, 14.0f, 14.0f, 14.0f, 14.0f, 20.0f);
                return;
            case 40:
                drawPolygon(false, 12.0f, 3.0f, 21.0f, 7.5f, 21.0f, 16.5f, 12.0f, 21.0f, 3.0f, 16.5f, 3.0f, 7.5f);
                drawPolyline(3.0f, 7.5f, 12.0f, 12.0f, 21.0f, 7.5f);
                drawLine(this, 12.0f, 12.0f, 12.0f, 21.0f);
                drawStroke(7.5f, 5.25f, 16.5f, 9.75f, 1.5f);
                return;
            case 41:
                drawPolygon(false, 12.0f, 4.0f, 21.0f, 9.0f, 12.0f, 14.0f, 3.0f, 9.0f);
                drawPolyline(3.0f, 13.0f, 12.0f, 18.0f, 21.0f, 13.0f);
                drawPolyline(3.0f, 17.0f, 12.0f, 22.0f, 21.0f, 17.0f);
                return;
            case 42:
                drawPolygon(false, 12.0f, 3.0f, 21.0f, 12.0f, 12.0f, 21.0f, 3.0f, 12.0f);
                drawStroke(7.5f, 7.5f, 16.5f, 16.5f, 1.5f);
                drawStroke(16.5f, 7.5f, 7.5f, 16.5f, 1.5f);
                return;
            case 43:
                drawPolyline(2.0f, 19.0f, 8.0f, 9.0f, 12.0f, 14.0f, 15.0f, 10.0f, 22.0f, 19.0f);
                drawStroke(4.5f, 15.0f, 19.5f, 15.0f, 1.5f);
                drawStroke(6.5f, 12.0f, 17.5f, 12.0f, 1.5f);
                return;
            case 44:
                drawArc(12.0f, 12.0f, 7.0f, 30.0f, 280.0f);
                drawPolyline(17.0f, 3.0f, 19.5f, 8.5f, 14.0f, 9.5f);
                return;
            case 45:
                drawStroke(5.0f, 12.0f, 19.0f, 12.0f, 2.5f);
                drawPolyline(11.0f, 6.0f, 5.0f, 12.0f, 11.0f, 18.0f);
                return;
            case 46:
                drawLine(this, 12.0f, 11.0f, 12.0f, 22.0f);
                drawPolygon(false, 12.0f, 2.0f, 17.0f, 6.5f, 12.0f, 11.0f, 7.0f, 6.5f);
                return;
            case 47:
                drawLine(this, 5.0f, 22.0f, 5.0f, 3.0f);
                drawStroke(5.0f, 5.0f, 19.0f, 5.0f, 1.5f);
                drawStroke(2.0f, 9.0f, 22.0f, 9.0f, 1.5f);
                drawStroke(12.0f, 5.0f, 12.0f, 9.0f, 1.2f);
                drawStroke(19.0f, 5.0f, 19.0f, 9.0f, 1.2f);
                drawLine(this, 2.0f, 20.0f, 22.0f, 20.0f);
                return;
            case 48:
                drawPolygon(false, 3.0f, 6.0f, 21.0f, 9.0f, 21.0f, 11.0f, 3.0f, 8.0f);
                drawLine(this, 4.0f, 8.0f, 4.0f, 21.0f);
                drawLine(this, 20.0f, 11.0f, 20.0f, 21.0f);
                drawStroke(7.0f, 18.0f, 17.0f, 18.0f, 1.5f);
                drawLine(this, 2.0f, 21.0f, 22.0f, 21.0f);
                return;
            case 49: {
                drawStroke(3.0f, 10.0f, 21.0f, 10.0f, 1.5f);
                drawStroke(3.0f, 16.0f, 21.0f, 16.0f, 1.5f);
                // Four vertical posts at x 5, 9, 13 and 17, each from y 6 to 20, crossing the two
                // 1.5-unit rails at y 10 and 16.
                int[] columns = {5, 9, 13, 17};
                for (int index = 0; index < 4; index++) {
                    float x = columns[index];
                    drawLine(this, x, 6.0f, x, 20.0f);
                }
                break;
            }
            case 50:
                drawLine(this, 4.0f, 12.0f, 18.0f, 12.0f);
                drawPolyline(13.0f, 6.0f, 19.0f, 12.0f, 13.0f, 18.0f);
                return;
            case 51:
                drawArc(12.0f, 17.0f, 9.0f, 180.0f, 180.0f);
                drawLine(this, 3.0f, 17.0f, 3.0f, 20.0f);
                drawLine(this, 21.0f, 17.0f, 21.0f, 20.0f);
                drawLine(this, 2.0f, 20.0f, 22.0f, 20.0f);
                drawPolygon(false, 10.0f, 20.0f, 10.0f, 14.0f, 14.0f, 14.0f, 14.0f, 20.0f);
                return;
            case 52:
                // The shared diamond comes first so the direction stroke drawn after it sits on
                // top.
                drawCap();
                drawPolyline(7.5f, 8.0f, 11.0f, 11.0f, 11.0f, 13.0f, 7.5f, 16.0f);
                drawStroke(12.0f, 12.0f, 16.5f, 16.0f, 3.0f);
                return;
            case 53:
                drawCap();
                drawStroke(7.5f, 8.0f, 16.5f, 16.0f, 3.0f);
                return;
            case 54:
                drawCap();
                drawStroke(16.5f, 8.0f, 7.5f, 16.0f, 3.0f);
                return;
            case 55:
                drawCap();
                drawStroke(16.5f, 8.0f, 7.5f, 8.0f, 3.0f);
                return;
            case 56:
                drawCap();
                drawStroke(16.5f, 8.0f, 16.5f, 16.0f, 3.0f);
                return;
            case 57:
                drawCap();
                drawStroke(16.5f, 16.0f, 7.5f, 16.0f, 3.0f);
                return;
            case 58:
                drawCap();
                drawStroke(7.5f, 8.0f, 7.5f, 16.0f, 3.0f);
                return;
            case 59:
                drawPolygon(false, 4.0f, 5.0f, 20.0f, 5.0f, 20.0f, 16.0f, 11.0f, 16.0f, 6.0f, 20.0f, 7.0f, 16.0f, 4.0f, 16.0f);
                drawStroke(8.0f, 9.0f, 16.0f, 9.0f, 1.5f);
                drawStroke(8.0f, 12.5f, 13.0f, 12.5f, 1.5f);
                return;
            case 60:
                drawCircle(this, 9.0f, 8.0f, 3.0f);
                drawArc(9.0f, 20.0f, 6.0f, 180.0f, 180.0f);
                drawCircle(this, 16.0f, 7.0f, 2.5f);
                drawArc(16.0f, 18.0f, 5.0f, 200.0f, 120.0f);
                return;
            case 61:
                drawLine(this, 6.0f, 3.0f, 6.0f, 21.0f);
                drawPolygon(false, 6.0f, 4.0f, 19.0f, 4.0f, 16.0f, 8.5f, 19.0f, 13.0f, 6.0f, 13.0f);
                return;
            case 62:
                drawPolyline(5.0f, 12.5f, 10.0f, 17.5f, 19.0f, 7.0f);
                return;
            case 63:
                drawStroke(12.0f, 19.0f, 12.0f, 5.0f, 2.5f);
                drawPolyline(6.0f, 11.0f, 12.0f, 5.0f, 18.0f, 11.0f);
                return;
            case 64:
                drawStroke(12.0f, 5.0f, 12.0f, 19.0f, 2.5f);
                drawPolyline(6.0f, 13.0f, 12.0f, 19.0f, 18.0f, 13.0f);
                return;
            case 65:
                drawDot(11.0f, 17.5f, 3.5f, true);
                drawStroke(11.0f, 4.5f, 11.0f, 15.0f, 4.0f);
                drawStroke(15.5f, 6.0f, 18.0f, 6.0f, 1.5f);
                drawStroke(15.5f, 9.5f, 18.0f, 9.5f, 1.5f);
                drawStroke(15.5f, 13.0f, 18.0f, 13.0f, 1.5f);
                return;
            case 66:
                drawLine(this, 3.0f, 9.0f, 15.0f, 9.0f);
                drawArc(15.0f, 6.5f, 2.5f, 90.0f, -270.0f);
                drawLine(this, 3.0f, 13.0f, 19.0f, 13.0f);
                drawLine(this, 3.0f, 17.0f, 13.0f, 17.0f);
                drawArc(13.0f, 19.5f, 2.5f, -90.0f, 270.0f);
                return;
            case 67:
                drawLine(this, 12.0f, 3.0f, 12.0f, 21.0f);
                drawLine(this, 4.2f, 7.5f, 19.8f, 16.5f);
                drawLine(this, 4.2f, 16.5f, 19.8f, 7.5f);
                return;
            case 68:
                drawCircle(this, 12.0f, 12.0f, 4.0f);
                // Same ray pattern as the earlier sun drawing, but from radius 7 to 9.5 with the
                // 2-unit drawLine width.
                for (int ray = 0; ray < 8; ray++) {
                    double angle = ray * 3.1415927f / 4.0f;
                    drawLine(this, (float) Math.cos(angle) * 7.0f + 12.0f, (float) Math.sin(angle) * 7.0f + 12.0f,
                            (float) Math.cos(angle) * 9.5f + 12.0f, (float) Math.sin(angle) * 9.5f + 12.0f);
                }
                break;
            case 69:
                drawPolygon(false, 4.0f, 6.0f, 20.0f, 6.0f, 20.0f, 20.0f, 4.0f, 20.0f);
                drawStroke(4.0f, 10.5f, 20.0f, 10.5f, 1.5f);
                drawLine(this, 8.0f, 3.5f, 8.0f, 7.5f);
                drawLine(this, 16.0f, 3.5f, 16.0f, 7.5f);
                return;
            case 70:
                drawPolygon(false, 12.0f, 3.5f, 21.0f, 19.5f, 3.0f, 19.5f);
                drawLine(this, 12.0f, 9.0f, 12.0f, 13.5f);
                drawDot(12.0f, 16.5f, 1.1f, true);
                return;
            case 71:
                drawLine(this, 8.0f, 3.0f, 4.0f, 21.0f);
                drawLine(this, 16.0f, 3.0f, 20.0f, 21.0f);
                drawStroke(10.5f, 3.0f, 9.0f, 21.0f, 1.2f);
                drawStroke(13.5f, 3.0f, 15.0f, 21.0f, 1.2f);
                return;
            case 72: {
                // Eight dot centers. Each pair is read back through Number.floatValue and drawn as
                // a filled dot of radius 0.9.
                Pair2[] dots = new Pair2[8];
                drawLine(this, 8.0f, 3.0f, 4.0f, 21.0f);
                drawLine(this, 16.0f, 3.0f, 20.0f, 21.0f);
                dots[0] = Pairs.of(10.0f, 6.0f);
                dots[1] = Pairs.of(13.5f, 8.0f);
                dots[2] = Pairs.of(11.0f, 11.0f);
                dots[3] = Pairs.of(14.5f, 13.0f);
                dots[4] = Pairs.of(9.5f, 15.5f);
                dots[5] = Pairs.of(12.5f, 17.0f);
                dots[6] = Pairs.of(15.5f, 19.0f);
                dots[7] = Pairs.of(9.0f, 19.5f);
                for (Pair2 dot : (List<Pair2>) ListUtils.listOf(dots)) {
                    drawDot(((Number) dot.first).floatValue(), ((Number) dot.second).floatValue(), 0.9f, true);
                }
                break;
            }
            case 73:
                drawLine(this, 6.0f, 3.0f, 2.0f, 21.0f);
                drawLine(this, 18.0f, 3.0f, 22.0f, 21.0f);
                drawStroke(12.0f, 3.0f, 12.0f, 21.0f, 1.2f);
                // Three rung pairs, each 3 units tall. For y = 4: topShift = 1/9 ≈ 0.111,
                // bottomShift = 4/9 ≈ 0.444 and bottomY = 7, so the left stroke runs from (8.889,
                // 4) to (8.556, 7) and the right one from (15.111, 4) to (15.444, 7).
                for (Number number : (List<Number>) ListUtils.listOf(new Float[]{4.0f, 10.0f, 16.0f})) {
                    float y = number.floatValue();
                    float topShift = (y - 3.0f) / 9.0f;
                    float bottomShift = y / 9.0f;
                    float bottomY = y + 3.0f;
                    drawStroke(9.0f - topShift, y, 9.0f - bottomShift, bottomY, 1.5f);
                    drawStroke(topShift + 15.0f, y, bottomShift + 15.0f, bottomY, 1.5f);
                }
                break;
            case 74:
                drawPolygon(false, 2.0f, 10.0f, 22.0f, 10.0f, 22.0f, 14.0f, 2.0f, 14.0f);
                for (Number number : (List<Number>) ListUtils.listOf(new Float[]{7.0f, 12.0f, 17.0f})) {
                    drawDot(number.floatValue(), 12.0f, 0.9f, true);
                }
                break;
            case 75:
                // Nests another icon at 0.66 scale, shifted 4 design units right. With scale 1 and
                // zero offsets, its point (12, 12) lands at (11.92, 7.92). The wave below is drawn
                // at full scale.
                drawIconAt(IconType.Air, 4.0f, 0.0f, 0.66f);
                drawWaveAt(this, 20.0f);
                return;
            case 76:
                drawCircle(this, 12.0f, 12.0f, 9.0f);
                drawLine(this, 8.5f, 7.5f, 8.5f, 16.5f);
                drawLine(this, 15.5f, 7.5f, 15.5f, 16.5f);
                drawLine(this, 8.5f, 12.0f, 15.5f, 12.0f);
                return;
            case 77:
                // A sign board from y 16 to 21. Its height is exactly 5, so drawSign also adds its
                // three dashes.
                drawSign(16.0f, 5.0f);
                drawPolygon(false, 7.0f, 6.0f, 17.0f, 6.0f, 17.0f, 11.0f, 7.0f, 11.0f);
                return;
            case 78:
                drawSign(16.0f, 5.0f);
                drawPolygon(false, 3.0f, 7.0f, 13.0f, 7.0f, 13.0f, 11.0f, 3.0f, 11.0f);
                drawLine(this, 18.0f, 11.0f, 18.0f, 5.0f);
                drawPolygon(false, 16.0f, 3.0f, 20.0f, 3.0f, 20.0f, 5.0f, 16.0f, 5.0f);
                return;
            case 79:
                drawSign(2.0f, 4.0f);
                drawSign(18.0f, 4.0f);
                drawPolygon(false, 4.0f, 10.0f, 13.0f, 10.0f, 13.0f, 14.0f, 4.0f, 14.0f);
                drawLine(this, 18.0f, 14.0f, 18.0f, 11.0f);
                drawPolygon(false, 16.5f, 9.5f, 19.5f, 9.5f, 19.5f, 11.0f, 16.5f, 11.0f);
                return;
            case 80:
                drawLine(this, 2.0f, 8.0f, 22.0f, 8.0f);
                for (Number number : (List<Number>) ListUtils.listOf(new Float[]{4.0f, 12.0f, 20.0f})) {
                    float x = number.floatValue();
                    drawLine(this, x, 8.0f, x, 21.0f);
                }
                drawStroke(4.0f, 9.0f, 12.0f, 20.0f, 1.2f);
                drawStroke(12.0f, 9.0f, 4.0f, 20.0f, 1.2f);
                drawStroke(12.0f, 9.0f, 20.0f, 20.0f, 1.2f);
                drawStroke(20.0f, 9.0f, 12.0f, 20.0f, 1.2f);
                return;
            case 81:
                drawLine(this, 2.0f, 17.0f, 22.0f, 17.0f);
                drawLine(this, 6.0f, 7.0f, 18.0f, 7.0f);
                drawLine(this, 2.0f, 17.0f, 6.0f, 7.0f);
                drawLine(this, 22.0f, 17.0f, 18.0f, 7.0f);
                drawPolyline(6.0f, 7.0f, 10.0f, 17.0f, 14.0f, 7.0f, 18.0f, 17.0f);
                drawStroke(10.0f, 17.0f, 10.0f, 7.0f, 1.2f);
                drawStroke(14.0f, 17.0f, 14.0f, 7.0f, 1.2f);
                drawLine(this, 2.0f, 17.0f, 2.0f, 21.0f);
                drawLine(this, 22.0f, 17.0f, 22.0f, 21.0f);
                return;
            case 82:
                drawStroke(2.0f, 8.0f, 22.0f, 8.0f, 3.5f);
                drawPolygon(true, 5.5f, 9.0f, 8.5f, 9.0f, 9.0f, 21.0f, 5.0f, 21.0f);
                drawPolygon(true, 15.5f, 9.0f, 18.5f, 9.0f, 19.0f, 21.0f, 15.0f, 21.0f);
                return;
            case 83:
                drawLine(this, 12.0f, 13.0f, 12.0f, 22.0f);
                drawPolygon(false, 12.0f, 2.0f, 16.0f, 6.0f, 16.0f, 13.0f, 8.0f, 13.0f, 8.0f, 6.0f);
                drawDot(12.0f, 9.0f, 1.5f, true);
                return;
            case 84:
                drawTap();
                drawBase(3.0f);
                return;
            case 85:
                drawTap();
                drawBase(15.0f);
                return;
            case 86:
                drawTap();
                drawBase(3.0f);
                drawBase(15.0f);
                return;
            case 87:
                drawLine(this, 4.0f, 4.0f, 4.0f, 20.0f);
                drawPolygon(true, 2.5f, 4.0f, 5.5f, 4.0f, 5.5f, 9.0f, 2.5f, 9.0f);
                drawLine(this, 20.0f, 4.0f, 20.0f, 20.0f);
                drawPolygon(true, 18.5f, 4.0f, 21.5f, 4.0f, 21.5f, 9.0f, 18.5f, 9.0f);
                drawStroke(7.5f, 15.0f, 16.5f, 15.0f, 1.5f);
                drawPolyline(10.0f, 12.5f, 7.5f, 15.0f, 10.0f, 17.5f);
                drawPolyline(14.0f, 12.5f, 16.5f, 15.0f, 14.0f, 17.5f);
                return;
            case 88:
                // Level 1 draws one arc; the next two cases draw two and three arcs of growing
                // radius around the same speaker shape.
                drawSignalBars(1);
                return;
            case 89:
                drawSignalBars(2);
                return;
            case 90:
                drawSignalBars(3);
                return;
            case 91:
                drawPolygon(false, 10.0f, 4.0f, 14.0f, 4.0f, 18.0f, 19.0f, 6.0f, 19.0f);
                drawLine(this, 3.0f, 20.0f, 21.0f, 20.0f);
                drawStroke(8.4f, 11.0f, 15.6f, 11.0f, 1.5f);
                drawStroke(7.3f, 15.0f, 16.7f, 15.0f, 1.5f);
                return;
            case 92:
                drawCircle(this, 12.0f, 4.5f, 2.0f);
                drawLine(this, 12.0f, 6.5f, 12.0f, 12.0f);
                drawStroke(12.0f, 8.5f, 16.0f, 5.5f, 1.5f);
                drawStroke(12.0f, 8.5f, 9.0f, 11.0f, 1.5f);
                drawStroke(12.0f, 12.0f, 10.0f, 14.5f, 1.5f);
                drawStroke(12.0f, 12.0f, 14.0f, 14.5f, 1.5f);
                drawPolygon(false, 8.0f, 15.5f, 16.0f, 15.5f, 16.0f, 20.0f, 8.0f, 20.0f);
                drawLine(this, 5.0f, 21.0f, 19.0f, 21.0f);
                return;
            case 93:
                // Nests another icon at 0.8 scale, shifted down 5 units, then draws a plus
                // centered at (18.5, 6) at full scale.
                drawIconAt(IconType.Home, 0.0f, 5.0f, 0.8f);
                drawLine(this, 18.5f, 2.0f, 18.5f, 10.0f);
                drawLine(this, 14.5f, 6.0f, 22.5f, 6.0f);
                return;
            case 94:
                drawCircle(this, 7.0f, 12.0f, 4.0f);
                drawLine(this, 11.0f, 12.0f, 21.0f, 12.0f);
                drawLine(this, 17.5f, 12.0f, 17.5f, 16.0f);
                drawLine(this, 21.0f, 12.0f, 21.0f, 15.0f);
                return;
            case 95:
                drawPolygon(false, 9.5f, 3.0f, 14.5f, 3.0f, 18.5f, 14.0f, 5.5f, 14.0f);
                drawStroke(12.0f, 6.0f, 12.0f, 7.5f, 1.2f);
                drawStroke(12.0f, 10.0f, 12.0f, 11.5f, 1.2f);
                drawStroke(6.5f, 17.5f, 17.5f, 17.5f, 1.5f);
                drawStroke(9.0f, 21.0f, 15.0f, 21.0f, 1.5f);
                return;
            case 96:
                // Nests another icon at 0.6 scale at the origin, so it fills roughly the top-left
                // part of the grid, leaving room for the circle and lines at the lower right.
                drawIconAt(IconType.Snow, 0.0f, 0.0f, 0.6f);
                drawCircle(this, 16.5f, 17.5f, 3.5f);
                drawLine(this, 16.5f, 9.5f, 13.4f, 15.8f);
                drawLine(this, 16.5f, 9.5f, 19.6f, 15.8f);
                return;
            case 97:
                drawPolygon(false, 3.0f, 21.0f, 3.0f, 12.0f, 8.0f, 8.0f, 8.0f, 12.0f, 13.0f, 8.0f, 13.0f, 12.0f, 17.0f, 12.0f,
                        17.0f, 3.0f, 20.5f, 3.0f, 20.5f, 21.0f);
                drawStroke(6.0f, 16.5f, 8.5f, 16.5f, 1.5f);
                drawStroke(11.0f, 16.5f, 13.5f, 16.5f, 1.5f);
                return;
            case 98:
                drawPolygon(false, 2.0f, 6.0f, 22.0f, 6.0f, 22.0f, 18.0f, 2.0f, 18.0f);
                drawCircle(this, 12.0f, 12.0f, 3.0f);
                drawDot(5.5f, 12.0f, 1.0f, true);
                drawDot(18.5f, 12.0f, 1.0f, true);
                return;
            case 99:
                drawPolygon(false, 3.0f, 4.0f, 18.0f, 4.0f, 18.0f, 20.0f, 3.0f, 20.0f);
                drawPolyline(18.0f, 8.0f, 21.0f, 8.0f, 21.0f, 18.0f, 19.0f, 20.0f);
                drawStroke(6.0f, 8.0f, 15.0f, 8.0f, 2.5f);
                drawStroke(6.0f, 12.0f, 15.0f, 12.0f, 1.2f);
                drawStroke(6.0f, 14.5f, 15.0f, 14.5f, 1.2f);
                drawStroke(6.0f, 17.0f, 11.0f, 17.0f, 1.2f);
                return;
            case 100:
                drawPolygon(false, 3.0f, 8.0f, 21.0f, 8.0f, 21.0f, 20.0f, 3.0f, 20.0f);
                drawPolyline(9.0f, 8.0f, 9.0f, 5.0f, 15.0f, 5.0f, 15.0f, 8.0f);
                drawStroke(3.0f, 13.0f, 21.0f, 13.0f, 1.5f);
                drawStroke(12.0f, 11.5f, 12.0f, 14.5f, 2.5f);
                return;
            case 101:
                drawPolyline(13.0f, 7.0f, 13.0f, 3.0f, 4.0f, 3.0f, 4.0f, 21.0f, 13.0f, 21.0f, 13.0f, 17.0f);
                drawLine(this, 9.0f, 12.0f, 21.0f, 12.0f);
                drawPolyline(17.0f, 8.0f, 21.0f, 12.0f, 17.0f, 16.0f);
                return;
            case 102:
                drawPolygon(false, 12.0f, 2.0f, 16.5f, 8.0f, 18.5f, 13.0f, 17.5f, 18.0f, 14.5f, 21.0f, 9.5f, 21.0f, 6.5f, 18.0f,
                        5.5f, 13.0f, 8.0f, 8.5f, 10.0f, 12.0f);
                drawPolyline(12.0f, 13.0f, 14.0f, 16.5f, 12.0f, 19.0f, 10.0f, 16.5f, 12.0f, 13.0f);
                return;
            case 103:
                drawPolygon(false, 7.0f, 3.0f, 17.0f, 3.0f, 16.5f, 9.5f, 12.0f, 13.0f, 7.5f, 9.5f);
                drawArc(7.0f, 6.5f, 2.5f, 90.0f, 180.0f);
                drawArc(17.0f, 6.5f, 2.5f, -90.0f, 180.0f);
                drawLine(this, 12.0f, 13.0f, 12.0f, 17.0f);
                drawPolygon(false, 8.0f, 17.0f, 16.0f, 17.0f, 16.0f, 21.0f, 8.0f, 21.0f);
                return;
            case 104:
                drawPolyline(4.0f, 3.0f, 4.0f, 20.0f, 21.0f, 20.0f);
                drawPolyline(7.0f, 16.0f, 11.0f, 11.5f, 14.0f, 14.0f, 19.5f, 7.0f);
                drawPolyline(15.5f, 7.0f, 19.5f, 7.0f, 19.5f, 11.0f);
                return;
            case 105:
                drawPolyline(9.0f, 5.0f, 16.0f, 12.0f, 9.0f, 19.0f);
                return;
            default:
                // Reached only for an ordinal that has no case above.
                Errors.unreachable();
                return;
        }
    }

    /**
     * The child's offsets are this painter's transform applied to (x, y), so x and y are in this
     * painter's design units. The child's scale is the product of the two scales, and its stroke
     * width shrinks with it.
     */
    public final void drawIconAt(ToolIcon iconType, float x, float y, float scaleFactor) {
        // Example: this scale 2, offsets (10, 10), x 4, y 0, scaleFactor 0.5 gives child scale 1
        // and offsets (18, 10). The child's point (12, 12) then maps to (30, 22), which equals
        // this painter mapping (4 + 12 × 0.5, 0 + 12 × 0.5) = (10, 6).
        IconPainter2 iconPainter = new IconPainter2(this.canvas, this.scale * scaleFactor, (this.scale * x) + this.offsetX, (this.scale * y) + this.offsetY, this.paintKey);
        iconPainter.drawIcon(iconType);
    }

    // packs the scaled and offset point into one long, x in the high 32 bits and y in the low 32 bits
    public final long packPoint(float x, float y) {
        // Scale first, then offset, the same order used by drawPolygon, drawPolyline and drawWave,
        // so all primitives place points alike.
        float px = (this.scale * x) + this.offsetX;
        float py = (this.scale * y) + this.offsetY;
        // The mask keeps y's raw bits in the low half only. A negative y has a negative int bit
        // pattern, and without the mask the sign extension would fill the high 32 bits with ones
        // and overwrite x.
        return (((long) Float.floatToRawIntBits(px)) << 32) | (((long) Float.floatToRawIntBits(py)) & 4294967295L);
    }

    /**
     * The points are x, y pairs. There must be at least one pair and an even count; a count of
     * zero, or any odd count of three or more, makes an index run past the array end and throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void drawPolygon(boolean filled, float... points) {
        Path2 path = PathFactory.create();
        path.moveTo((this.scale * points[0]) + this.offsetX, (this.scale * points[1]) + this.offsetY);

        // Starts at index 2 because the first pair was used by moveTo, and reads two values per
        // step.
        for (int k2 = 2; k2 < points.length; k2 += 2) {
            path.lineTo((this.scale * points[k2]) + this.offsetX, (this.scale * points[k2 + 1]) + this.offsetY);
        }

        // Closing adds the edge from the last point back to the first, so callers never repeat the
        // starting point.
        path.close();
        if (filled) {
            // A filled polygon passes no stroke style; an outlined one passes the shared stroke.
            // Each passes its own mode constant.
            Canvas2.drawPath(this.canvas, path, this.paintKey, null, 60);
        } else {
            Canvas2 canvas = this.canvas;
            long paintKey = this.paintKey;
            StrokeStyle paint = this.stroke;
            Canvas2.drawPath(canvas, path, paintKey, paint, 52);
        }
    }

    /**
     * Builds the same path as drawPolygon, with the same even-count rule, but leaves it open and
     * always strokes it with the shared style.
     */
    public final void drawPolyline(float... points) {
        Path2 path = PathFactory.create();
        path.moveTo((this.scale * points[0]) + this.offsetX, (this.scale * points[1]) + this.offsetY);

        for (int k2 = 2; k2 < points.length; k2 += 2) {
            path.lineTo((this.scale * points[k2]) + this.offsetX, (this.scale * points[k2 + 1]) + this.offsetY);
        }

        Canvas2 canvas = this.canvas;
        long paintKey = this.paintKey;
        StrokeStyle paint = this.stroke;
        Canvas2.drawPath(canvas, path, paintKey, paint, 52);
    }

    /**
     * Draws an outlined board from x 2 to 22, from top down to top + height. Boards at least 5
     * units tall also get three 2-unit dashes at x 6, 11 and 16 on the vertical middle.
     */
    public final void drawSign(float top, float height) {
        float bottom = top + height;
        drawPolygon(false, 2.0f, top, 22.0f, top, 22.0f, bottom, 2.0f, bottom);

        if (height >= 5.0f) {
            for (Number number : (List<Number>) ListUtils.listOf(new Float[]{6.0f, 11.0f, 16.0f})) {
                float x = number.floatValue();
                // For top 16 and height 5 this gives 18.5. It does not depend on x, so every dash
                // shares the same height.
                float middleY = height / 2.0f + top;
                drawStroke(x, middleY, x + 2.0f, middleY, 1.2f);
            }
        }
    }

    /**
     * The speaker shape is fixed; only the number of arcs changes. A level of 0 or less draws no
     * arcs, and each level adds an arc 3.5 units wider.
     */
    public final void drawSignalBars(int level) {
        drawPolygon(false, 2.0f, 10.0f, 5.0f, 10.0f, 12.0f, 5.0f, 12.0f, 19.0f, 5.0f, 14.0f, 2.0f, 14.0f);
        drawStroke(5.0f, 14.0f, 6.5f, 18.5f, 2.0f);

        for (int k2 = 0; k2 < level; k2++) {
            // Each arc has a 80-degree sweep from -40, centered at (12, 12). Level 3 gives radii
            // 3.5, 7 and 10.5.
            drawArc(12.0f, 12.0f, (k2 * 3.5f) + 3.5f, -40.0f, 80.0f);
        }
    }

    /**
     * Both endpoints go through packPoint, and the width is scaled but never offset. A width of
     * 2.5 at scale 0.66 reaches the canvas as 1.65.
     */
    public final void drawStroke(float x1, float y1, float x2, float y2, float strokeWidth) {
        Canvas2.drawLine(this.canvas, this.paintKey, packPoint(x1, y1), packPoint(x2, y2), strokeWidth * this.scale, 1, 480);
    }

    /**
     * A post from y 12 to 22 under a rectangle spanning x 9.5 to 14.5 and y 2 to 12, with two
     * filled dots of radius 1.2 at y 5 and 9. The icons that use it add one or two bases from
     * drawBase.
     */
    public final void drawTap() {
        drawStroke(12.0f, 12.0f, 12.0f, 22.0f, 2.0f);
        drawPolygon(false, 9.5f, 2.0f, 14.5f, 2.0f, 14.5f, 12.0f, 9.5f, 12.0f);
        drawDot(12.0f, 5.0f, 1.2f, true);
        drawDot(12.0f, 9.0f, 1.2f, true);
    }

    // horizontal wave made of quadratic segments of at most 4.5 units, alternating above and below y
    public final void drawWave(float y, float startX, float endX) {
        Path2 path = PathFactory.create();
        float scale = this.scale;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        // The baseline is mapped once; every segment ends back on it, so the wave never drifts.
        float baseY = y * scale + offsetY;
        path.moveTo(startX * scale + offsetX, baseY);
        boolean up = true;
        float segmentEnd;
        // startX is reused as the loop cursor. If startX is not below endX, no segment is added
        // and only the starting point is drawn.
        for (; startX < endX; startX = segmentEnd) {
            // Segments are 4.5 units long, and the last one is cut at endX. From 6 to 18 this
            // gives 6 to 10.5, then 10.5 to 15, then 15 to 18, a final segment only 3 units wide.
            segmentEnd = Math.min(4.5f + startX, endX);
            float controlX = (startX + segmentEnd) / 2.0f * scale + offsetX;
            // The control point sits at the segment's x midpoint, 2.5 units above y on the first
            // segment and below y on the next, alternating after that. For y 8 the control heights
            // go 5.5, 10.5, 5.5, 10.5.
            float controlY = (up ? y - 2.5f : 2.5f + y) * scale + offsetY;
            float endPointX = segmentEnd * scale + offsetX;
            path.internalPath.quadTo(controlX, controlY, endPointX, baseY);
            up = !up;
        }
        StrokeStyle paint = this.stroke;
        Canvas2.drawPath(this.canvas, path, this.paintKey, paint, 52);
    }

    /**
     * The arguments come in the order canvas, scale, offsetX, offsetY, paintKey, which differs
     * from the field order.
     */
    public IconPainter2(Canvas2 canvas, float scale, float offsetX, float offsetY, long paintKey) {
        this.canvas = canvas;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.paintKey = paintKey;
        // The width is computed from the scale already stored, so the outline width tracks the
        // painter's scale, for example 1.32 for a child at scale 0.66.
        this.stroke = new StrokeStyle(2.0f * this.scale, 0.0f, 1, 1, null, 18);
    }
}
