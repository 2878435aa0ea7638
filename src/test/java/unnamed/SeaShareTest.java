package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The new-game screen's sea setting (the percent it puts in GridSize.terrainType): a world made with
 * it has about that share of its land corners under water, from none to most of the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class SeaShareTest {
    static float waterShare(int seaPercent) {
        WorldMap world = new WorldMap(new GridSize(64, 64, 777L, 1950, Region2.MIXED, seaPercent, 0, 0, 0), new Callbacks(new ArrayList()), true);
        int water = 0;
        for (byte height : world.heights) {
            if (height == 0) {
                water++;
            }
        }
        return (float) water / world.heights.length;
    }

    @Test
    public void theSeaSettingSetsTheShareOfWater() {
        float none = waterShare(0);
        float some = waterShare(28);
        float most = waterShare(68);
        assertTrue("0 % sea: " + none, none < 0.02f);
        assertTrue("28 % sea: " + some, some > 0.2f && some < 0.36f);
        assertTrue("68 % sea: " + most, most > 0.6f && most < 0.76f);
    }
}
