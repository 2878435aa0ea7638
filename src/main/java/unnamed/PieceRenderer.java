/*
 * Draws grid cells and track pieces onto a canvas in an isometric projection, with each point
 * raised by bilinearly sampled map height. Each drawing call maps cell-relative coordinates to
 * screen points through toScreenX and toScreenY, builds its shape in the one shared path and draws
 * it, so one call must finish before the next begins. drawPiece samples a centre line into the
 * reusable vertices buffer and uses it both for a filled band and for two outline strokes. The
 * rotate helpers remap side and direction indices by the grid's current rotation.
 */
package unnamed;

public final class PieceRenderer {

    public float boardOffsetX;
    public float boardOffsetY;
    public final WorldMap viewport;
    public final CameraState grid;
    public final float cellSize;
    public final float halfCell;
    public final float quarterCell;

    // One path is reused by every drawCell / drawPiece call.
    public final Path2 path = PathFactory.create();
    // Point and tangent of the curve at one sample.
    public final double[] scratch;
    // Four floats per sample: x, y, tangent x, tangent y.
    public float[] vertices;

    public PieceRenderer(WorldMap viewport, CameraState grid, float cellSize) {
        this.viewport = viewport;
        this.grid = grid;
        this.cellSize = cellSize;
        this.halfCell = cellSize / 2f;
        this.quarterCell = cellSize / 4f;
        this.scratch = new double[4];
        this.vertices = new float[0];
    }

    // Projects world coordinates onto the screen, lifting points by the terrain height.
    public final float toScreenX(float x, float y) {
        // Grid x minus grid y gives the horizontal screen axis. For example, grid (3, 1) with
        // cellSize 32 lands 64 px right of boardOffsetX.
        return boardOffsetX + (grid.gridX(x, y) - grid.gridY(x, y)) * cellSize;
    }

    public final float toScreenY(float x, float y) {
        // Grid x plus grid y, scaled by half a cell, gives the row. Height times a quarter cell is
        // then subtracted, so higher terrain draws further up the screen.
        return boardOffsetY
                + (grid.gridX(x, y) + grid.gridY(x, y)) * halfCell
                - MapHeights.sampleBilinear(viewport, x, y) * quarterCell;
    }

    public final void drawCell(CanvasScope canvas, int cellX, int cellY, long paint) {
        // Outline of one grid cell.
        path.reset();
        // The corner offsets walk the corners (0,0), (1,0), (1,1), (0,1) in order around the cell,
        // and close then joins the last corner back to the first.
        final float[] dx = {0, 1, 1, 0};
        final float[] dy = {0, 0, 1, 1};
        for (int i = 0; i < 4; i++) {
            final float gx = cellX + dx[i], gy = cellY + dy[i];
            final float screenX = toScreenX(gx, gy);
            final float screenY = toScreenY(gx, gy);
            if (i == 0) {
                path.moveTo(screenX, screenY);
            } else {
                path.lineTo(screenX, screenY);
            }
        }
        path.close();
        CanvasScope.drawPathWithDefaults(canvas, path, paint, null, 60);
    }

