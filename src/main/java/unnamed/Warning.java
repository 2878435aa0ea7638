package unnamed;

import java.util.ArrayList;

/** One crash: the vehicles lost (Sample2), the cell and the day it happened, and the people killed. */
public final class Warning {
    public final ArrayList victims;
    public final int tile;
    public final int day;
    public final int deaths;

    public Warning(ArrayList victims, int tile, int day, int deaths) {
        this.victims = victims;
        this.tile = tile;
        this.day = day;
        this.deaths = deaths;
    }
}
