package unnamed;

import java.util.ArrayList;

/**
 * The moving weather in the form a save keeps it (SaveCodec): four per-cell layers, four values
 * and the fronts (Front) crossing the map. The world's weather is WorldMap.regionTracker; a save
 * takes it over before writing (readFrom) and hands it back after reading (writeTo): standing
 * water as rain, snow as snow, soil moisture as clouds and frost as wind; the wind, the rain's
 * average, the day's weather kind and the temperature anomaly as windX, windY, season and
 * temperature; each weather system (Entity) as a front.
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

    public void readFrom(CellGrid grid) {
        copy(grid.water, this.rain);
        copy(grid.values, this.snow);
        copy(grid.scores, this.clouds);
        copy(grid.weights, this.wind);
        this.windX = grid.wind;
        this.windY = grid.rainAverage;
        this.season = grid.weatherKind;
        this.temperature = grid.anomaly;
        this.fronts.clear();
        for (Object o : grid.systems) {
            Entity system = (Entity) o;
            this.fronts.add(new Front(system.x, system.y, system.vx, system.vy, system.radius, system.precipitation,
                    system.temperatureEffect, system.ttl, system.type, !system.cold));
        }
    }

    public void writeTo(CellGrid grid) {
        copy(this.rain, grid.water);
        copy(this.snow, grid.values);
        copy(this.clouds, grid.scores);
        copy(this.wind, grid.weights);
        grid.wind = this.windX;
        grid.rainAverage = this.windY;
        grid.weatherKind = this.season;
        grid.anomaly = this.temperature;
        grid.systems.clear();
        for (Object o : this.fronts) {
            Front front = (Front) o;
            grid.systems.add(new Entity(front.kind, front.x, front.y, front.dx, front.dy, front.radius, front.strength, front.age,
                    front.life, !front.warm));
        }
    }

    // Both sides have one entry a cell.
    private static void copy(byte[] from, byte[] to) {
        System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
    }
}
