package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A tile chunk's offset table as BoardUtil.renderTile lays it out, and the camera's quarter turns. */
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
    public void countsAndPackedOffsetsFollowThePasses() {
        TileChunk chunk = rangedChunk();
        assertEquals(6, chunk.layerCount());
        assertEquals(0, chunk.countAt(0, 16, 1));
        assertEquals(6, chunk.countAt(0, 16, 4));
        assertEquals(7, chunk.countAt(1, 16, 2));
        // Six pass-0 items of 14 ints, then one of 4.
        assertEquals(6 * 14 + 4, chunk.offsetOf(1, 16, 2));
        assertTrue(chunk.covers(16, 2, 2));
        assertFalse(chunk.covers(17, 2, 2));
        assertTrue("an empty wanted range is inside", chunk.isInside(17, 3, 2));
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

    @Test
    public void everyTurnMapsViewCellsBackToTheirBoardCells() {
        CameraController camera = new CameraController(6, 4);
        for (int turn = 0; turn < 4; turn++) {
            camera.setRotation(turn);
            assertEquals(turn % 2 == 0 ? 6 : 4, camera.columnCount());
            for (int x = 0; x < camera.columnCount(); x++) {
                for (int y = 0; y < camera.rowCount(); y++) {
                    int cellX = camera.cellX(x, y);
                    int cellY = camera.cellY(x, y);
                    assertEquals(x + 0.5f, camera.viewX(cellX + 0.5f, cellY + 0.5f), 1e-6f);
                    assertEquals(y + 0.5f, camera.viewY(cellX + 0.5f, cellY + 0.5f), 1e-6f);
                    assertEquals(x, camera.viewX(camera.cornerX(x, y), camera.cornerY(x, y)), 1e-6f);
                }
            }
        }
    }
}
