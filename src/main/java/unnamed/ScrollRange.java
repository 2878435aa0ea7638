/*
 * Describes a straight run of map cells through (x, y) along one of four directions, bounded by
 * backward and forward counts. mapIndex turns a step count into a WorldMap cell index.
 * mapAllIndices collects that index for steps 0 up to totalCount minus one.
 */
package unnamed;

import java.util.ArrayList;

public final class ScrollRange {
    public final int x;
    public final int y;
    public final int direction;
    public final int forward;
    public final int backward;

    public ScrollRange(int i, int i2, int i3, int i4, int i5) {
        this.x = i;
        this.y = i2;
        this.direction = i3;
        this.forward = i4;
        this.backward = i5;
    }

    // Direction 0/1 step along x (-1/+1), 2/3 along y (-1/+1).
    public final int mapIndex(WorldMap worldMap, int i) {
        worldMap.getClass();
        int i3 = this.direction;
        // A direction outside 0 to 3 gives factor 0 on both axes, so every step maps to (x, y).
        // Example: x 5, y 3, direction 1 and i 2 give toCellIndex(7, 3).
        return worldMap.toCellIndex((i3 != 0 ? i3 != 1 ? 0 : 1 : -1) * i + this.x, (i3 != 2 ? i3 != 3 ? 0 : 1 : -1) * i + this.y);
    }

    public final int totalCount() {
        // Counts both sides plus the cell at (x, y): backward 2 and forward 3 give 6.
        return this.backward + this.forward + 1;
    }

    public final int mapIndexOffset(WorldMap worldMap, int i) {
        worldMap.getClass();
        // The offset is shifted by backward steps, so i 0 with backward 2 maps to step 2 from (x,
        // y).
        return mapIndex(worldMap, this.backward + i);
    }

    public final ArrayList mapAllIndices(WorldMap worldMap) {
        worldMap.getClass();
        jq0 until = RangeUtils.until(0, totalCount());
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(until, 10));
        kq0 it = (kq0) until.iterator();
        while (it.h) {
            // Steps go to mapIndex directly, not through mapIndexOffset, so the list starts at (x,
            // y) itself.
            arrayList.add(Integer.valueOf(mapIndex(worldMap, it.nextInt())));
        }
        return arrayList;
    }
}
