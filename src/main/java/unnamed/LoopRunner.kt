package unnamed

import kotlin.Unit
import kotlinx.coroutines.runBlocking

// Runs a worker's loop on a thread of its own from the moment it is made. The loop sleeps on
// that thread between frames; to stop it, clear the worker's active flag and interrupt thread.
class LoopRunner(loop: suspend () -> Unit) {
    @JvmField
    val thread = Thread({
        try {
            runBlocking { loop() }
        } catch (stopped: InterruptedException) {
            // Interrupted while sleeping between frames: the worker is being stopped.
        }
    }, "interchange-worker")

    init {
        // Never keeps the process alive on its own.
        thread.isDaemon = true
        thread.start()
    }
}
