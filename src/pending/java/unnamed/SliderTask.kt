package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun runSlider(holder: AnimationHolder, target: Float, spec: MotionSpec) {
    (holder.state as MeasureSpecs).animate(target, spec)
}

// Runs one frame step per frame while the scope is active.
internal suspend fun CoroutineScope.runSliderFrames(target: FrameTarget) {
    // The scale is looked up once, so every frame's Command shares it.
    val scale = coroutineContext.provider()
    while (isActive) {
        withFrameNanos(Command(target, scale))
    }
}
