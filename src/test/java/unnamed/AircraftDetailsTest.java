package unnamed;

import static org.junit.Assert.assertNull;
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
 * With an imported pack's biplane (8 passengers) in the game, two strips built by the Air tool's
 * taps by Notre-Dame-de-Grâce and Glenford, the biplane bought from the first one's panel and given
 * both in its details: Start sends it out of its hangar, and Stop, To depot and Sell are the
 * airport traffic's actions too (AirportTraffic.handleCommand: 0, 2 and 4). In flight its card
 * reads its speed in km/h.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AircraftDetailsTest {
    // Imports (PackManager.installPack, as Add pack does) a pack holding one biplane for 8 passengers.
    static MenuEvent importBiplane() throws Exception {
        return PackImportTest.importVehicle("Air", "{\"\": \"\", \"kind\": \"aircraft\", \"name\": {\"en\": \"Biplane\"}, \"from\": 1900, "
                + "\"until\": 2100, \"speed\": 160, \"power\": 300, \"weight\": 2, \"cost\": 1000, \"running\": 10, \"length\": 4, "
                + "\"carries\": \"passengers\", \"capacity\": 8, \"life\": 20, \"reliability\": 90, \"runway\": \"strip\"}");
    }

    MultiStore previous;
    WorldMap made;
    BoardInspectTest.BoardActivity activity;
    Aircraft plane;

    // The board on a world of 1950 without seasons (a strip takes no landing in deep snow), the strips built,
    // the biplane bought, given both strips as its orders in its details and started there.
    @Before
    public void started() throws Exception {
        previous = Registry.storage;
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        made = new WorldMap(new GridSize(64, 64, 4242L, 1950, Region2.MIXED, 28, 3, 2, 0, 0, false, true, 1, 0, false, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false, 2, false, false, false, false, false, false),
                new Callbacks(Arrays.asList(PackLoader.getBasePack(), importBiplane())), true);
        activity = BoardInspectTest.start(made);
        for (int i = 0; i < 3; i++) {
            DetailsOrdersTest.tapButton(activity, "Speed", 0);
        }
        DetailsOrdersTest.tapButton(activity, "Air", 0);
        BoardInspectTest.tapAt(activity, 48, 11);
        BoardInspectTest.tapAt(activity, 28, 40);
        for (int i = 0; i < 100 && made.airports.size() < 2; i++) {
            DepotPurchaseTest.settle();
        }
        DetailsOrdersTest.tapButton(activity, "Inspect", 0);
        BoardInspectTest.tapAt(activity, 48, 11);
        DepotPurchaseTest.tapText(activity, "Biplane  Buy for");
        for (int i = 0; i < 100 && made.aircraft.isEmpty(); i++) {
            DepotPurchaseTest.settle();
        }
        DepotPurchaseTest.settle();
        DepotPurchaseTest.tapText(activity, "Aircraft 1  In depot");
        plane = (Aircraft) made.aircraft.get(0);
        DetailsOrdersTest.addStops(activity, made, plane.candidates);
        DetailsOrdersTest.reveal(activity, "Start");
        DepotPurchaseTest.tapText(activity, "Start");
    }

    @After
    public void stop() {
        BoardInspectTest.stop();
        Registry.storage = previous;
    }

    @Test
    public void aStartedBiplaneFliesBetweenTwoStripsCarriesAndEarns() throws Exception {
        int end = made.currentDate() + 40;
        int carried = 0;
        int shown = 0;
        while (plane.balance <= 0 && made.currentDate() < end) {
            DepotPurchaseTest.settle();
            carried = Math.max(carried, FleetRules.loadOf(plane));
            // In the air its card reads its speed in km/h, up to the model's 160 (not in the kept 1/65536 of
            // 2700 km/h); it taxis at 5120 of those, above its top speed.
            if (plane.isMoving()) {
                List<String> texts = DepotPurchaseTest.texts(activity);
                shown = Math.max(shown, Integer.parseInt(texts.get(texts.indexOf("Speed") + 1)));
            }
        }
        assertTrue("its card shows its speed in km/h: " + shown, shown > 0 && shown <= 160);
        assertTrue("it took passengers on", carried > 0);
        assertTrue("it was paid for them: " + plane.balance, plane.balance > 0);
    }

    @Test
    public void aBiplaneSentToItsHangarIsSoldThereForItsValue() throws Exception {
        StreamState company = (StreamState) made.companies.get(0);
        // Once it flies, To depot sends it back to its hangar, where Sell sells it.
        for (int i = 0; i < 100 && plane.phase != 2; i++) {
            DepotPurchaseTest.settle();
        }
        DetailsOrdersTest.reveal(activity, "To depot");
        DepotPurchaseTest.tapText(activity, "To depot");
        for (int i = 0; i < 200 && !plane.isPaused; i++) {
            DepotPurchaseTest.settle();
        }
        RefusalTest.waitFor(DepotPurchaseTest.root(activity).getRoot(), "Sell");
        DetailsOrdersTest.reveal(activity, "Sell");
        long before = company.baseTime;
        DepotPurchaseTest.tapText(activity, "Sell");
        for (int i = 0; i < 100 && made.aircraft.get(0) != null; i++) {
            DepotPurchaseTest.settle();
        }
        assertNull("it was sold", made.aircraft.get(0));
        assertTrue("for its value: " + (company.baseTime - before), company.baseTime > before);
    }
}
