package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The draw runs BufferWriter.emitRuns records for a tile chunk laid out as BoardUtil.renderTile does. */
public class TileChunkTest {
    // Rows 16 and 17 of a 5-column board: row 16 holds columns 1..3, row 17 none. Pass-0 cells
    // draw two items each, the other passes one.
    private static TileChunk rangedChunk() {
        int[] ranges = {1, 3, 4, 2};
        int[] offsets = new int[(4 + 1) * 3 + 1];
        int slot = 0;
        int items = 0;
        for (int pass = 0; pass < 3; pass++) {
            for (int row = 0; row < 2; row++) {
                for (int col = ranges[row * 2]; col <= ranges[row * 2 + 1]; col++) {
                    offsets[slot++] = items;
                    items += pass == 0 ? 2 : 1;
                }
                offsets[slot++] = items;
            }
        }
        offsets[slot] = items;
        return new TileChunk(0, 1, 16, 18, 5, new int[0], items, offsets, null, 7L, ranges, 0, 0, new int[0], 0, 0);
    }

    @Test
    public void emitRunsRecordsOneRunPerPass() {
        int[] steps = new int[18 * 2];
        for (int row = 0; row < 18; row++) {
            steps[row * 2] = 1;
        }
        steps[16 * 2 + 1] = 3;
        BufferWriter writer = new BufferWriter();
        writer.emitRuns(new TileChunk[]{rangedChunk()}, steps);
        int[] runs = (int[]) writer.data;
        assertEquals(3, writer.idx);
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
        assertEquals(84, runs[2]);
        assertEquals(84, runs[4]);
        assertEquals(12, runs[5]);
    }
}
