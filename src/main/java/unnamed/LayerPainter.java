package unnamed;

/**
 * The board's painter (TileLayerRenderer's painter, which the first commit's board hands the map
 * with the layers of its Overlays panel): over the map tiles, each layer the settings hold on draws
 * the cells in view. Grid outlines each cell (when cells are at least 4 pixels); Heights tints the
 * ground by its level, low green to high white; Snow tints the cells under snow, deeper whiter;
 * Track (the condition layer) tints each track cell by its wear, from new (green, wear 0, as laying or repair leaves it) to
 * worn (red, the wear the tiles shade darkest at); Reserved
 * track marks the cells the trains hold (the snapshot's reservedCells, which the worker takes while
 * the layer is on). Cells further out than a few pixels are drawn in blocks, so a whole map costs a
 * few thousand shapes.
 */
public final class LayerPainter implements ComposeFunction {
    public final GameSettings settings;
    public final ContentSlot3 snapshot;

    public LayerPainter(GameSettings settings, ContentSlot3 snapshot) {
        this.settings = settings;
        this.snapshot = snapshot;
    }

    static boolean on(ParcelableMutableState layer) {
        return Boolean.TRUE.equals(layer.getValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Canvas2 scope = (Canvas2) obj;
        DrawInfo info = (DrawInfo) obj2;
        boolean grid = on(settings.grid);
        boolean heights = on(settings.heights);
        boolean snow = on(settings.snow);
        boolean track = on(settings.condition);
        boolean reserved = settings.isReserved();
        if (!(grid || heights || snow || track || reserved) || !(info.world instanceof WorldMap)) {
            return Unit.INSTANCE;
        }
        WorldMap world = (WorldMap) info.world;
        Camera camera = info.camera;
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        int mapWidth = world.config.width;
        int mapHeight = world.config.height;
        // A block of step cells a side is at least 4 pixels across.
        int step = Math.max(1, (int) Math.ceil(4.0F / Math.max(camera.zoom, 0.01F)));
        float margin = 2.0F * step * camera.zoom + 8.0F * camera.zoom;
        Path2 path = new Path2();
        float[] xs = new float[4];
        float[] ys = new float[4];
        byte[] snowDepth = world.distanceField.snowDepth;
        for (int y = 0; y < mapHeight; y += step) {
            for (int x = 0; x < mapWidth; x += step) {
                int cell = world.toIndex(x, y);
                long fill = 0L;
                if (heights) {
                    int level = world.getX(x, y) + world.getX(Math.min(x + step, mapWidth), y) + world.getX(x, Math.min(y + step, mapHeight))
                            + world.getX(Math.min(x + step, mapWidth), Math.min(y + step, mapHeight));
                    fill = blend(0xff2e7d32, 0xffffffff, level / 96.0F, 0x70);
                }
                if (snow && snowDepth[cell] != 0) {
                    fill = Color2.fromArgb(Math.min(0xc0, 0x40 + (snowDepth[cell] & 0xff)) << 24 | 0xe3f2fd);
                }
                if (track && world.trackBits[cell] != 0) {
                    fill = blend(0xff43a047, 0xffd32f2f, (world.trackWear[cell] & 0xff) / 200.0F, 0xb0);
                }
                if (fill == 0L && !grid) {
                    continue;
                }
                if (!corners(world, camera, x, y, step, width, height, margin, xs, ys)) {
                    continue;
                }
                if (fill != 0L) {
                    path.reset();
                    path.moveTo(xs[0], ys[0]);
                    for (int i = 1; i < 4; i++) {
                        path.lineTo(xs[i], ys[i]);
                    }
                    path.close();
                    Canvas2.drawPath(scope, path, fill, null, 8);
                }
                if (grid && step == 1 && camera.zoom >= 4.0F) {
                    long line = Color2.fromArgb(0x60000000);
                    Canvas2.drawLine(scope, line, Renderer.pack(xs[0], ys[0]), Renderer.pack(xs[1], ys[1]), 1.0F, 0, 0x30);
                    Canvas2.drawLine(scope, line, Renderer.pack(xs[0], ys[0]), Renderer.pack(xs[3], ys[3]), 1.0F, 0, 0x30);
                }
            }
        }
        if (reserved) {
            Object frame = snapshot.invoke();
            if (frame instanceof FrameResult) {
                for (int cell : ((FrameResult) frame).reservedCells) {
                    if (cell >= 0 && cell < mapWidth * mapHeight && corners(world, camera, cell % mapWidth, cell / mapWidth, 1, width, height,
                            margin, xs, ys)) {
                        path.reset();
                        path.moveTo(xs[0], ys[0]);
                        for (int i = 1; i < 4; i++) {
                            path.lineTo(xs[i], ys[i]);
                        }
                        path.close();
                        Canvas2.drawPath(scope, path, Color2.fromArgb(0xa0ffa000), null, 8);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    // The block's four corners on the screen at their heights; false when it lies out of view.
    static boolean corners(WorldMap world, Camera camera, int x, int y, int step, float width, float height, float margin,
            float[] xs, float[] ys) {
        int x1 = Math.min(x + step, world.config.width);
        int y1 = Math.min(y + step, world.config.height);
        int[] cx = {x, x1, x1, x};
        int[] cy = {y, y, y1, y1};
        boolean seen = false;
        for (int i = 0; i < 4; i++) {
            float vx = camera.viewX(cx[i], cy[i]);
            float vy = camera.viewY(cx[i], cy[i]);
            xs[i] = camera.toScreenX(vx, vy, width);
            ys[i] = camera.toScreenY(vx, vy, world.heightAt(cx[i], cy[i]), height);
            seen |= xs[i] > -margin && xs[i] < width + margin && ys[i] > -margin && ys[i] < height + margin;
        }
        return seen;
    }

    // from to to by t (0..1), at the given alpha.
    static long blend(int from, int to, float t, int alpha) {
        float f = Math.max(0.0F, Math.min(1.0F, t));
        int r = (int) (((from >> 16) & 0xff) * (1.0F - f) + ((to >> 16) & 0xff) * f);
        int g = (int) (((from >> 8) & 0xff) * (1.0F - f) + ((to >> 8) & 0xff) * f);
        int b = (int) ((from & 0xff) * (1.0F - f) + (to & 0xff) * f);
        return Color2.fromArgb(alpha << 24 | r << 16 | g << 8 | b);
    }
}
