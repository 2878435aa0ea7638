package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/** Loads one sheet on the cache's dispatcher and records the result in the cache. */
internal suspend fun TileCache.loadSheet(sheetId: Int, level: Int, generation: Int, page: Int, source: SheetSource) {
    var image: Texture? = null
    try {
        image = withContext(slowPool) { loadSheetData(source, level) }
    } catch (error: Exception) {
        // Rethrow cancellation so a cancelled load ends the coroutine instead of being logged and
        // recorded as a failed page.
        if (error is CancellationException) throw error
        Log.i("Interchange", "Vehicle sheet $sheetId at level $level: ${error.message ?: ""}")
    }
    // Results from an older generation are dropped.
    if (generation != epoch) return

    // A failed or empty load marks the page failed, releases it from in-flight, and still bumps
    // the version so observers react.
    if (image == null) {
        failed.add(page)
        inFlight.remove(page)
        version.set(version.get() + 1)
        return
    }

    val texture = image
    cache[page] = texture
    lastAccess[page] = Durations.toLong(MonotonicMarks.elapsedSince(startNanos))
    // Four bytes per pixel, so a 256 x 256 texture adds 262,144 bytes.
    usedBytes += texture.width().toLong() * texture.height() * 4L
    evictOldEntries()
    version.set(version.get() + 1)
}
