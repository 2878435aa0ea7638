/*
 * Sets up a world from one pack with five vehicle models, joins a company, gives it three depots
 * by hand and buys one vehicle of each kind through world.apply. It then checks the world's
 * vehicle lists and that the company's money dropped. The world is saved with SaveCodec.saveGame
 * and read back with a resolver that always returns the same pack. The read copy must hold the
 * same train, road vehicles and ship, and checksum like a second read of the same bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import org.junit.Test;

/**
 * A train, a bus, a truck and a ship bought through the world's commands are the vehicles the
 * tick, the save and the checksum read: the world saves, reads back with them, and checksums alike.
 */
public class FleetPurchaseSaveTest {
    /**
     * Every argument but the id, transport mode and optional single cargo is fixed, so the five
     * models differ only in those three.
     */
    private static SpritePair model(String id, TransportMode kind, String cargo) {
        return new SpritePair(id, null, kind, null, null, null, 1900, 2100, 80, 100, 10, 1000L, 10L, 4,
                cargo == null ? null : new ArrayList(Arrays.asList(cargo)), 20, null, null, null, null, null, null, null, 20, 90,
                null, null, null, null, null, null, null, null);
    }

    @Test
    public void boughtVehiclesSaveReadBackAndChecksum() throws Exception {
        ArrayList vehicles = new ArrayList(Arrays.asList(model("loco", TransportMode.ENGINE, null),
                model("coach", TransportMode.WAGON, "passengers"), model("bus", TransportMode.ROAD, "passengers"),
                model("lorry", TransportMode.ROAD, "coal"), model("ferry", TransportMode.SHIP, "passengers")));
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), vehicles, new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(), new ArrayList());
        Callbacks set = PackSet.build(new ArrayList(Arrays.asList(pack)));
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), set, false);
        // The new company takes the next index, which is also the owner slot passed to every
        // action below.
        int slot = world.companies.size();
        world.apply(new JoinAction(slot, "Alpha Lines"));
        StreamState company = (StreamState) world.companies.get(slot);
        // Enough money for all four purchases; the later check that it dropped shows they were
        // charged.
        company.baseTime = 10000000L;
        // A rail depot, a garage and a shipyard of the company (Group state 0, 1, 2).
        int[] cells = {130, 260, 390};
        for (int state = 0; state < 3; state++) {
            world.depots.add(new Group(state, slot, cells[state], 0, state));
            world.depotIndex.put(cells[state], state);
        }

        world.apply(new BuyTrainAction(slot, 0, 0, 1, 2, -1, 1, false));
        world.apply(new RoadVehiclePurchaseAction(slot, 1, 2, -1, 1, false));
        world.apply(new RoadVehiclePurchaseAction(slot, 1, 3, -1, 1, false));
        world.apply(new ShipPurchaseAction(slot, 2, 4, -1, 1, false));
        // Trains land in provinces, road vehicles in agents and ships in ships.
        assertEquals(1, world.provinces.size());
        assertEquals(2, world.agents.size());
        assertEquals(1, world.ships.size());
        assertTrue(company.baseTime < 10000000L);
        world.checksum();

        // Resolves every pack reference to the one pack, so the read world rebuilds from the same
        // models.
        Command packs = new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        };
        byte[] data = SaveCodec.saveGame(world, 4);
        WorldMap loaded = SaveCodec.readSave(data, packs);

        TrainConsist train = (TrainConsist) loaded.provinces.get(0);
        assertEquals("an engine and two coaches", 3, train.wagons.size());
        assertEquals(slot, train.getOwner());
        assertTrue(train.inDepot);
        ItemMeasureState bus = (ItemMeasureState) loaded.agents.get(0);
        ItemMeasureState lorry = (ItemMeasureState) loaded.agents.get(1);
        // The bus and lorry read back 2 and 3, the indices of their models in vehicles that were
        // passed to the purchases.
        assertEquals(2, bus.slot);
        assertEquals(3, lorry.slot);
        assertEquals(1, bus.defaultSize);
        Track ship = (Track) loaded.ships.get(0);
        assertEquals(4, ship.itemId);
        assertEquals(((Track) world.ships.get(0)).position, ship.position);
        // Two players reading the same save hold the same world.
        assertEquals(SaveCodec.readSave(data, packs).checksum(), loaded.checksum());
    }
}
