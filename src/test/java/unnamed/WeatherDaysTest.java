package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The tick loop's daily weather (Weather.startDay = AppHelpers.simulateTurn with its cell rules,
 * RowRangeTask; AppHelpers.updateRainfall; Weather.endDay) runs on a generated world, and two
 * worlds made from the same seed live the same weather day for day, as every side of a game in
 * lockstep must.
 */
public class WeatherDaysTest {
    static WorldMap runDays(int days) {
        WorldMap world = new WorldMap(new GridSize(64, 64, 7L, 1950, Region2.MARITIMES, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
        for (int i = 0; i < days; i++) {
            world.tickCounter += world.ticksPerDay();
            Weather.startDay(world, world.day());
            AppHelpers.updateRainfall(world);
            Weather.endDay(world);
        }
        return world;
    }

    @Test
    public void sameSeedGivesTheSameWeather() {
        WorldMap a = runDays(60);
        WorldMap b = runDays(60);
        CellGrid weather = a.regionTracker;
        // The rain's moving average starts at -1 and is set on the first day.
        assertTrue(weather.rainAverage >= 0);
        long soil = 0;
        for (byte value : weather.scores) {
            soil += value & 0xff;
        }
        assertTrue(soil > 0);
        for (Object system : weather.systems) {
            assertTrue(((Entity) system).ttl > 0);
        }
        assertArrayEquals(weather.water, b.regionTracker.water);
        assertArrayEquals(weather.values, b.regionTracker.values);
        assertArrayEquals(weather.scores, b.regionTracker.scores);
        assertEquals(weather.systems.size(), b.regionTracker.systems.size());
        assertEquals(a.checksum(), b.checksum());
    }
}
