package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A rival plans on its planning day (RivalPlanner.planMoves): with money it joins two busy towns by
 * road, a stop at each, a garage and two buses serving both stops, all through the world's own
 * actions, and a player reading the world back from the host's save checksums like the host; a
 * rival that can pay for none of it builds nothing.
 */
public class RivalRoadLinkTest {
    static final MenuEvent PACK = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
            new ArrayList(), new ArrayList(Arrays.asList(new SpritePair("bus", null, TransportMode.ROAD, null, null, null, 1900, 2100,
                    60, 150, 10, 1000L, 10L, 4, Arrays.asList("passengers"), 30, null, "bus", null, null, null, null, null, 20, 90, null,
                    null, null, null, null, null, null, null))),
            new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(), new ArrayList());

    /** A generated world with one rival, the two nearest towns ten or more cells apart busy, the rival at the first. */
    static WorldMap world() throws Exception {
        return world(PACK);
    }

    static WorldMap world(MenuEvent pack) throws Exception {
        ArrayList packs = new ArrayList();
        packs.add(pack);
        return world(packs, false);
    }

    /** The same over the given packs, with breakdowns on or off. */
    static WorldMap world(ArrayList packs, boolean breakdowns) throws Exception {
        GridSize settings = Dimensions.of(256, 256, 11L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, breakdowns, true, 1, 1, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false);
        WorldMap world = new WorldMap(settings, PackSet.build(packs), true);
        Town home = null;
        Town other = null;
        int best = Integer.MAX_VALUE;
        for (Object a : world.towns) {
            for (Object b : world.towns) {
                Town first = (Town) a;
                Town second = (Town) b;
                int distance = Math.max(Math.abs(first.x - second.x), Math.abs(first.y - second.y));
                if (first.id < second.id && distance >= 10 && distance < best) {
                    best = distance;
                    home = first;
                    other = second;
                }
            }
        }
        assertNotNull(home);
        Group2 rival = (Group2) world.economies.get(0);
        rival.anchorIds = home.id;
        home.passengers = 100;
        other.passengers = 100;
        rival.nextPlanTick = world.getTickBlock();
        return world;
    }

    @Test
    public void rivalWithMoneyJoinsTwoTownsByBus() throws Exception {
        WorldMap host = world();
        Group2 rival = (Group2) host.economies.get(0);
        StreamState company = (StreamState) host.companies.get(rival.companyId);
        long cash = company.baseTime;

        new LockstepSync(host).advance(host.ticksPerDay());

        assertEquals("it runs one road link", 1, rival.criteria.size());
        Criteria link = (Criteria) rival.criteria.get(0);
        assertEquals(rival.anchorIds, link.fromId);
        CellInfo from = (CellInfo) host.stations.get(link.fromPoint);
        CellInfo to = (CellInfo) host.stations.get(link.toPoint);
        assertEquals(rival.companyId, from.owner);
        assertEquals(rival.companyId, to.owner);
        assertTrue("its stops are joined by road", RivalPlanner.isReachable(((Number) from.cells.get(0)).intValue(),
                ((Number) to.cells.get(0)).intValue(), host));
        assertEquals(rival.companyId, ((Group) host.depots.get(link.via)).owner);
        int buses = 0;
        for (Object entry : host.agents) {
            ItemMeasureState vehicle = (ItemMeasureState) entry;
            if (vehicle != null && vehicle.index == rival.companyId) {
                assertEquals(Arrays.asList(link.fromPoint, link.toPoint), vehicle.orders);
                assertTrue(vehicle.running);
                buses++;
            }
        }
        assertEquals(2, buses);
        assertTrue("it paid for them", company.baseTime < cash);

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return PACK;
            }
        });
        assertEquals(host.checksum(), joined.checksum());
    }

    @Test
    public void rivalThatCannotPayBuildsNothing() throws Exception {
        WorldMap host = world();
        Group2 rival = (Group2) host.economies.get(0);
        StreamState company = (StreamState) host.companies.get(rival.companyId);
        // No cash, and borrowed up to the limit.
        company.baseTime = 0L;
        company.elapsed = CharClassifier.getTimeBudget(host);
        int stations = host.stations.size();

        new LockstepSync(host).advance(host.ticksPerDay());

        assertTrue(rival.criteria.isEmpty());
        assertEquals(stations, host.stations.size());
        assertTrue(host.depots.isEmpty());
        assertTrue(host.agents.isEmpty());
        for (byte owner : host.roadOwners) {
            assertTrue("no road of its own is laid before the money is there", owner != rival.companyId);
        }
    }
}
