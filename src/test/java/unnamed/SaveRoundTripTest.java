package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import org.junit.Test;

/** A world saved by SaveCodec reads back with its time, companies, map layers, weather and trains. */
public class SaveRoundTripTest {
    private static SpritePair model(String id, TransportMode kind) {
        return new SpritePair(id, null, kind, null, null, null, 1900, 2100, 80, 100, 10, 1000L, 10L, 4,
                null, 20, null, null, null, null, null, null, null, 20, 90, null, null, null, null, null, null, null, null);
    }

    @Test
    public void aSavedWorldReadsBack() throws Exception {
        ArrayList vehicles = new ArrayList();
        vehicles.add(model("loco", TransportMode.ENGINE));
        vehicles.add(model("coach", TransportMode.WAGON));
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), vehicles, new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(), new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        Callbacks set = PackSet.build(packs);
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), set, false);
        world.apply(new JoinAction(world.companies.size(), "Alpha Rail"));
        world.tickCounter = 6400L;
        world.roads[130] = 3;
        // the weather: snow on a cell and a shower cell drifting over the map
        world.regionTracker.values[5] = 7;
        world.regionTracker.systems.add(new Entity(2, 300, 400, 5, -6, 9, 40, 3, 77, true));
        // an engine and two coaches, sent to station 7
        TrainConsist train = new TrainConsist(set, 0, 0, 0, 1, 2, -1, -1, null, 256);
        train.label = "Express";
        train.getOrderQueue().add(7);
        world.provinces.add(train);

        // flags 4: a full save, not a template; the one saved pack reference resolves to the pack
        byte[] data = SaveCodec.saveGame(world, 4);
        WorldMap loaded = SaveCodec.readSave(data, new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(6400L, loaded.tickCounter);
        assertEquals("Alpha Rail", ((StreamState) loaded.companies.get(loaded.companies.size() - 1)).label);
        assertEquals(3, loaded.roads[130]);
        assertEquals(7, loaded.regionTracker.values[5]);
        assertEquals(77, ((Entity) loaded.regionTracker.systems.get(0)).ttl);
        TrainConsist back = (TrainConsist) loaded.provinces.get(0);
        assertEquals("Express", back.label);
        assertEquals(3, back.wagons.size());
        assertEquals(7, ((Number) back.getOrders().get(0)).intValue());
    }
}
