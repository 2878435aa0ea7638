package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A station's page lists the trains calling there, each with its load over what it can carry: for a
 * train, its cars' capacity (TrainConsist.sumForOffset), here the imported engine's 60 seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StationRowCapacityTest {
    @Test
    public void aStationsRowShowsItsTrainsLoadOverItsSeats() throws Exception {
        MultiStore previous = Registry.storage;
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 4242L, 1850, Region2.MIXED, 28, 3, 2, 0),
                new Callbacks(Arrays.asList(PackLoader.getBasePack(), PackImportTest.importEngine())), true);
        // TrainPassengersTest's line along Bellerive's street: a depot at its west end, two stations.
        made.apply(new TrackAction(0, 14, 9, 22, 9, 0, false, 0, 0));
        for (int direction = 0; direction < 4 && made.depots.isEmpty(); direction++) {
            made.apply(new DepotAction(0, 13, 9, direction, 0));
        }
        made.apply(new StationAction(0, 16, 9));
        made.apply(new StationAction(0, 21, 9));
        int engine = 0;
        while (!"Loco".equals(((CatalogEntry) made.callbacks.catalog.get(engine)).name)) {
            engine++;
        }
        made.apply(new BuyTrainAction(0, 0, engine, -1, 0, 0, 1, false));
        made.apply(new RouteAction(0, 0, 0, Arrays.asList(0, 1)));
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            // The station's page (a tap on it with Inspect): the train's row reads its load over its seats.
            Station station = (Station) made.stations.get(0);
            BoardInspectTest.tapAt(activity, station.x, station.y);
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("0 / 60"));
        } finally {
            BoardInspectTest.stop();
            Registry.storage = previous;
        }
    }
}
