package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base pack gives a bus (its one vehicle model), so a rival with money joins two busy towns
 * by road on the base pack alone, as it does with any pack holding a bus.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePackBusTest {
    @Test
    public void rivalBuysTheBasePacksBuses() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap host = RivalRoadLinkTest.world(PackLoader.getBasePack());
        Group2 rival = (Group2) host.economies.get(0);

        new LockstepSync(host).advance(host.ticksPerDay());

        assertEquals("it runs one road link", 1, rival.criteria.size());
        assertEquals("with two buses", 2, host.agents.size());
    }
}
