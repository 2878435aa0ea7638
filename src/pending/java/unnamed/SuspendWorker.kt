package unnamed

import android.view.View
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Waits for one frame, then forwards every value of the owner's flow to the target.
internal suspend fun collectAfterFrame(owner: FlowOwner, target: ValueTarget) {
    withFrameMillis(FrameAction(10))
    val flow = owner.flow() ?: return
    flow.collect(ValueCollector(target, 0))
}

// Stops the previous job, then toggles the alpha every 500 ms; the alpha drops to 0 when this ends.
internal suspend fun blink(previous: Job?, controller: BlinkController) {
    // Waiting for the previous job to finish means two blink loops never update the alpha at the
    // same time.
    previous?.cancelAndJoin()
    try {
        controller.alpha.update(1f)
        if (!controller.blinking) {
            // When not blinking, the alpha stays at 1 until cancellation; the finally block then
            // sets it to 0.
            awaitCancellation()
        }
        while (true) {
            delay(500L)
            controller.alpha.update(0f)
            delay(500L)
            controller.alpha.update(1f)
        }
    } finally {
        controller.alpha.update(0f)
    }
}

// Runs a pan step on the next frame while there is movement, otherwise checks again after 100 ms.
internal suspend fun runPan(pan: PanState, view: View) {
    while (true) {
        val primary = pan.primary
        // The loop idles only when both the primary and the secondary pair are zero.
        if (primary[0] == 0 && primary[1] == 0) {
            val secondary = pan.secondary
            if (secondary[0] == 0 && secondary[1] == 0) {
                delay(100L)
                continue
            }
        }
        withFrameMillis(PanFrame(pan, view))
    }
}

internal suspend fun CoroutineScope.processWheelEvents(scroller: WheelScroller) {
    try {
        while (isActive) {
            val event = scroller.events.receive()
            // Steps of 6 and 1 are converted to pixels for each event, so a changed density takes
            // effect on the next event.
            val step = scroller.density.toPx(6f)
            val minStep = scroller.density.toPx(1f)
            scroller.dispatchScroll(scroller.dispatcher, event, step, minStep)
        }
    } finally {
        // This runs on cancellation too, so the request is cleared however the loop ends.
        scroller.activeRequest = null
    }
}

// Reloads the value on the IO dispatcher every 3 seconds.
internal suspend fun ValueState.pollEveryThreeSeconds() {
    while (true) {
        value = withContext(Dispatchers.IO) { readCurrentValue() }
        delay(3000L)
    }
}

// Picks the sprite whose rectangle at the given index has the largest area and decodes it.
internal suspend fun loadLargestSprite(names: List<String>, pack: String, index: Int): IndexMapping? {
    val candidates = names.mapNotNull { name ->
        val rects = PackManager.getRects(pack, name)
        if (rects != null) Pair(name, rects) else null
    }
    // Each entry takes 6 slots, with width at +2 and height at +3; index 2 gives 12, so slots 14
    // and 15 are read.
    val packIdx = index.toByte() * 6
    val selected = candidates.maxByOrNull { (_, rects) ->
        val width = rects[packIdx + 2]
        val height = rects[packIdx + 3]
        width * height
    }

    var result: IndexMapping? = null
    if (selected != null) {
        val bytes = PackManager.getSpritePng(2, pack, selected.first)
        if (bytes != null) {
            try {
                result = IndexMapping(bytes.decodeBitmapScaled(0, 0), selected.second)
            } catch (_: Exception) {
                // a sprite that cannot be decoded yields null
            }
        }
    }
    return result
}

internal suspend fun joinThenExecute(job: Job, task: SuspendTask) {
    // join returns even when the job failed or was cancelled, so the task still runs.
    job.join()
    task.execute()
}
