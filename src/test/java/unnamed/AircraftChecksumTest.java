package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * An aircraft bought at an airstrip's hangar (refused short of its price) flies between two airstrips; a player joining reads the world from the host's save
 * and checksums like the host, which mixes the aircraft's flight, so an aircraft that stands
 * elsewhere on the joined world makes the checksums differ.
 */
public class AircraftChecksumTest {
    @Test
    public void aFlyingAircraftIsInTheChecksum() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(Arrays.asList(new SpritePair("plane", null, TransportMode.AIRCRAFT, null, null, null, 1900,
                        2100, 300, 150, 10, 1000L, 10L, 4, Arrays.asList("passengers"), 30, null, "plane", null, null, null, null, null,
                        20, 90, null, null, null, null, 1000, "strip", null, null))),
                new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(), new ArrayList());
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0),
                new Callbacks(new ArrayList(Arrays.asList(pack))), false);
        Arrays.fill(host.heights, (byte) 1);
        ((StreamState) host.companies.get(0)).baseTime = 100000000L;
        host.apply(new Airport(0, 10, 10, 0, 1));
        host.apply(new Airport(0, 40, 40, 0, 1));
        Runway home = (Runway) host.airports.get(0);
        Runway away = (Runway) host.airports.get(1);
        StreamState company = (StreamState) host.companies.get(0);
        // Short of its price, nothing is bought or charged.
        long cash = company.baseTime;
        company.baseTime = 10L;
        host.apply(new BuyCraftSpec(0, home.groupId, 0, -1, 1, false));
        assertTrue(host.aircraft.isEmpty());
        assertEquals(10L, company.baseTime);
        company.baseTime = cash;
        // Bought at its home airport's hangar, it is started with orders to fly between both.
        host.apply(new BuyCraftSpec(0, home.groupId, 0, -1, 1, false));
        assertTrue("it was paid for", company.baseTime < cash);
        Aircraft plane = (Aircraft) host.aircraft.get(0);
        plane.isArmed = true;
        plane.candidates.addAll(Arrays.asList(away.stationId, home.stationId));
        LockstepSync sync = new LockstepSync(host);
        for (int tick = 0; tick < 2000 && plane.phase != 2; tick++) {
            sync.advance(1);
        }
        assertEquals("it flies", 2, plane.phase);

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(host.checksum(), joined.checksum());
        ((Aircraft) joined.aircraft.get(0)).posX += 4096;
        assertNotEquals(host.checksum(), joined.checksum());
    }
}
