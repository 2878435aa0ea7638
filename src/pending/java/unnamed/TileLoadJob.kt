/*
 * Builds a tile mesh on the chosen dispatcher, then stores it in settings.tiles only if the build
 * is still current and every row range fills; otherwise the cache is left as it was.
 */
package unnamed

import kotlinx.coroutines.withContext

internal suspend fun loadTileChunk(
    optimizePath: Boolean,
    layout: LayoutBinding,
    settings: TileSettings,
    index: Int,
    stamp: Long,
    previous: TileChunk?,
    oldStart: Int,
    oldEnd: Int,
    blockLookup: Palette,
    supportReference: IntArray?
) {
    val mesh = withContext(if (optimizePath) DefaultDispatchers.pool else layout.dispatcher) {
        TileMeshBuilder(layout, settings, index, oldStart, oldEnd, blockLookup, stamp, supportReference, previous).build()
    }
    // A swapped settings object, a different stamp or a replaced previous chunk marks the build
    // stale; the stamp is cleared to -1 once it matches.
    if (layout.settingsByTile[settings.tileX] !== settings) return
    val activeCache = settings.tiles
    val activeStamps = settings.stamps
    if (activeStamps[index] != stamp) return
    activeStamps[index] = -1L
    if (previous != null && activeCache[index] !== previous) return
    val committed = activeCache[index]
    val sources = settings.indices
    if (committed != null && sources != null) {
        val sourceRanges = committed.bounds
        val first = committed.startIndex
        for (row in first until committed.endIndex) {
            val sourceBase = row * 2
            val localBase = (row - first) * 2
            // Row r reads sources[2r] and sources[2r+1], clamped to the chunk's bounds or to
            // 0..span-1; source 3..9 with span 6 and no bounds gives 3..5.
            val minimum = maxOf(sources[sourceBase], if (sourceRanges != null) sourceRanges[localBase] else 0)
            val maximum = minOf(sources[sourceBase + 1], if (sourceRanges != null) sourceRanges[localBase + 1] else committed.span - 1)
            // One failed fill abandons the commit.
            if (minimum <= maximum && !mesh.fillRange(row, minimum, maximum)) return
        }
    }
    activeCache[index] = mesh
    if (settings.version < 0) settings.version = oldStart
    layout.revision.set(layout.revision.get() + 1)
}
