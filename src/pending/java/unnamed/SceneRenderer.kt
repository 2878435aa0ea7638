/*
 * Every 200 ms, rebuilds a weather scene from the camera, world clock and animation snapshot and
 * has the overlay compose it into a reused render buffer. New snapshot events become sound cues,
 * and the ambience, voices and cues are handed to the audio bridge and native synth. Time marks,
 * the last seen tick and revision, and an event-time watermark carry over between passes. If the
 * loop throws, including on coroutine cancellation, the synth scene and ambience are zeroed and
 * the throwable is rethrown.
 */
package unnamed

import com.rm.interchange.audio.Synth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.TimeSource

/**
 * Rebuilds the weather scene every 200 ms from the world snapshot and feeds it,
 * together with the event sounds, to the native synth.
 */
class SceneRenderer(
    private val world: WorldMap,
    private val camera: CameraController,
    private val animation: AnimationState,
    private val tracker: WeatherOverlay,
    private val clock: StateHolder
) {
    /**
     * The loop runs until its coroutine is cancelled or a call throws. The buffer, entity list and
     * sound list are created once and reused by every pass.
     */
    suspend fun run(scope: CoroutineScope) {
        val buffer = RenderBuffer()
        val items = ArrayList<Any?>(16)
        val queued = ArrayList<SoundBus>(8)
        val timeSource = TimeSource.Monotonic
        var frameMark = timeSource.markNow()
        var reloadMark = timeSource.markNow()
        var soundMark = timeSource.markNow()
        // Starting at -1 with forceReload true means the first pass always reloads the overlay.
        var lastTick = -1L
        var lastRevision = -1
        var forceReload = true
        var eventsSeen = false
        // Watermark: only events with a time above it are handled, so an event already seen is not
        // played again.
        var lastEventTime = -1L
        var soundPlayed = false
        try {
            while (true) {
                delay(200L)
                // Seconds since the previous pass, from whole milliseconds; 203 ms gives 0.203.
                val elapsed = frameMark.elapsedNow().inWholeMilliseconds / 1000.0F
                frameMark = timeSource.markNow()
                // The overlay is reloaded at most every 2 s, and only when the world tick or revision changed.
                if (forceReload || reloadMark.elapsedNow().inWholeMilliseconds >= 2000L) {
                    val tick = world.tick
                    val revision = world.revision
                    if (forceReload || tick != lastTick || revision != lastRevision) {
                        // The reload runs on the background dispatcher before the tick and
                        // revision are recorded.
                        runWithContext(AppDispatchers.background, OverlayReload(tracker, null, 2))
                        lastTick = tick
                        lastRevision = revision
                    }
                    // The timer restarts even when nothing changed, so the next check waits
                    // another 2 s.
                    reloadMark = timeSource.markNow()
                    forceReload = false
                }
                // The canvas size is packed as two float bit patterns: width high, height low.
                val width = Float.fromBits((canvasSizeOf(clock) shr 32).toInt())
                val height = Float.fromBits((canvasSizeOf(clock) and 0xffffffffL).toInt())
                // A canvas under one pixel skips composing and audio, but frameMark has already
                // been reset.
                if (width < 1.0F || height < 1.0F) continue
                val scaledWidth = width / (camera.tileSize * 2.0F)
                // View extents are in doubled tiles, clamped to at least 4. With tileSize 32,
                // width 400 gives 6.25, while width 200 gives 3.125 and becomes 4.
                val viewWidth = if (scaledWidth < 4.0F) 4.0F else scaledWidth
                val scaledHeight = height / (camera.tileHeight() * 2.0F)
                val viewHeight = if (scaledHeight < 4.0F) 4.0F else scaledHeight
                // Maps the tick within its day to 0..24. With 2400 ticks per day, tick 3600
                // becomes 1200 * 24 / 2400 = 12.0.
                val hour = world.tick % world.ticksPerDay() * 24.0F / world.ticksPerDay()
                val centerX = camera.centerX
                val centerY = camera.centerY
                val viewport = Viewport(centerX, centerY, viewWidth, viewHeight, camera.depth)
                val snapshot = animation.snapshot
                if (snapshot == null) {
                    // With no snapshot, the overlay still composes with empty inputs and the event
                    // watermark stays as it is.
                    tracker.compose(viewport, hour, elapsed, buffer, emptyList(), IntArray(0), emptyList())
                } else {
                    collectEntities(world, snapshot, centerX, centerY, items)
                    // One SoundBus per snapshot emitter, rebuilt on every pass.
                    queued.clear()
                    for (emitter in snapshot.emitters) {
                        queued.add(SoundBus(emitter.x, emitter.y, emitter.level))
                    }
                    tracker.compose(viewport, hour, elapsed, buffer, items, snapshot.layers, queued)
                    if (!eventsSeen) {
                        // First snapshot: only remember the newest event, play nothing.
                        lastEventTime = snapshot.events.maxOfOrNull { it.time } ?: -1L
                        eventsSeen = true
                    } else if (snapshot.events.isNotEmpty()) {
                        // newest starts at the watermark and only rises, so the watermark never
                        // moves backwards.
                        var newest = lastEventTime
                        for (event in snapshot.events) {
                            val time = event.time
                            if (time <= lastEventTime) continue
                            if (time > newest) newest = time
                            val audible = isEventAudible(world, tracker, viewport, items, event)
                            val cue = when (event.type) {
                                // Only these first four branches depend on audibility. The
                                // remaining listed types always yield a cue, and unlisted types
                                // yield none.
                                7 -> if (audible) soundCue(0.75F, 0.0F, 0.0F, 0.0F, 54, 28) else null
                                8 -> if (audible) soundCue(0.65F, 5.0F, 0.5F, 0.0F, 50, 16) else null
                                9, 26 -> if (audible) soundCue(0.85F, 0.0F, 0.0F, 0.0F, 51, 28) else null
                                10 -> if (audible) soundCue(0.7F, 4.0F, 0.55F, 0.0F, 50, 16) else null
                                13, 18 -> soundCue(0.0F, 0.0F, 0.0F, 0.4F, 66, 44)
                                17, 22, 24 -> soundCue(2.0F, 0.0F, 0.0F, 0.45F, 66, 44)
                                21, 23 -> soundCue(1.0F, 0.0F, 0.0F, 0.45F, 66, 44)
                                else -> null
                            }
                            if (cue != null) {
                                // Channel 66 cues play at most once every 4 s.
                                if (cue.channel == 66) {
                                    // A throttled cue is dropped, not deferred: its time has
                                    // already raised newest, so it is not retried.
                                    if (soundPlayed && soundMark.elapsedNow().inWholeMilliseconds < 4000L) continue
                                    soundMark = timeSource.markNow()
                                    soundPlayed = true
                                }
                                buffer.cues.add(cue)
                            }
                        }
                        lastEventTime = newest
                    }
                }
                if (AudioBridge.enabled) {
                    AudioBridge.setAmbience(scope, buffer.ambientTrack, buffer.ambientLevel)
                    val count = buffer.voiceCount
                    val ids = buffer.voiceIds
                    val xs = buffer.voiceX
                    val ys = buffer.voiceY
                    val gains = buffer.voiceGain
                    // enabled is read again right before the native call.
                    if (AudioBridge.enabled) {
                        Synth.nativeScene(count, ids, xs, ys, gains)
                    }
                    for (cue in buffer.cues) {
                        AudioBridge.play(cue.channel, cue.duration, 8, cue.volume, cue.params)
                    }
                }
            }
        } catch (t: Throwable) {
            // Silence the synth before the loop ends.
            if (AudioBridge.enabled) {
                // Empty arrays with a count of zero clear every voice from the synth scene.
                val ids = IntArray(0)
                val xs = IntArray(0)
                val ys = IntArray(0)
                val gains = FloatArray(0)
                if (AudioBridge.enabled) {
                    Synth.nativeScene(0, ids, xs, ys, gains)
                }
                AudioBridge.setAmbience(scope, 0, 0)
            }
            throw t
        }
    }
}
