package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * With an imported pack's ferry (80 passengers) in the game, a shipyard and two docks placed on the
 * shores of Bellerive's lake by the Water group's kinds, the ferry bought from the yard's panel and
 * given both docks in its details (each case's start), then started: it sails out of its yard (the
 * ships' tick, as a road vehicle leaves its depot), takes on the passengers waiting at the docks and
 * is paid for them. Inspect on a dock opens the dock's page, with the ferry.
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

    MultiStore previous;
    WorldMap made;
    BoardInspectTest.BoardActivity activity;
    Track ship;

    @Before
    public void ferryWithBothDocks() throws Exception {
        previous = Registry.storage;
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        made = new WorldMap(new GridSize(64, 64, 4242L, 1850, Region2.MIXED, 28, 3, 2, 0),
                new Callbacks(Arrays.asList(PackLoader.getBasePack(), importFerry())), true);
        activity = BoardInspectTest.start(made);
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
        ship = (Track) made.ships.get(0);
        DepotPurchaseTest.settle();
        DepotPurchaseTest.tapText(activity, "Ship 1  In depot");
        DepotPurchaseTest.tapText(activity, "Edit");
        DetailsOrdersTest.addStops(activity, made, ship.orders);
    }

    @After
    public void stop() {
        BoardInspectTest.stop();
        Registry.storage = previous;
    }

    @Test
    public void aStartedFerrySailsBetweenTwoDocksCarriesPassengersAndEarns() throws Exception {
        DetailsOrdersTest.reveal(activity, "Start");
        DepotPurchaseTest.tapText(activity, "Start");
        // Forty days at most.
        int end = made.currentDate() + 40;
        while (ship.income <= 0 && made.currentDate() < end) {
            DepotPurchaseTest.settle();
        }
        assertFalse("it left its yard", ship.inDepot);
        assertTrue("it was paid for the passengers it carried: " + ship.income, ship.income > 0);
    }

    // The ship's card closed (a tap on the scrim beside it), Inspect on the second dock opens its page
    // (the port lookup's marker in the board's selection panel), with the ferry that calls there.
    @Test
    public void inspectOnADockOpensItsPageWithTheFerry() throws Exception {
        BoardToolTest.drag(activity.view, 2, 350, 2, 350);
        BoardInspectTest.tapAt(activity, 23, 10);
        DepotPurchaseTest.settle();
        List<String> texts = DepotPurchaseTest.texts(activity);
        assertTrue(texts.toString(), texts.contains(((Station) made.stations.get(1)).name) && texts.contains("Ship 1"));
    }
}
