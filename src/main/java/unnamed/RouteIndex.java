package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lines that call at each station: station id to the list of line ids, in line order. Built
 * from the world's lines; dropped and built again when the lines change.
 */
public final class RouteIndex extends HashMap {
    public RouteIndex(WorldMap world) {
        for (Object entry : world.lines) {
            Line line = (Line) entry;
            for (Object item : line.stops) {
                Integer station = ((LineStop) item).station;
                ArrayList lines = (ArrayList) get(station);
                if (lines == null) {
                    lines = new ArrayList();
                    put(station, lines);
                }
                if (!lines.contains(line.id)) {
                    lines.add(line.id);
                }
            }
        }
    }
}
