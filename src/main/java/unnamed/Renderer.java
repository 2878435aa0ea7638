package unnamed;

import java.util.List;

/**
 * Draws the fleets of a world snapshot (FrameResult) over the map tiles: each train, road vehicle,
 * ship and aircraft at the cell it is on, lifted by the ground there, as the tile layer's camera
 * shows it. The art holds no vehicle sprites, so each vehicle is a plain block in its fleet's
 * colour, half as dark while it stands still.
 */
public abstract class Renderer {
    // Trains, road vehicles, ships, aircraft.
    private static final int[] FLEET_COLOURS = {0xffd03030, 0xff3060e0, 0xff20a0a0, 0xffe0c020};

    public static final void draw(Canvas2 scope, GameMap world, Camera camera, RouteCache art, FrameResult frame) {
        List[] fleets = {frame.games, frame.players, frame.enemies, frame.items};
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        float side = Math.max(3.0F, camera.zoom / 2.0F);
        for (int kind = 0; kind < fleets.length; kind++) {
            for (Object entry : fleets[kind]) {
                FleetRow row = (FleetRow) entry;
                int colour = row.running ? FLEET_COLOURS[kind] : (FLEET_COLOURS[kind] >> 1 & 0x7f7f7f | 0xff000000);
                float boardX = row.x + 0.5F;
                float boardY = row.y + 0.5F;
                float viewX = camera.viewX(boardX, boardY);
                float viewY = camera.viewY(boardX, boardY);
                float ground = Renderer2.sampleBilinear((WorldMap) world, boardX, boardY);
                float x = camera.toScreenX(viewX, viewY, width);
                float y = camera.toScreenY(viewX, viewY, ground, height);
                Canvas2.drawRect(scope, Color2.fromArgb(colour), pack(x - side / 2.0F, y - side), pack(side, side), null, 0);
            }
        }
    }

    static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
