package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A player joins while a rival's buses run: over the next day the buses on the joined world move as
 * the host's do, as both read the day's weather on the roads (a world just read from a save has
 * worked out none yet).
 */
public class JoinedBusesTest {
    @Test
    public void busesMoveAsOnTheHost() throws Exception {
        WorldMap host = RivalRoadLinkTest.world();
        LockstepSync sync = new LockstepSync(host);
        for (int day = 0; day < 10; day++) {
            sync.advance(host.ticksPerDay());
        }
        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return RivalRoadLinkTest.PACK;
            }
        });

        sync.advance(host.ticksPerDay());
        new LockstepSync(joined).advance(joined.ticksPerDay());

        assertEquals(2, host.agents.size());
        for (int i = 0; i < host.agents.size(); i++) {
            ItemMeasureState bus = (ItemMeasureState) host.agents.get(i);
            ItemMeasureState read = (ItemMeasureState) joined.agents.get(i);
            assertEquals(bus.position, read.position);
            assertEquals(bus.progress, read.progress);
            assertEquals(bus.speed, read.speed);
        }
    }
}
