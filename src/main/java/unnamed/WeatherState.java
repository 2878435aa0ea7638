package unnamed;

import java.util.ArrayList;

/**
 * The moving weather a save keeps (SaveCodec): per cell the cloud, rain, snow and wind levels,
 * the prevailing wind, the season and temperature, and the fronts (Front) crossing the map.
 */
public final class WeatherState {
    public final byte[] clouds;
    public final byte[] rain;
    public final byte[] snow;
    public final byte[] wind;
    public int windX;
    public int windY;
    public int season;
    public int temperature;
    public final ArrayList fronts = new ArrayList();

    public WeatherState(int cells) {
        this.clouds = new byte[cells];
        this.rain = new byte[cells];
        this.snow = new byte[cells];
        this.wind = new byte[cells];
    }
}
