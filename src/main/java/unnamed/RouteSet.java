package unnamed;

import java.util.ArrayList;

/**
 * A rival's planned network (Group2.network): the cells of each line it means to build, in the
 * order it lays them. A save keeps it as a count and one cell array a line (GameUtil.readRouteSet,
 * writeRouteSet).
 */
public final class RouteSet {
    public final ArrayList lines = new ArrayList();

    /** Reads a network as write gives it; more lines than bytes left stops the load. */
    public static RouteSet read(SaveReader reader, WorldMap game) {
        long count = reader.readVarint();
        if (0L > count || count > reader.remaining()) {
            SelectionAdjuster.throwStateError("too many planned lines");
            return null;
        }
        int cells = game.getWidth() * game.getHeight();
        RouteSet network = new RouteSet();
        for (int k = 0; k < (int) count; k++) {
            int[] line = reader.readBoundedIntArray(reader.remaining() / 4L);
            for (int cell : line) {
                if (cell < 0 || cell >= cells) {
                    SelectionAdjuster.throwStateError("a planned line off the map");
                    return null;
                }
            }
            network.lines.add(line);
        }
        return network;
    }

    public static void write(BufferWriter writer, RouteSet network) {
        writer.writeVarint(network.lines.size());
        for (Object line : network.lines) {
            writer.writeSignedInts((int[]) line);
        }
    }
}
