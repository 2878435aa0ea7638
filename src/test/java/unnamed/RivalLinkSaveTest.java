package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * A rival's road links are its saved routes: a player reading the world back from the host's save
 * gets the same links, and on the next planning day its rival builds what the host's builds (no
 * second link over a town pair it already joined), so the two worlds checksum alike.
 */
public class RivalLinkSaveTest {
    static WorldMap join(WorldMap host) throws Exception {
        return SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return RivalRoadLinkTest.PACK;
            }
        });
    }

    static int[] fields(Criteria link) {
        return new int[] {link.fromPoint, link.toPoint, link.via, link.fromId, link.toId, link.mode, link.kind, link.flags};
    }

    @Test
    public void joinedRivalKeepsItsLinksAndPlansLikeTheHost() throws Exception {
        WorldMap host = RivalRoadLinkTest.world();
        new LockstepSync(host).advance(host.ticksPerDay());
        Group2 rival = (Group2) host.economies.get(0);
        assertEquals(1, rival.criteria.size());

        WorldMap joined = join(host);
        Group2 copy = (Group2) joined.economies.get(0);
        assertEquals(1, copy.criteria.size());
        assertEquals(Arrays.toString(fields((Criteria) rival.criteria.get(0))),
                Arrays.toString(fields((Criteria) copy.criteria.get(0))));

        // The next planning day on both sides.
        rival.nextPlanTick = host.getTickBlock();
        copy.nextPlanTick = joined.getTickBlock();
        new LockstepSync(host).advance(host.ticksPerDay());
        new LockstepSync(joined).advance(joined.ticksPerDay());
        assertEquals(1, rival.criteria.size());
        assertEquals(1, copy.criteria.size());
        assertEquals(host.checksum(), joined.checksum());
    }
}
