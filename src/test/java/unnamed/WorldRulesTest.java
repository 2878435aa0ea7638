package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Game rule pieces in the build: the world's seeded random, the path searches' heap, cargo tables. */
public class WorldRulesTest {
    private static int[] draws(SeededRandom random, int count, int bound) {
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = random.nextInt(bound);
        }
        return out;
    }

    @Test
    public void randomReplaysFromTheSavedSeedAndStaysInRange() {
        SeededRandom random = new SeededRandom(42L);
        draws(random, 5, 100);
        SeededRandom restored = new SeededRandom(random.seed);
        int[] sequence = draws(random, 2000, 6);
        assertArrayEquals("a peer restoring the seed draws the same", sequence, draws(restored, 2000, 6));
        int[] seen = new int[6];
        for (int value : sequence) {
            seen[value]++;
        }
        for (int count : seen) {
            assertTrue("each of 0..5 drawn about evenly: " + count, count > 250);
        }
        float f = random.nextFloat();
        assertTrue(f >= 0f && f < 1f);
        SeededRandom zero = new SeededRandom(0L);
        assertNotEquals("a zero seed still moves", zero.nextInt(1 << 30), zero.nextInt(1 << 30));
    }

    @Test
    public void heapPopsCheapestFirstPastItsFirstCapacity() {
        IntPriorityQueue queue = new IntPriorityQueue((byte) 1);
        SeededRandom random = new SeededRandom(7L);
        for (int i = 0; i < 1000; i++) {
            queue.offer(random.nextInt(500), i);
        }
        queue.offer(250, -1);
        long previous = Long.MIN_VALUE;
        boolean negativeIdKept = false;
        for (int i = 0; i < 1001; i++) {
            long entry = queue.pop();
            assertTrue(entry >= previous);
            previous = entry;
            negativeIdKept |= (int) entry == -1 && (int) (entry >> 32) == 250;
        }
        assertTrue("a negative id leaves the cost intact", negativeIdKept);
        assertEquals(0, queue.size);
    }

    @Test
    public void cargoTablesHaveAnEntryForEveryCargo() {
        int cargoes = CargoData.CARGO_NAMES.size();
        for (int[] table : new int[][] {CargoData.CARGO_WEIGHTS, CargoData.CARGO_DURATIONS, CargoData.CARGO_SIZES,
                CargoData.CARGO_TYPES, CargoData.CARGO_BONUSES, CargoData.CARGO_LIMITS}) {
            assertEquals(cargoes, table.length);
        }
    }
}
