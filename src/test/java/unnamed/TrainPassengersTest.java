package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A train of an imported pack's engine (60 passengers) between two stations by the houses of a town,
 * given both as orders and started, takes on the passengers waiting there and is paid for them where
 * it sets them down (Stations.serveStop: the stop rules every vehicle kind shares).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainPassengersTest {
    @Test
    public void aTrainBetweenTwoStationsCarriesPassengersAndEarns() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap world = new WorldMap(new GridSize(64, 64, 4242L, 1850, Region2.MIXED, 28, 3, 2, 0),
                PackSet.build(new ArrayList(Arrays.asList(PackLoader.getBasePack(), PackImportTest.importEngine()))), 4);
        // Bellerive's houses lie on both sides of its main street: a line along row 9 with a station
        // by each side and a depot at its west end.
        world.apply(new TrackAction(0, 14, 9, 22, 9, 0, false, 0, 0));
        world.apply(new StationAction(0, 16, 9));
        world.apply(new StationAction(0, 21, 9));
        world.apply(new DepotAction(0, 13, 9, 1, 0));
        assertEquals(2, world.stations.size());
        world.apply(new BuyTrainAction(0, 0, world.callbacks.catalog.size() - 1, -1, 0, -1, 1, false));
        TrainConsist train = (TrainConsist) world.trains.get(0);
        world.apply(new Command48(0, train.trainId, 1, new int[] {0, 1}));
        world.apply(new FleetServiceAction(0, 0, train.trainId, true));
        LockstepSync sync = new LockstepSync(world);
        int carried = 0;
        for (int day = 0; day < 40; day++) {
            sync.advance(world.ticksPerDay());
            carried = Math.max(carried, FleetRules.loadOf(train));
        }
        assertTrue("it took passengers on", carried > 0);
        assertTrue("it was paid for them: " + train.income, train.income > 0);
    }
}
