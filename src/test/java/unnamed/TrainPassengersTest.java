package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * With an imported pack's engine (60 passengers) in the game, a line built on the board by the
 * user's taps (the Rail tool's drag, the Depot and Stations kinds' taps by the houses of a town), the
 * engine bought from the depot's panel and given both stations in its details, then started: the
 * train takes on the passengers waiting there and is paid for them where it sets them down
 * (Stations.serveStop: the stop rules every vehicle kind shares).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainPassengersTest {
    @Test
    public void aTrainBetweenTwoStationsCarriesPassengersAndEarns() throws Exception {
        MultiStore previous = Registry.storage;
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 4242L, 1850, Region2.MIXED, 28, 3, 2, 0),
                new Callbacks(Arrays.asList(PackLoader.getBasePack(), PackImportTest.importEngine())), true);
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            // Days pass at the time bar's fourth speed (three taps on Speed).
            for (int i = 0; i < 3; i++) {
                DetailsOrdersTest.tapButton(activity, "Speed", 0);
            }
            // Bellerive's houses lie on both sides of its main street: track along row 9 from 14 to 22, dragged with
            // the Rail tool from the board's middle, over cell 14 as BoardInspectTest.tapAt centres it, to where 22 is drawn.
            DetailsOrdersTest.tapButton(activity, "Rail", 0);
            float lift = Renderer2.sampleBilinear(made, 14.5F, 9.5F) / 4.0F;
            Camera look = new Camera(64, 64);
            look.cameraX = 14.5F - lift;
            look.cameraY = 9.5F - lift;
            BoardInspectTest.focus.setValue(new Pair2(look.cameraX, look.cameraY));
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            float width = activity.view.getWidth();
            float height = activity.view.getHeight();
            BoardToolTest.drag(activity.view, width / 2f, height / 2f, look.toScreenX(22.5F, 9.5F, width),
                    look.toScreenY(22.5F, 9.5F, Renderer2.sampleBilinear(made, 22.5F, 9.5F), height));
            for (int i = 0; i < 100 && made.getTrackBits(22, 9) == 0; i++) {
                DepotPurchaseTest.settle();
            }
            // A depot at its west end, stations by each side of the street.
            DetailsOrdersTest.tapButton(activity, "Depot", 0);
            BoardInspectTest.tapAt(activity, 13, 9);
            DetailsOrdersTest.tapButton(activity, "Stations", 0);
            BoardInspectTest.tapAt(activity, 16, 9);
            BoardInspectTest.tapAt(activity, 21, 9);
            for (int i = 0; i < 100 && (made.stations.size() < 2 || made.depots.isEmpty()); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(2, made.stations.size());
            // Inspect on the depot opens its panel, which buys the engine; the train's details give it both
            // stations as orders, and Start.
            DetailsOrdersTest.tapButton(activity, "Inspect", 0);
            DepotPurchaseTest.openDepot(activity, (Depot) made.depots.get(0), "Loco  Buy for");
            DepotPurchaseTest.tapText(activity, "Loco  Buy for");
            for (int i = 0; i < 100 && made.trains.isEmpty(); i++) {
                DepotPurchaseTest.settle();
            }
            TrainConsist train = (TrainConsist) made.trains.get(0);
            DepotPurchaseTest.settle();
            DepotPurchaseTest.tapText(activity, "Train 1  In depot");
            DetailsOrdersTest.addStops(activity, made, train.orderQueue);
            DetailsOrdersTest.reveal(activity, "Start");
            DepotPurchaseTest.tapText(activity, "Start");
            // Forty days at most.
            int end = made.currentDate() + 40;
            int carried = 0;
            while (train.income <= 0 && made.currentDate() < end) {
                DepotPurchaseTest.settle();
                carried = Math.max(carried, FleetRules.loadOf(train));
            }
            assertTrue("it took passengers on", carried > 0);
            assertTrue("it was paid for them: " + train.income, train.income > 0);
        } finally {
            BoardInspectTest.stop();
            Registry.storage = previous;
        }
    }
}
