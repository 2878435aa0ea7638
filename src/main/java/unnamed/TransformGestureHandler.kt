/*
 * Turns pointer input on the map into camera moves and tool actions, written as a suspend state
 * machine that resumes through label. It first waits for an event whose changes are all new
 * presses. A qualifying button press on pointer type 2 then enters a single-pointer loop that
 * either steps the camera or pans it; any other press enters the gesture loop. The gesture loop
 * pans and zooms while two pointers are pressed. With one pointer, it moves from undecided to
 * panning or to tool use once the drag threshold is passed. When no pointer is pressed, the final
 * state chooses a tap, finishing a tool drag, or nothing. Locals are copied into fields before
 * each suspension and read back on resume.
 */
package unnamed

import kotlin.Unit
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Pointer handling for the map: a single pointer drags or pans, two pointers pan and zoom,
 * and a press that never moves far enough is treated as a tap.
 */
class TransformGestureHandler(
    val camera: CameraController,
    val viewport: WorldMap,
    val stateHolder: StateHolder,
    val layoutBinding: TileLayer,
    val flags: BooleanArray,
    continuation: Continuation?,
) : CoroutineBase(continuation), gh0 {

    var touchPoint: Pointer? = null
    var gestureState: GestureState? = null
    var pendingResult: SubPixelBounds? = null
    var transformState: Ref.ObjectRef<Any?>? = null
    /**
     * Press position of the first pointer, packed as a long with the x float bits in the high 32
     * bits and the y float bits in the low 32 bits.
     */
    var focusPoint = 0L
    var previousCentroid = 0L
    /**
     * Holds the node width taken at the first press, not a pivot; it is passed to hit tests and
     * zoom as the view width.
     */
    var pivotX = 0f
    /**
     * Holds the node height taken at the first press, passed alongside pivotX.
     */
    var pivotY = 0f
    /**
     * Shared by both loops: in the step loop it is the pixel distance per camera step, and in the
     * gesture loop it is the last two-pointer distance used as the zoom baseline.
     */
    var scaleStep = 0f
    /**
     * Horizontal movement not yet turned into camera steps, carried between step-loop events.
     */
    var accumulatedAngle = 0f
    /**
     * Holds event.buttons from the first press, despite its name.
     */
    var pointerCount = 0
    var isRotating = false
    /**
     * Resume point: 0 on first run, 1 and 2 while waiting for the first press, 3 in the step loop,
     * 4 in the gesture loop.
     */
    var label: Byte = 0
    var scope: Any? = null

    /**
     * Each invocation builds a fresh handler bound to the given scope, so every gesture starts at
     * label 0 with cleared fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as PointerScope
        return (create(p2 as Continuation, pointerScope) as TransformGestureHandler).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        val handler = TransformGestureHandler(camera, viewport, stateHolder, layoutBinding, flags, completion)
        handler.scope = value
        return handler
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pointerScope = this.scope as PointerScope
        val state = this.label
        val undecided = GestureState.Undecided
        val pass = EventPass.Main
        val done = Unit
        val camera = this.camera
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var touch: Pointer? = null
        var gesture: GestureState? = null
        var holder: Ref.ObjectRef<Any?>? = null
        var target: SubPixelBounds? = null
        var start = 0L
        var previous = 0L
        var width = 0f
        var height = 0f
        var lastDistance = 0f
        var step = 0f
        var accumulated = 0f
        var buttons = 0
        var rotating = false
        var next: Any?
        var awaitingDown = false
        var scrolling = false
        // Each resumable label restores exactly the locals its loop needs from the fields saved
        // before suspending, then continues with the awaited event in next.
        when (state.toInt()) {
            0 -> {
                CommonUtils.checkResult(result)
                this.scope = pointerScope
                this.label = 1
                next = pointerScope.awaitEvent(pass, this)
                if (next === suspended) {
                    return suspended
                }
                awaitingDown = true
            }
            1, 2 -> {
                CommonUtils.checkResult(result)
                next = result
                awaitingDown = true
            }
            3 -> {
                accumulated = accumulatedAngle
                step = scaleStep
                rotating = isRotating
                buttons = pointerCount
                height = pivotY
                width = pivotX
                start = focusPoint
                touch = touchPoint
                CommonUtils.checkResult(result)
                next = result
                scrolling = true
            }
            4 -> {
                lastDistance = scaleStep
                previous = previousCentroid
                buttons = pointerCount
                height = pivotY
                width = pivotX
                start = focusPoint
                holder = transformState
                target = pendingResult
                gesture = gestureState
                CommonUtils.checkResult(result)
                next = result
            }
            else -> {
                // Any label outside 0..4 means the state machine was resumed without being
                // started.
                EasingCurve.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (awaitingDown) {
            // Loops until an event arrives whose changes are all new presses, skipping events
            // where any change is an update to an existing pointer.
            var event = next as PointerEventData
            while (true) {
                // wait until every change of the event is a new press
                if (!event.changes.all { PointerChanges.justPressed(it as Pointer) }) {
                    this.scope = pointerScope
                    this.label = 2
                    val awaited = pointerScope.awaitEvent(pass, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    event = awaited as PointerEventData
                    continue
                }
                val first = event.changes.get(0) as Pointer
                touch = first
                start = first.position
                val size = pointerScope.node.size
                // The node size packs the width as an int in the high 32 bits and the height in
                // the low 32 bits, both converted to float here.
                width = (size shr 32).toInt().toFloat()
                height = (size and 0xffffffffL).toInt().toFloat()
                buttons = event.buttons
                // pointer type 2 with button mask 0x42 steps the camera, with mask 0x4 it pans
                if (first.type == 2 && (buttons and 0x21) == 0) {
                    val rotateButtons = buttons and 0x42
                    if (rotateButtons != 0 || (buttons and 4) != 0) {
                        // rotating selects camera stepping; a press that only matches bit 4 leaves
                        // it false, so the step loop pans instead.
                        rotating = rotateButtons != 0
                        // One camera step per 120 dp of horizontal drag; for example, at 2 px per
                        // dp the step is 240 px.
                        step = pointerScope.dpToPx(120.0f)
                        first.consume()
                        accumulated = 0.0f
                        this.scope = pointerScope
                        touchPoint = first
                        focusPoint = start
                        pivotX = width
                        pivotY = height
                        pointerCount = buttons
                        isRotating = rotating
                        scaleStep = step
                        accumulatedAngle = accumulated
                        this.label = 3
                        next = pointerScope.awaitEvent(pass, this)
                        if (next === suspended) {
                            return suspended
                        }
                        scrolling = true
                        break
                    }
                }
                // The gesture loop starts undecided, with no target and a zero zoom baseline, so
                // the first two-pointer event cannot zoom until a distance has been recorded.
                holder = Ref.ObjectRef()
                lastDistance = 0.0f
                target = null
                // unspecified offset (both halves are NaN)
                previous = 9205357640488583168L
                gesture = undecided
                this.scope = pointerScope
                // touchPoint is cleared because the gesture loop reads pressed pointers from each
                // event rather than tracking the first one.
                touchPoint = null
                gestureState = gesture
                pendingResult = target
                transformState = holder
                focusPoint = start
                pivotX = width
                pivotY = height
                pointerCount = buttons
                previousCentroid = previous
                scaleStep = lastDistance
                this.label = 4
                next = pointerScope.awaitEvent(pass, this)
                if (next === suspended) {
                    return suspended
                }
                break
            }
        }
        if (scrolling) {
            // The step loop follows only the pointer from the first press, matched by id, and ends
            // when that pointer is missing from an event or is no longer pressed.
            val pointer = touch!!
            do {
                val event = next as PointerEventData
                val match = event.changes.firstOrNull { (it as Pointer).id == pointer.id } as Pointer?
                if (match == null) {
                    return done
                }
                if (!match.pressed) {
                    match.consume()
                    return done
                }
                val delta = PointerChanges.positionDelta(match, false)
                if (rotating) {
                    // Only the horizontal part of the delta accumulates. With step 240, an
                    // accumulated 500 triggers stepBy(1) twice and leaves 20; a value exactly
                    // equal to the step does not trigger a step.
                    accumulated = Float.fromBits((delta shr 32).toInt()) + accumulated
                    while (accumulated > step) {
                        camera.stepBy(1)
                        accumulated -= step
                    }
                    while (accumulated < -step) {
                        camera.stepBy(-1)
                        accumulated += step
                    }
                } else {
                    // In pan mode the whole x and y delta of the tracked pointer moves the camera
                    // directly.
                    camera.pan(Float.fromBits((delta shr 32).toInt()), Float.fromBits((delta and 0xffffffffL).toInt()))
                }
                for (change in event.changes) {
                    (change as Pointer).consume()
                }
                this.scope = pointerScope
                touchPoint = pointer
                focusPoint = start
                pivotX = width
                pivotY = height
                pointerCount = buttons
                isRotating = rotating
                scaleStep = step
                accumulatedAngle = accumulated
                this.label = 3
                next = pointerScope.awaitEvent(pass, this)
            } while (next !== suspended)
            return suspended
        }
        // The gesture loop runs until an event has no pressed pointers, then resolves the gesture
        // from its final state.
        while (true) {
            val event = next as PointerEventData
            val changes = event.changes
            val pressed = ArrayList<Any?>()
            for (change in changes) {
                if ((change as Pointer).pressed) {
                    pressed.add(change)
                }
            }
            val empty = pressed.isEmpty()
            val viewport = this.viewport
            val binding = this.layoutBinding
            val dragSource = this.stateHolder
            if (!empty) {
                val count = pressed.size
                val two = GestureState.Two
                val using = GestureState.Using
                val distance: Float
                // Only the first two pressed pointers are used, even if more are pressed.
                if (count >= 2) {
                    // A second finger during tool use clears the tool's state before the gesture
                    // switches to two-pointer handling.
                    if (gesture == using) {
                        (dragSource.getValue() as ToolController).clearState()
                    }
                    val firstPosition = (pressed.get(0) as Pointer).position
                    val secondPosition = (pressed.get(1) as Pointer).position
                    // The centroid is the midpoint of the two positions, and distance is the gap
                    // between them.
                    val centroid = OffsetMath.divide(2.0f, OffsetMath.plus(firstPosition, secondPosition))
                    distance = OffsetMath.length(OffsetMath.minus(firstPosition, secondPosition))
                    // The first two-pointer event only records the centroid; later ones pan by the
                    // centroid's movement and zoom by the distance ratio. For example, a gap
                    // growing from 200 to 300 passes a factor of 1.5 about the centroid.
                    if (gesture == two && !OffsetMath.same(previous, 9205357640488583168L)) {
                        val centroidX = (centroid shr 32).toInt()
                        val dx = Float.fromBits(centroidX) - Float.fromBits((previous shr 32).toInt())
                        val centroidY = (centroid and 0xffffffffL).toInt()
                        camera.pan(dx, Float.fromBits(centroidY) - Float.fromBits((previous and 0xffffffffL).toInt()))
                        if (lastDistance > 0.0f && distance > 0.0f) {
                            val focusX = Float.fromBits(centroidX)
                            val focusY = Float.fromBits(centroidY)
                            BrushMath.updateStrokePath(this.camera, distance / lastDistance, focusX, focusY, width, height)
                        }
                    }
                    gesture = two
                    previous = centroid
                } else {
                    val pointer = pressed.get(0) as Pointer
                    val moving = GestureState.Moving
                    // Lifting one of two fingers switches to moving, never back to undecided, so
                    // the remaining finger pans and cannot start a tool or tap.
                    if (gesture == two) {
                        gesture = moving
                    } else if (gesture == undecided &&
                        OffsetMath.length(OffsetMath.minus(pointer.position, start)) > pointerScope.viewSettings().dragThreshold()
                    ) {
                        // For simple tools, the hit test uses the original press position, not the
                        // current one; a hit becomes both the drag target and the latest hit, and
                        // the tool starts using it.
                        if ((dragSource.getValue() as ToolController).isSimpleAction()) {
                            val startX = Float.fromBits((start shr 32).toInt())
                            val startY = Float.fromBits((start and 0xffffffffL).toInt())
                            val hit = this.camera.hitTest(viewport, startX, startY, width, height)
                            if (hit != null) {
                                holder!!.element = hit
                                val controller = dragSource.getValue() as ToolController
                                controller.startPoint = hit
                                controller.lastIndex = BrushMath.levelAt(controller.map, hit)
                                controller.updatePreview(hit)
                                target = hit
                                gesture = using
                            } else {
                                // A miss at the press position falls back to panning.
                                gesture = moving
                            }
                        } else {
                            gesture = moving
                        }
                    }
                    // Ordinal 1 hit-tests under the current pointer, highlights the tile and
                    // updates the tool preview; ordinal 2 pans by the pointer's delta; any other
                    // ordinal does nothing here.
                    val ordinal = gesture!!.ordinal
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val delta = PointerChanges.positionDelta(pointer, false)
                            camera.pan(Float.fromBits((delta shr 32).toInt()), Float.fromBits((delta and 0xffffffffL).toInt()))
                        }
                    } else {
                        val pointerX = Float.fromBits((pointer.position shr 32).toInt())
                        val pointerY = Float.fromBits((pointer.position and 0xffffffffL).toInt())
                        val hit = this.camera.hitTest(viewport, pointerX, pointerY, width, height)
                        if (hit != null) {
                            binding.highlight = Pair2(hit.getIntegerX(), hit.getIntegerY())
                            holder!!.element = hit
                            (dragSource.getValue() as ToolController).updatePreview(hit)
                        }
                    }
                    // Single-pointer frames keep the previous distance, so the zoom baseline
                    // survives until two pointers return.
                    distance = lastDistance
                }
                // Every change is consumed, including pointers beyond the first two.
                for (change in event.changes) {
                    (change as Pointer).consume()
                }
                lastDistance = distance
                this.scope = pointerScope
                touchPoint = null
                gestureState = gesture
                pendingResult = target
                transformState = holder
                focusPoint = start
                pivotX = width
                pivotY = height
                pointerCount = buttons
                previousCentroid = previous
                scaleStep = lastDistance
                this.label = 4
                next = pointerScope.awaitEvent(pass, this)
                if (next === suspended) {
                    // Suspension exits the loop and returns suspended below; label 4 and the saved
                    // fields let the next resume continue this loop.
                    break
                }
                continue
            }
            // No pointer is pressed, so the gesture ends. Ordinal 0 treats it as a tap at the
            // press position, ordinal 1 finishes the tool drag with the first hit as target and
            // the latest hit, and any other state ends quietly.
            val ordinal = gesture!!.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return done
                }
                val lastHit = holder!!.element as SubPixelBounds?
                ToolController.finishDrag(binding, this.camera, flags, dragSource, target, lastHit)
                return done
            }
            val startX = Float.fromBits((start shr 32).toInt())
            val startY = Float.fromBits((start and 0xffffffffL).toInt())
            // The tap is resolved at the original press position, so any small movement under the
            // drag threshold is ignored.
            val hit = this.camera.hitTest(viewport, startX, startY, width, height)
            if (hit != null) {
                ToolController.handleTap(binding, flags, camera, dragSource, hit)
            }
            return done
        }
        return suspended
    }
}
