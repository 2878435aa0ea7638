package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * With an imported pack's ferry (80 passengers) in the game, a shipyard and two docks placed on the
 * shores of Bellerive's lake by the Water group's kinds, the ferry bought from the yard's panel and
 * given both docks in its details, then started: it sails out of its yard (the ships' tick, as a road
 * vehicle leaves its depot), takes on the passengers waiting at the docks and is paid for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShipSailsTest {
    // Imports (PackManager.installPack, as Add pack does) a pack holding one ferry for 80 passengers.
    static MenuEvent importFerry() throws Exception {
        return PackImportTest.importVehicle("Water", "{\"\": \"\", \"kind\": \"ship\", \"name\": {\"en\": \"Ferry\"}, \"from\": 1800, \"until\": 2100, "
                + "\"speed\": 40, \"power\": 1000, \"weight\": 100, \"cost\": 1000, \"running\": 10, \"length\": 8, "
                + "\"carries\": \"passengers\", \"capacity\": 80, \"life\": 30, \"reliability\": 90}");
    }

    @Test
    public void aStartedFerrySailsBetweenTwoDocksCarriesPassengersAndEarns() throws Exception {
        MultiStore previous = Registry.storage;
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 4242L, 1850, Region2.MIXED, 28, 3, 2, 0),
                new Callbacks(Arrays.asList(PackLoader.getBasePack(), importFerry())), true);
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            for (int i = 0; i < 3; i++) {
                DetailsOrdersTest.tapButton(activity, "Speed", 0);
            }
            // The lake east of Bellerive: two docks on its west shore by the houses, the yard on its east shore.
            DetailsOrdersTest.tapButton(activity, "Water", 0);
            DetailsOrdersTest.tapButton(activity, "Dock", 0);
            BoardInspectTest.tapAt(activity, 23, 13);
            BoardInspectTest.tapAt(activity, 23, 10);
            DetailsOrdersTest.tapButton(activity, "Shipyard", 0);
            BoardInspectTest.tapAt(activity, 27, 10);
            for (int i = 0; i < 100 && (made.stations.size() < 2 || made.depots.isEmpty()); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(2, made.stations.size());
            DetailsOrdersTest.tapButton(activity, "Inspect", 0);
            DepotPurchaseTest.openDepot(activity, (Depot) made.depots.get(0), "Ferry  Buy for");
            DepotPurchaseTest.tapText(activity, "Ferry  Buy for");
            for (int i = 0; i < 100 && made.ships.isEmpty(); i++) {
                DepotPurchaseTest.settle();
            }
            Track ship = (Track) made.ships.get(0);
            DepotPurchaseTest.settle();
            DepotPurchaseTest.tapText(activity, "Ship 1  In depot");
            DepotPurchaseTest.tapText(activity, "Edit");
            DetailsOrdersTest.addStops(activity, made, ship.orders);
            DetailsOrdersTest.reveal(activity, "Start");
            DepotPurchaseTest.tapText(activity, "Start");
            // Forty days at most.
            int end = made.currentDate() + 40;
            while (ship.income <= 0 && made.currentDate() < end) {
                DepotPurchaseTest.settle();
            }
            assertFalse("it left its yard", ship.inDepot);
            assertTrue("it was paid for the passengers it carried: " + ship.income, ship.income > 0);
        } finally {
            BoardInspectTest.stop();
            Registry.storage = previous;
        }
    }
}
