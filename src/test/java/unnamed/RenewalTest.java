package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Renewal through the world's own actions: with a pack of two buses, the company's rule renews the
 * old model with the new one and the bus's autorenew is on (Command15 code 7); running its stops it
 * goes to its garage in time and comes out as the new model, keeping its orders, its owner paying
 * the new price less the old one's resale value; a save keeps the rule and the autorenew. A company
 * short of money is told instead (news_renew_failed) and keeps its bus.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalTest {
    static final int PLAYER = BusOrdersTest.PLAYER;
    static ArrayList packs;

    @Test
    public void busWithAutorenewIsRenewedAndPaid() throws Exception {
        WorldMap world = world();
        LockstepSync sync = new LockstepSync(world);
        int id = runningBus(world, sync);
        ItemMeasureState old = (ItemMeasureState) world.agents.get(id);
        StreamState company = (StreamState) world.companies.get(PLAYER);
        // A save (what a joining player gets) keeps the company's rule and the bus's autorenew.
        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(world, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                for (Object pack : packs) {
                    if (((PackData) pack).ref().equals(packRef)) {
                        return pack;
                    }
                }
                return null;
            }
        });
        LinkEntry rule = (LinkEntry) ((StreamState) joined.companies.get(PLAYER)).queue.get(0);
        assertEquals(Arrays.asList(1, 0, 1, -1), Arrays.asList(rule.kind, rule.fromId, rule.toId, rule.groupId));
        assertTrue(((ItemMeasureState) joined.agents.get(id)).autoRenew);
        for (int tick = 0; tick < 150 * world.ticksPerDay() && world.agents.get(id) == old; tick++) {
            long spent = company.ledger[1];
            long cost = CostScaling.scaleByFactorI(world, world.callbacks.getArea(1).value) - AgentMovement.getWaitPenalty(world, old);
            sync.advance(1);
            if (world.agents.get(id) != old) {
                assertEquals("the renewal is paid", -cost, company.ledger[1] - spent);
            }
        }
        ItemMeasureState renewed = (ItemMeasureState) world.agents.get(id);
        assertTrue("it was renewed", renewed != old);
        assertEquals(1, renewed.getModel());
        assertEquals(world.getDay(), renewed.boughtDay, 1);
        assertEquals(old.orders, renewed.orders);
        assertTrue(renewed.autoRenew);
    }

    /**
     * From the board: a bus's card (opened from its garage) turns its autorenew on and its details
     * (the card's Edit) set the company's rule renewing the bus with the coach, each through the
     * world's commands.
     */
    @Test
    @Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailsTurnRenewalOn() throws Exception {
        packs();
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0), PackSet.build(packs), true);
        StreamState company = (StreamState) made.companies.get(0);
        company.baseTime = 10000000L;
        Depot garage = DepotPurchaseTest.placeGarage(made);
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, 0, -1, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            // The bus's card (DetailsOrdersTest.openCard): its Autorenew turns it on, its Edit opens its details.
            DetailsOrdersTest.openCard(activity, garage);
            DepotPurchaseTest.tapText(activity, "Autorenew");
            for (int i = 0; i < 100 && !bus.autoRenew; i++) {
                DepotPurchaseTest.settle();
            }
            assertTrue(bus.autoRenew);
            DepotPurchaseTest.tapText(activity, "Edit");
            DepotPurchaseTest.tapText(activity, "Replace: Coach");
            for (int i = 0; i < 100 && company.queue.isEmpty(); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(1, RouteUtil.findLinkedIndex(company, 1, bus.groupId, 0));
        } finally {
            BoardInspectTest.stop();
        }
    }

    @Test
    public void companyShortOfMoneyIsToldAndKeepsItsBus() throws Exception {
        WorldMap world = world();
        LockstepSync sync = new LockstepSync(world);
        int id = runningBus(world, sync);
        ItemMeasureState old = (ItemMeasureState) world.agents.get(id);
        StreamState company = (StreamState) world.companies.get(PLAYER);
        company.minimumCash = company.baseTime + 1_000_000L;
        int subject = 1 << 24 | id;
        for (int day = 0; day < 150 && !told(world, subject); day++) {
            sync.advance(world.ticksPerDay());
        }
        assertTrue("its owner was told", told(world, subject));
        assertTrue(world.agents.get(id) == old);
        assertEquals(0, old.getModel());
    }

    static boolean told(WorldMap world, int subject) {
        for (Object entry : world.news) {
            if (((Notice) entry).kind == 28 && ((Notice) entry).subject == subject) {
                return true;
            }
        }
        return false;
    }

    /**
     * The world of RivalRoadLinkTest (two busy towns its rival joins by road on its first day) over
     * the base pack and the coach's, with breakdowns on: vehicles visit their depots only then.
     */
    static WorldMap world() throws Exception {
        packs();
        return RivalRoadLinkTest.world(packs, true);
    }

    /** The base pack and a pack of a coach: the base pack's bus under another name and price. */
    static void packs() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        LinkedHashMap files = new LinkedHashMap();
        for (Object name : PackLoader.REQUIRED_FILES) {
            files.put(name, ChunkEncoder.encode((String) name));
        }
        String bus = new String((byte[]) files.get("vehicles.json"), StandardCharsets.UTF_8);
        files.put("vehicles.json", bus.replace("\"Bus\"", "\"Coach\"").replace("\"cost\": 1000", "\"cost\": 1500").getBytes(StandardCharsets.UTF_8));
        files.put("houses.json", "{\"houses\": []}".getBytes(StandardCharsets.UTF_8));
        files.put("industries.json", "{\"industries\": []}".getBytes(StandardCharsets.UTF_8));
        packs = new ArrayList();
        packs.add(PackLoader.getBasePack());
        packs.add(PackLoader.parsePack(files, true, true));
    }

    /**
     * A bus of the old model with stops in two towns, running, its autorenew on and the company's
     * rule renewing the old model with the coach: its id.
     */
    static int runningBus(WorldMap world, LockstepSync sync) {
        sync.advance(world.ticksPerDay());
        Group2 rival = (Group2) world.economies.get(0);
        Criteria link = (Criteria) rival.criteria.get(0);
        int fromCell = ((Number) ((CellInfo) world.stations.get(link.fromPoint)).cells.get(0)).intValue();
        int toCell = ((Number) ((CellInfo) world.stations.get(link.toPoint)).cells.get(0)).intValue();
        int first = BusOrdersTest.stopNear(world, fromCell, toCell);
        int second = BusOrdersTest.stopNear(world, toCell, fromCell);
        int depot = BusOrdersTest.garageNear(world, fromCell);
        assertEquals(2, world.callbacks.areas.size());
        int id = world.agents.size();
        world.apply(new RoadVehiclePurchaseAction(PLAYER, depot, 0, -1, 1, false));
        ItemMeasureState vehicle = (ItemMeasureState) world.agents.get(id);
        world.apply(new Command15(PLAYER, id, 1, new int[] {first, second}));
        assertEquals(Arrays.asList(first, second), vehicle.orders);
        if (!vehicle.running) {
            world.apply(new Command15(PLAYER, id, 0, new int[0]));
        }
        world.apply(new TransferAction(PLAYER, 1, 0, 1, -1, false));
        world.apply(new Command15(PLAYER, id, 7, new int[0]));
        assertTrue(vehicle.autoRenew);
        assertFalse(((StreamState) world.companies.get(PLAYER)).queue.isEmpty());
        return id;
    }
}
