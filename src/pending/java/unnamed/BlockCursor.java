/*
 * Holds a block position and neighbour data. isDifferentBlock divides an entry of the given array,
 * and the entry at the same index of neighborChunks, by yearCount and then by 8, and compares the
 * two quotients. An index outside either array reads that side as -1.
 */
package unnamed;

public final class BlockCursor {
    public long blockPos;
    public int chunkType;
    public Bounds chunks;
    public long[] neighborChunks;
    public long tilePos;

    public final boolean isValid() {
        return blockPos >= 0;
    }

    public final boolean isDifferentBlock(long[] jArr, int i) {
        long j = -1;
        long j2 = (i < 0 || i >= jArr.length) ? -1L : jArr[i];
        float f = BoardUtil.scale;
        long j3 = j2 / ((long) TileRenderer.yearCount) / 8;
        long[] jArr2 = this.neighborChunks;
        if (i >= 0 && i < jArr2.length) {
            j = jArr2[i];
        }
        return j3 != j / ((long) TileRenderer.yearCount) / 8;
    }
}
