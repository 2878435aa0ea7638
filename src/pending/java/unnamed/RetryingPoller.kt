/*
 * Runs connection attempts until one succeeds, fails for good or runs out of time, publishing each
 * phase as a PollState in stateFlow. A TransientConnectException leads to a retry with waits taken
 * from delays. Any other outcome ends the loop. updateState and stop share stateFlow through
 * compare-and-set loops. Once stop stores StoppedState.a, every later updateState returns false
 * and runWithRetry returns at its next publish.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.min

class RetryingPoller(
    val name: String,
    val retryCount: Int,
    val source: RequestSource,
    val converter: Converter,
    val delays: LongArray,
    val options: SessionOptions,
    val timeoutMillis: Long
) {
    val stateFlow = gr0.c(StateWithDeadline(1, 0L))
    val job = n4.H(
        kj1.f(a60.a),
        null,
        l10.LAZY,
        TaggedBlock(this, null, 7.toByte()),
        1
    )
    @Volatile
    var closed = false


    suspend fun runWithRetry() {
        var attempt = 0
        val startTime = System.nanoTime()
        // Optional wait before the first attempt
        if (timeoutMillis > 0) {
            // Deadline is absolute nanoTime; timeoutMillis 500 gives startTime plus 500,000,000
            // ns. While an attempt runs, the deadline is 0.
            if (!updateState(StateWithDeadline(1, timeoutMillis * 1_000_000 + startTime))) return
            r31.s(timeoutMillis)
        }
        while (true) {
            attempt++
            if (!updateState(StateWithDeadline(attempt, 0L))) return

            // null means the attempt may be retried
            val result: PollState? = try {
                val connection = Connection2.acquire(name, retryCount, source, 60000L, options)
                try {
                    NoState(connection, converter.convert(connection) as WorldMap)
                } catch (e: Exception) {
                    // Closed here so a failed conversion does not leave the connection open while
                    // the error becomes a state.
                    connection.close()
                    throw e
                }
            }
            catch (e: FatalConnectException) {
                FailedState(e.code)
            }
            catch (e: TransientConnectException) {
                null
            }
            catch (e: CancellationException) {
                // Rethrown so cancellation is never turned into a FailedState.
                throw e
            }
            catch (e: Exception) {
                FailedState(e.message ?: e.toString(), -2)
            }

            if (result != null) {
                // If stop won the race, no state holds the connection, so it is closed here.
                if (!updateState(result) && result is NoState) {
                    result.connection.close()
                }
                return
            }

            val delayMs =
                delays[min(attempt - 1, delays.size - 1)]
            val nanoTime = System.nanoTime()
            // Give up once the next wait would pass 180 seconds in total
            if ((nanoTime - startTime) / 1_000_000 + delayMs > 180000) {
                updateState(
                    FailedState(
                        -1
                    )
                )
                return
            }
            if (!updateState(StateWithDeadline(attempt, delayMs * 1_000_000 + nanoTime))) return
            r31.s(delayMs)
        }
    }

    /**
     * Returns false once stopped. Otherwise it retries whenever i fails because another thread
     * changed the value first. A null current value is passed to i as h30.k.
     */
    fun updateState(newState: PollState): Boolean {
        while (true) {
            val currentState = stateFlow.getValue()
            if (currentState === StoppedState.a) {
                return false
            }
            val expected = currentState ?: h30.k
            if (stateFlow.i(expected, newState)) {
                return true
            }
        }
    }

    // Marks the poller as stopped, cancels the job and closes an open connection
    fun stop() {
        var current: PollState?
        do {
            // Loops until the swap succeeds, so current is exactly the state that StoppedState.a
            // replaced.
            current = stateFlow.getValue() as PollState?
        } while (!stateFlow.i(current ?: h30.k, StoppedState.a))

        job.a(null)
        (current as? NoState)?.connection?.close()
    }

    companion object {
        /**
         * Doubles from one second and is capped at ten seconds.
         */
        val backoffDelays = longArrayOf(1000, 2000, 4000, 8000, 10000)
    }
}
