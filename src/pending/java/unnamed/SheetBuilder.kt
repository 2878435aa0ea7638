/*
 * Loads one level of a TileCache on its dispatcher: kind 0 prepares the level slot and stores a
 * tile buffer, while any other kind stores a built sheet. Either path raises the ready counter,
 * even after a logged failure.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun TileCache.buildSheet(kind: Byte, v: Int) {
    if (kind.toInt() == 0) {
        prepareLevel(levelSlots[v])
        try {
            tileBuffers[v] = withContext(dispatcher) { loadLevel(v) }
        } catch (e: Exception) {
            // Cancellation is rethrown rather than logged, so the calling coroutine still stops.
            if (e is CancellationException) throw e
            dirty[v] = true
            Log.i("Interchange", "Map level $v: ${e.message ?: ""}")
        }
        // The in-flight entry is cleared whether the load succeeded or failed.
        inFlight[v] = null
        ready.value += 1
    } else {
        try {
            sheets[v] = withContext(dispatcher) { buildSheetAt(v) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.i("Interchange", "Building sheet at level $v: ${e.message ?: ""}")
        }
        ready.value += 1
    }
}
