package unnamed;

/**
 * Draws the overlay of a world snapshot (FrameResult) over the map: a marker on each station cell
 * of the company's active lines, brighter the more lines call there.
 */
public abstract class OverlayRenderer {
    public static final void draw(Canvas2 scope, GameMap world, Camera camera, FrameResult frame) {
        int[] cells = frame.routeCells;
        if (cells == null) {
            return;
        }
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        int mapWidth = world.config.width;
        float radius = Math.max(2.0F, camera.zoom / 3.0F);
        for (int i = 0; i < cells.length; i++) {
            float boardX = cells[i] % mapWidth + 0.5F;
            float boardY = cells[i] / mapWidth + 0.5F;
            float viewX = camera.viewX(boardX, boardY);
            float viewY = camera.viewY(boardX, boardY);
            float ground = Renderer2.sampleBilinear((WorldMap) world, boardX, boardY);
            int lines = frame.routeCounts[i];
            int alpha = Math.min(255, 96 + lines * 48);
            Canvas2.drawCircle(scope, Color2.fromArgb(alpha << 24 | 0xffffff), radius,
                    Renderer.pack(camera.toScreenX(viewX, viewY, width), camera.toScreenY(viewX, viewY, ground, height)), null, 0);
        }
    }
}
