/*
 * Generates a 64 by 64 world on the base pack, calls growTown 400 times on its first town, and
 * checks that buildings and population rose. It also checks that residentsAt, summed over every
 * cell, accounts for at least the added people. The world is then saved and read back, and
 * townInfluence must match cell by cell.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Towns of a world on the base pack grow houses of the pack's kinds (people by the kind), and the
 * grown world saves and reads back with its houses.
 */
@RunWith(RobolectricTestRunner.class)
public class TownGrowthSaveTest {
    @Test
    public void grownTownSavesAndLoads() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        final MenuEvent base = PackLoader.getBasePack();
        ArrayList packs = new ArrayList();
        packs.add(base);
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1900, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), true);
        Town town = (Town) world.towns.get(0);
        int people = town.population;
        int houses = town.buildings;
        // The year passed stays 1900 on every call.
        for (int i = 0; i < 400; i++) {
            WorldRules.growTown(1900, town, world);
        }
        assertTrue("the town grew houses", town.buildings > houses);
        int counted = 0;
        for (int cell = 0; cell < world.townInfluence.length; cell++) {
            counted += WorldRules.residentsAt(world, cell);
        }
        assertTrue("people live in the new houses", town.population > people && counted >= town.population - people);

        byte[] data = SaveCodec.saveGame(world, 4);
        // Every pack reference in the save resolves to the same base pack, whatever it names.
        WorldMap loaded = SaveCodec.readSave(data, new Command() {
            @Override
            public Object invoke(Object packRef) {
                return base;
            }
        });
        for (int cell = 0; cell < world.townInfluence.length; cell++) {
            assertEquals(world.townInfluence[cell], loaded.townInfluence[cell]);
        }
    }
}