    public final void drawPiece(
            CanvasScope canvas, int cellX, int cellY, int pieceBits,
            long fillPaint, long outlinePaint, BezierCurve curve
    ) {
        int directions;

        // Each piece bit maps to a packed pair of side indices. Any other value, including several
        // bits at once, logs a warning and draws nothing.
        switch (pieceBits) {
            case 1: directions = 4; break;
            case 2: directions = 14; break;
            case 32: directions = 12; break;
            case 4: directions = 2; break;
            case 16: directions = 13; break;
            case 8: directions = 6; break;
            default:
                Logger.warn("Not a piece: ", pieceBits);
                return;
        }

        // Curved pieces get one segment plus eight per unit of curve length, clamped to 2..9. A
        // length of 0.5 gives 4, so 5 segments and 6 samples; straight pieces use one segment.
        int segments = curve == null
                ? 1
                : 1 + CommonUtils.coerceInInt((int) (curve.totalLength() * 8.0), 2, 9);
        // The buffer only grows, holding four floats for each of segments + 1 samples, so it is
        // reused across calls once it is large enough.
        if (vertices.length < (segments + 1) * 4) {
            vertices = new float[(segments + 1) * 4];
        }

        for (int i = 0; i <= segments; i++) {
            if (curve == null) {
                // Straight piece: the low two bits pick the start side, the rest the end side.
                final int start = directions & 3;
                final int end = directions >> 2;
                final float startX = (start == 0 ? 0 : start == 1 ? 4 : 2) / 4f;
                final float startY = (start == 2 ? 0 : start == 3 ? 4 : 2) / 4f;
                final float endX = (end == 0 ? 0 : end == 1 ? 4 : 2) / 4f;
                final float endY = (end == 2 ? 0 : end == 3 ? 4 : 2) / 4f;
                final float differenceX = endX - startX, differenceY = endY - startY;
                final float length = (float) Math.sqrt(
                        differenceX * differenceX + differenceY * differenceY
                );
                vertices[i * 4] = cellX + (i == 0 ? startX : endX);
                vertices[i * 4 + 1] = cellY + (i == 0 ? startY : endY);
                vertices[i * 4 + 2] = differenceX / length;
                vertices[i * 4 + 3] = differenceY / length;
            } else {
                // Samples are spaced evenly by arc length, from 0 at i = 0 to the full length at i
                // = segments, and the curve writes point then tangent into scratch.
                curve.pointAndTangent(
                        curve.forwardTag,
                        curve.totalLength() * i / segments,
                        scratch
                );
                vertices[i * 4] = cellX + (float) scratch[0];
                vertices[i * 4 + 1] = cellY + (float) scratch[1];
                vertices[i * 4 + 2] = (float) scratch[2];
                vertices[i * 4 + 3] = (float) scratch[3];
            }
        }

        path.reset();

        // Fill: a band around the centre line, offset along the normal on each side.
        for (int part = 0; part <= segments; part++) {
            // Left edge: the point moves 0.2 cell along the normal (-ty, tx) of the tangent, and z
            // is that offset y coordinate.
            final float x = vertices[part * 4] - vertices[part * 4 + 3] * 0.2f,
                    y = vertices[part * 4 + 1],
                    z = vertices[part * 4 + 2] * 0.2f + y;

            final float screenX = toScreenX(x, z);
            final float screenY = toScreenY(x, z);
            if (part == 0) {
                path.moveTo(screenX, screenY);
            } else {
                path.lineTo(screenX, screenY);
            }
        }

        // The right edge is walked back from the last sample to the first, offset 0.2 cell the
        // other way, so the polygon closes into one band 0.4 cell wide.
        for (int part = segments; 0 <= part; part--) {
            final float x = vertices[part * 4] + vertices[part * 4 + 3] * 0.2f,
                    y = vertices[part * 4 + 1] - vertices[part * 4 + 2] * 0.2f;

            final float screenX = toScreenX(x, y);
            final float screenY = toScreenY(x, y);

            path.lineTo(screenX, screenY);
        }
        path.close();
        CanvasScope.drawPathWithDefaults(canvas, path, fillPaint, null, 60);

        // Outline: one line on each side of the centre line, at least 1 px wide.
        final float[] sides = new float[] { -0.09f, 0.09f };
        // The same normal offset at 0.09 cell on either side gives two strokes inside the filled
        // band, drawn as one line per segment between consecutive samples.
        for (float side : sides) {
            for (int part = 0; part < segments; part++) {
                final float wallSideX = vertices[part * 4] - vertices[part * 4 + 3] * side,
                        wallSideY = vertices[part * 4 + 1] + vertices[part * 4 + 2] * side,
                        screenX = toScreenX(wallSideX, wallSideY),
                        screenY = toScreenY(wallSideX, wallSideY);
                final float nextWallSideX = vertices[part * 4 + 4] - vertices[part * 4 + 7] * side,
                        nextWallSideY = vertices[part * 4 + 5] + vertices[part * 4 + 6] * side,
                        nextScreenX = toScreenX(nextWallSideX, nextWallSideY),
                        nextScreenY = toScreenY(nextWallSideX, nextWallSideY);

                // Points are packed as x in the high and y in the low 32 bits.
                final long start = (long) Float.floatToRawIntBits(screenX) << 32
                        | Float.floatToRawIntBits(screenY) & 0xffffffffL;
                final long end = (long) Float.floatToRawIntBits(nextScreenX) << 32
                        | Float.floatToRawIntBits(nextScreenY) & 0xffffffffL;
                // For example, cellSize 32 gives a 2 px stroke, while cellSize 8 gives 0.5 and is
                // raised to 1.
                final float width = cellSize / 16f;
                CanvasScope.drawLineWithDefaults(
                        canvas, outlinePaint,
                        start, end,
                        width < 1.0f ? 1.0f : width,
                        null, 496
                );
            }
        }
    }

    // Maps a side index (0..3) to the side seen at the view's rotation.
    public final int rotate4(int side) {
        return switch (grid.rotation) {
            case 0 -> side;
            case 1 -> switch (side) {
                case 0 -> 2;
                case 1 -> 3;
                case 2 -> 1;
                default -> 0;
            };
            // Rotation 2 swaps sides in pairs: 0 with 1, and 2 with 3.
            case 2 -> side ^ 1;
            default -> switch (side) {
                case 0 -> 3;
                case 2 -> 0;
                case 3 -> 1;
                default -> 2;
            };
        };
    }

    public final int rotateDirection8(int direction) {
        // Each rotation step advances a direction by two of eight. Rotation 3 turns direction 7
        // into (6 + 7) % 8 = 5.
        return (grid.rotation * 2 + direction) % 8;
    }

    public final int rotateDirection16(int direction) {
        // Same scheme with sixteen directions and four per rotation step. Rotation 1 turns 14 into
        // 18 % 16 = 2.
        return (grid.rotation * 4 + direction) % 16;
    }
}
