package unnamed;

import java.util.ArrayList;

/**
 * One stop of a line: the station, the platforms trains may use and the dwell time in ticks (0 for
 * the default).
 */
public final class LineStop {
    public final int station;
    public final ArrayList platforms;
    public int dwell;

    public LineStop(int station) {
        this.station = station;
        this.dwell = 0;
        this.platforms = new ArrayList();
    }
}
