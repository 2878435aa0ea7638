package unnamed;

import java.util.Arrays;

/**
 * The weather as the airport rules read it (WorldMap.distanceField): the wind speed (km/h) and
 * its direction, one of eight (AirportTraffic.dirX/dirY), and per cell the snow lying on land, the
 * ice on water and how wet the ground is, 0..255. update works them out once a day from the seed,
 * the day and the region's winter (WorldMap.getDensity, snow depth 0..4); with weather off all
 * stay 0. Once the tick loop lives the days' weather (GameState.regionTracker, Weather), its
 * snow, frost, soil moisture and wind take their place.
 */
public final class VisibilityConfig extends DistanceField {
    public int windSpeed;
    public int windDir;
    public final byte[] snowDepth;
    public final byte[] iceMap;
    /** Per cell how wet the ground is, 0..255, from the rain of the last week (WeatherUtils). */
    public final byte[] wetness;
    // The per-cell fields under the names the pack rules read them by (MetricValueCalculator's
    // "wet", "snow" and "ice").
    public final byte[] direction;
    public final byte[] speed;
    public final byte[] gust;
    // The days of rain the ground's wetness sums, and the wetness at which mud begins.
    private static final int WET_DAYS = 8;
    private static final int MUD_FROM = 85;
    // The day the values are for; -1 until the first update.
    private int day;

    public VisibilityConfig(int cells) {
        this.snowDepth = new byte[cells];
        this.iceMap = new byte[cells];
        this.wetness = new byte[cells];
        this.direction = this.wetness;
        this.speed = this.snowDepth;
        this.gust = this.iceMap;
        // The train movement's names (DistanceField): the snow a train ploughs through (trains
        // clear it), the wet rails, and the wind it runs in (the day's wind speed on every cell).
        this.strengths = this.snowDepth;
        this.directions = this.wetness;
        this.gusts = new byte[cells];
        this.day = -1;
    }

    /**
     * Mostly a breeze below 64; one day in sixteen a gale adds 40. Snow is 10 a depth level of the
     * region's winter, plus the cell's height; water holds as much ice instead.
     */
    public void update(WorldMap world) {
        int today = world.getDay();
        if (today == this.day) {
            return;
        }
        this.day = today;
        if (!world.config.weatherEnabled) {
            this.windSpeed = 0;
            this.windDir = 0;
            Arrays.fill(this.snowDepth, (byte) 0);
            Arrays.fill(this.iceMap, (byte) 0);
            Arrays.fill(this.wetness, (byte) 0);
            Arrays.fill(this.gusts, (byte) 0);
            return;
        }
        long value = WeatherUtils.hash(world.seedHash, today, -1, -1);
        int speed = (int) (value & 63);
        if ((value >>> 8 & 15) == 0) {
            speed += 40;
        }
        this.windSpeed = speed;
        this.windDir = (int) (value >>> 16 & 7);
        Arrays.fill(this.gusts, (byte) speed);
        int depth = world.getDensity();
        int width = world.config.width;
        int height = world.config.height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cell = world.toIndex(x, y);
                int amount = depth == 0 ? 0 : Math.min(depth * 10 + world.heightAt(x, y), 255);
                boolean water = world.isWater(x, y);
                this.snowDepth[cell] = (byte) (water ? 0 : amount);
                this.iceMap[cell] = (byte) (water ? amount : 0);
            }
        }
        // Rain falls alike over blocks of 16 by 16 cells; the ground keeps half of what it held
        // each day, so a week back is all that still shows.
        for (int blockY = 0; blockY * 16 < height; blockY++) {
            for (int blockX = 0; blockX * 16 < width; blockX++) {
                int wet = 0;
                for (int back = WET_DAYS - 1; back >= 0; back--) {
                    wet = wet / 2 + WeatherUtils.precipitationOn(world, today - back, blockX * 16, blockY * 16) * 8;
                }
                int amount = Math.min(wet, 255);
                for (int y = blockY * 16; y < Math.min(blockY * 16 + 16, height); y++) {
                    for (int x = blockX * 16; x < Math.min(blockX * 16 + 16, width); x++) {
                        this.wetness[world.toIndex(x, y)] = (byte) (world.isWater(x, y) ? 0 : amount);
                    }
                }
            }
        }
        CellGrid days = world.regionTracker;
        if (days != null && days.rainAverage >= 0) {
            // Once the tick loop lives the days' weather (Weather.startDay), its layers are what
            // is read here: the snow lying on land, frost on water as ice, the soil's moisture as
            // the wetness, and its wind and the way it blows.
            for (int cell = 0; cell < this.snowDepth.length; cell++) {
                boolean water = world.isWater(cell % width, cell / width);
                this.snowDepth[cell] = water ? 0 : days.values[cell];
                this.iceMap[cell] = water ? days.weights[cell] : 0;
                this.wetness[cell] = water ? 0 : days.scores[cell];
            }
            this.windSpeed = days.wind;
            Arrays.fill(this.gusts, (byte) Math.min(days.wind, 255));
            // The wind blows the way the system covering the map's centre most moves.
            int best = 0;
            for (Object entry : days.systems) {
                Entity system = (Entity) entry;
                int cover = system.weightAt(width / 2, height / 2);
                if (cover > best && (system.vx != 0 || system.vy != 0)) {
                    best = cover;
                    for (int dir = 0; dir < 8; dir++) {
                        if (AirportTraffic.dirX[dir] == Integer.signum(system.vx) && AirportTraffic.dirY[dir] == Integer.signum(system.vy)) {
                            this.windDir = dir;
                        }
                    }
                }
            }
        }
        // The company's snow works keep the snow off the track they guard.
        SnowRules.shelter(world, this.snowDepth);
    }

    /** The day's weather has been lived (Weather.endDay): the values are worked out again. */
    public void refresh(WorldMap world) {
        this.day = -1;
        update(world);
    }

    /**
     * How muddy a cell is, 0..255: ground wet through (wetness past a third of its scale, stretched
     * back over 0..255); none on water or under snow.
     */
    public static int getShadeLevel(WorldMap world, int cell) {
        VisibilityConfig weather = world.distanceField;
        weather.update(world);
        if (weather.snowDepth[cell] != 0) {
            return 0;
        }
        int wet = weather.wetness[cell] & 0xff;
        return wet <= MUD_FROM ? 0 : (wet - MUD_FROM) * 255 / (255 - MUD_FROM);
    }
}
