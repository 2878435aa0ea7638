/*
 * Reads bundled files by path with retries and decodes one ground image at most once.
 * preloadGround checks preloaded before and again after taking loadMutex, so callers that arrive
 * together wait and only the first one does the work.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal object ResourcePreloader {
    val loadMutex = Mutex2()

    @Volatile
    var preloaded = false

    suspend fun loadResource(path: String): ByteArray {
        // Two attempts with a short pause after a failure, then one last try that lets errors through
        repeat(2) {
            try {
                return ResourceFileReader.readBytes("composeResources/com.rm.interchange.res/files/$path")
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                delay(250)
            }
        }
        return ResourceFileReader.readBytes("composeResources/com.rm.interchange.res/files/$path")
    }

    suspend fun preloadGround() {
        if (preloaded) return
        loadMutex.lock2()
        try {
            if (preloaded) return
            try {
                val bytes = loadResource("ground_5.webp")
                TextFieldKt.decodeBitmapScaled(bytes, 0, 0)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
            // The flag is set even when loading or decoding failed, so a failure is never retried
            // on later calls.
            preloaded = true
        } finally {
            loadMutex.unlock2(null)
        }
    }
}
