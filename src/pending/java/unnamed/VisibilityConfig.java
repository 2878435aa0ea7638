package unnamed;

import java.util.Arrays;

/**
 * The weather as the airport rules read it (WorldMap.distanceField): the wind speed (km/h) and
 * its direction, one of eight (AirportTraffic.dirX/dirY), and per cell the snow lying on land and
 * the ice on water, 0..255. update works them out once a day from the seed, the day and the
 * region's winter (WorldMap.getDensity, snow depth 0..4); with weather off all stay 0.
 */
public final class VisibilityConfig {
    public int windSpeed;
    public int windDir;
    public final byte[] snowDepth;
    public final byte[] iceMap;
    // The day the values are for; -1 until the first update.
    private int day;

    public VisibilityConfig(int cells) {
        this.snowDepth = new byte[cells];
        this.iceMap = new byte[cells];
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
            return;
        }
        long value = WeatherUtils.hash(world.seedHash, today, -1, -1);
        int speed = (int) (value & 63);
        if ((value >>> 8 & 15) == 0) {
            speed += 40;
        }
        this.windSpeed = speed;
        this.windDir = (int) (value >>> 16 & 7);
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
    }
}
