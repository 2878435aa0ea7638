/*
 * Drives touch input on the map as one restricted coroutine over a pointer event state: it waits
 * for a first press, then loops over pointer frames until no pointer is pressed. Two or more
 * pressed pointers pan and pinch-zoom the camera. One pointer either pans or, once it moves past
 * the touch slop with an idle controller and a drag tool, drags the active tool across tiles. When
 * all pointers lift, a gesture still undecided clicks the tile under the start point, and a tool
 * drag turns the controller's pending values into queued commands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class GestureCoroutine(
    val camera: Camera,
    val config: GameState,
    val stateHolder: StateHolder,
    val screen: TileLayer,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 awaits the first press, 1 resumes from that await, 2 resumes from a frame
     * await inside the loop; other values throw.
     */
    var stage: Byte = 0
    /**
     * Set by create to the pointer event state and stored again before each await; invokeSuspend
     * casts it on every entry.
     */
    var input: Any? = null
    /**
     * These fields mirror the loop's locals (stage, start position, layout width and height, last
     * midpoint, last pinch distance) so they survive a suspension.
     */
    var dragState: GestureStage? = null
    var startPoint: Long = 0
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var lastPoint: Long = 0
    var pinchDistance: Float = 0f

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pointerState = input as PointerEventState
        val label = stage
        val undecided = GestureStage.Undecided
        val suspended = COROUTINE_SUSPENDED
        var last: Long
        var current: GestureStage?
        var next: Any?
        var ox: Float
        var oy: Float
        var pinch: Float
        var start: Long
        // Stage 2 restores every loop local from the fields and takes the resumed value as the
        // next frame.
        if (label.toInt() == 2) {
            pinch = pinchDistance
            last = lastPoint
            oy = offsetY
            ox = offsetX
            start = startPoint
            current = dragState
            throwIfFailure(result)
            next = result.value
        } else {
            val down: Any?
            if (label.toInt() == 1) {
                throwIfFailure(result)
                down = result.value
            } else if (label.toInt() == 0) {
                throwIfFailure(result)
                input = pointerState
                stage = 1
                // awaitDown suspends until a first press; when it does, the press is delivered on
                // resumption at stage 1.
                down = Gestures.awaitDown(pointerState, this, 2)
                if (down === suspended) {
                    return suspended
                }
            } else {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // The start position is a packed pair of float bits, x in the high 32 bits and y in
            // the low 32, as the unpacking below shows.
            start = (down as Pointer).position
            // width in the high 32 bits, height in the low 32 bits
            val size = pointerState.layout.size
            current = undecided
            oy = (size and 0xFFFFFFFFL).toInt().toFloat()
            // packed (NaN, NaN): no previous midpoint yet
            last = 0x7FC000007FC00000L
            // ox and oy hold the layout width and height in pixels; the zoom and tile lookups use
            // them to locate the view centre.
            ox = (size shr 32).toInt().toFloat()
            pinch = 0.0f
            // All locals are stored before the first frame await so that a resumption at stage 2
            // finds them.
            input = pointerState
            dragState = current
            startPoint = start
            offsetX = ox
            offsetY = oy
            lastPoint = last
            pinchDistance = pinch
            stage = 2
            next = pointerState.awaitEvent(PassKind.Main, this)
            if (next === suspended) {
                return suspended
            }
        }

        // Each pass handles one frame: it either awaits the next frame and continues, or ends the
        // gesture and returns Unit.
        while (true) {
            val frame = next as PointerFrame
            // Only pressed pointers count; an empty list means every finger has lifted.
            val list = frame.pointers.filter { it.pressed }
            if (list.isNotEmpty()) {
                val size = list.size
                if (size >= 2) {
                    // A second finger cancels an in-progress tool drag by resetting the
                    // controller.
                    if (current == GestureStage.Using) {
                        (stateHolder.getValue() as MapInputController).reset()
                    }
                    val c0 = list[0].position
                    val c1 = list[1].position
                    // Midpoint of the first two pointers: (100,200) and (300,400) give (200,300).
                    // d is the distance between them.
                    val mid = MathUtil.div(2.0f, MathUtil.plus(c0, c1))
                    val d = MathUtil.length(MathUtil.distance(c0, c1))
                    // Panning and zooming start only on the second two-finger frame, once last
                    // holds a real midpoint; the first frame just records mid and d.
                    if (current == GestureStage.Two && !MathUtil.isSame(last, 0x7FC000007FC00000L)) {
                        val cx = (mid shr 32).toInt()
                        // The camera pans by the midpoint's movement: mid (200,300) after last
                        // (190,310) moves it by (10,-10).
                        val dx = java.lang.Float.intBitsToFloat(cx) - java.lang.Float.intBitsToFloat((last shr 32).toInt())
                        val cy = (mid and 0xFFFFFFFFL).toInt()
                        camera.move(dx, java.lang.Float.intBitsToFloat(cy) - java.lang.Float.intBitsToFloat((last and 0xFFFFFFFFL).toInt()))
                        // Zoom scales by the ratio of finger distances: scaleX 4 with pinch 100
                        // and d 150 gives 6, before clamping.
                        if (pinch > 0.0f && d > 0.0f) {
                            // zoom around the pinch midpoint
                            val cxF = java.lang.Float.intBitsToFloat(cx)
                            val cyF = java.lang.Float.intBitsToFloat(cy)
                            ZoomTable.steps
                            // wx0 and wy0 are the midpoint's offsets from the view centre.
                            // Dividing them by the old scale and then by the new scale gives that
                            // point's position before and after the zoom.
                            val wx0 = cxF - ox / 2.0f
                            val toX0 = wx0 / camera.scaleX
                            val wy0 = cyF - oy / 2.0f
                            val toY0 = wy0 / camera.scaleY()
                            val zoomed = camera.scaleX * (d / pinch)
                            val scales = TileLayer.scales
                            // The upper bound depends on TileLayer.scaleIndex, so the zoom limit
                            // changes with the current tile layer scale.
                            val newScale = GameMath.clamp(zoomed, 3.0f, scales[TileLayer.scaleIndex] * 192.0f / scales[0])
                            camera.scaleX = newScale
                            val toX1 = wx0 / newScale
                            val toY1 = wy0 / camera.scaleY()
                            // The camera centre is shifted by the difference between the before
                            // and after positions, with x and y combined as sums and differences,
                            // so the content under the midpoint is held in place. The result is
                            // converted back with toX and toY and clamped to the map bounds.
                            val screenX = camera.centerX() + (toX0 + toY0 - (toX1 + toY1)) / 2.0f
                            val screenY = camera.centerY() + (toY0 - toX0 - (toY1 - toX1)) / 2.0f
                            camera.x = GameMath.clamp(camera.toX(screenX, screenY), 0.0f, camera.maxX)
                            camera.y = GameMath.clamp(camera.toY(screenX, screenY), 0.0f, camera.maxY)
                        }
                    }
                    // This frame is recorded so that the next two-finger frame pans and zooms by
                    // the change.
                    current = GestureStage.Two
                    last = mid
                    pinch = d
                } else {
                    val pointer = list[0]
                    val moving = GestureStage.Moving
                    // Dropping from two fingers to one switches to Moving, so this gesture can no
                    // longer start a tool drag.
                    if (current == GestureStage.Two) {
                        current = moving
                    } else if (current == undecided &&
                        MathUtil.length(MathUtil.distance(pointer.position, start)) > pointerState.settings().touchSlop()
                    ) {
                        // Past the touch slop from an undecided start, a tool drag begins only if
                        // the controller has no drag start, hover, secondary or hover target. The
                        // tool must also be a drag tool in edit mode or one of the listed tools;
                        // otherwise the gesture pans.
                        val controller = stateHolder.getValue() as MapInputController
                        val tool = controller.tool
                        if (controller.dragStart == null && controller.hoverId.getValue() == null &&
                            controller.secondaryId.getValue() == null && controller.hoverTarget.getValue() == null &&
                            (controller.editMode && ControllerOps.dragTools.contains(controller.tool.getValue()) ||
                                tool.getValue() == Tool.Road || tool.getValue() == Tool.Zone ||
                                tool.getValue() == Tool.Rail || tool.getValue() == Tool.Pipe ||
                                tool.getValue() == Tool.Wire || tool.getValue() == Tool.Path ||
                                tool.getValue() == Tool.Bridge || tool.getValue() == Tool.Terrain ||
                                tool.getValue() == Tool.Clear)
                        ) {
                            // The drag anchors at the tile under the original press, not the
                            // current pointer, so the distance covered within the slop still
                            // counts.
                            val px = java.lang.Float.intBitsToFloat((start shr 32).toInt())
                            val py = java.lang.Float.intBitsToFloat((start and 0xFFFFFFFFL).toInt())
                            val tile = camera.tileAt(config, px, py, ox, oy)
                            if (tile != null) {
                                val active = stateHolder.getValue() as MapInputController
                                active.anchorTile = tile
                                active.target = ControllerOps.targetFor(active.state, tile)
                                active.dragTo(tile)
                                // If there is no tile under the start point, the gesture falls
                                // back to panning.
                                current = GestureStage.Using
                            } else {
                                current = moving
                            }
                        } else {
                            current = moving
                        }
                    }
                    // Ordinal 1 selects the cell under the pointer and drags the tool to it;
                    // ordinal 2 pans by the pointer's position change; other stages do nothing
                    // this frame.
                    when (current!!.ordinal) {
                        1 -> {
                            val px = java.lang.Float.intBitsToFloat((pointer.position shr 32).toInt())
                            val py = java.lang.Float.intBitsToFloat((pointer.position and 0xFFFFFFFFL).toInt())
                            val tile = camera.tileAt(config, px, py, ox, oy)
                            if (tile != null) {
                                screen.selectedCell = Pair2(tile.column(), tile.row())
                                (stateHolder.getValue() as MapInputController).dragTo(tile)
                            }
                        }
                        2 -> {
                            val delta = PointerUtil.positionChange(pointer, false)
                            camera.move(
                                java.lang.Float.intBitsToFloat((delta shr 32).toInt()),
                                java.lang.Float.intBitsToFloat((delta and 0xFFFFFFFFL).toInt())
                            )
                        }
                    }
                }
                // Every pointer in the frame is updated, pressed or not, before the next await.
                for (p in frame.pointers) {
                    p.update()
                }
                // The locals are saved again because the await may suspend and later resume at
                // stage 2.
                input = pointerState
                dragState = current
                startPoint = start
                offsetX = ox
                offsetY = oy
                lastPoint = last
                pinchDistance = pinch
                stage = 2
                next = pointerState.awaitEvent(PassKind.Main, this)
                if (next === suspended) {
                    return suspended
                }
                continue
            }

            // With all pointers up, the final stage decides what the gesture meant; any stage
            // other than ordinal 0 or 1 ends with no action.
            when (current!!.ordinal) {
                // Ordinal 0 means the pointer never moved past the slop, so the gesture is a tap
                // on the tile under the start point.
                0 -> {
                    val px = java.lang.Float.intBitsToFloat((start shr 32).toInt())
                    val py = java.lang.Float.intBitsToFloat((start and 0xFFFFFFFFL).toInt())
                    val tile = camera.tileAt(config, px, py, ox, oy)
                    if (tile != null) {
                        screen.selectedCell = Pair2(tile.column(), tile.row())
                        (stateHolder.getValue() as MapInputController).click(tile)
                    }
                }
                1 -> {
                    // gesture ended while using a tool: queue the pending commands
                    val controller = stateHolder.getValue() as MapInputController
                    val tool = controller.tool
                    val dirty = controller.dirty
                    val session = controller.session
                    val commands = session.commands
                    val rect = controller.selectionRect.getValue()
                    // A selection rectangle becomes one command. Industry placement uses only its
                    // first two entries as x and y; other tools pass all four entries plus the
                    // target. A null command is dropped.
                    if (rect != null) {
                        val playerIndex = controller.playerIndex
                        val selectedIndustry = controller.selectedIndustry
                        val industryVariant = controller.industryVariant
                        val scope = controller.scope
                        val counter = controller.counter
                        val command = if (tool.getValue() == Tool.PlaceIndustry) {
                            val industry = selectedIndustry.getValue()
                            val x = rect[0]
                            val y = rect[1]
                            val variant = industryVariant.getInt()
                            PlaceIndustryCommand(playerIndex, x, y, variant, industry)
                        } else {
                            Commands.create(tool.getValue(), playerIndex, rect[0], rect[1], rect[2], rect[3], controller.target)
                        }
                        if (command != null) {
                            ControllerOps.submit(session, scope, counter, command)
                            ControllerOps.markChanged(dirty, true)
                        }
                    }
                    val area = controller.pendingArea.getValue()
                    var queued: Any? = area
                    // A pending area is queued as it is, except under the Zone tool, where it is
                    // rebuilt as a ZoneCommand with the same bounds, option and force.
                    if (queued != null) {
                        val playerIndex = controller.playerIndex
                        if (tool.getValue() == Tool.Zone) {
                            queued = ZoneCommand(
                                playerIndex, area.startX, area.startY, area.endX, area.endY, area.option, area.force
                            )
                        }
                        commands.add(queued)
                        ControllerOps.markChanged(dirty, true)
                    }
                    val edit = controller.pendingEdit.getValue()
                    if (edit != null) {
                        commands.add(edit)
                        ControllerOps.markChanged(dirty, true)
                    }
                    val build = controller.pendingBuild.getValue()
                    // The build command is queued even when it cannot be afforded. Code 0 marks
                    // the session changed; any other code may report an error instead.
                    if (build != null) {
                        val state = controller.state
                        val playerIndex = controller.playerIndex
                        val errorCode = controller.errorCode
                        val errorCount = controller.errorCount
                        val company = Lists.getOrNull(playerIndex, state.companies)
                        val code: Int
                        if (company != null) {
                            val cost = GameMath.buildCost(state, company, build)
                            // A negative cost carries an error code: cost -3 gives code 3. A cost
                            // above the company's money gives 2, and a missing company counts as
                            // 0.
                            code = if (cost < 0L) {
                                (-cost).toInt()
                            } else if (company.money < cost) {
                                2
                            } else {
                                0
                            }
                        } else {
                            code = 0
                        }
                        commands.add(build)
                        // A failing build on a single tile raises no error count; only a build
                        // whose start and end differ sets errorCode and increments errorCount.
                        if (code == 0) {
                            ControllerOps.markChanged(dirty, true)
                        } else if (build.startX != build.endX || build.startY != build.endY) {
                            ControllerOps.dragTools
                            errorCode.setInt(code)
                            errorCount.setInt(errorCount.getInt() + 1)
                        }
                    }
                    val flag = controller.pendingFlag.getValue()
                    if (flag != null) {
                        commands.add(flag)
                        ControllerOps.markChanged(dirty, true)
                    }
                    val link = controller.pendingLink.getValue()
                    if (link != null) {
                        commands.add(link)
                        ControllerOps.markChanged(dirty, true)
                    }
                    val node = controller.pendingNode.getValue()
                    if (node != null) {
                        commands.add(node)
                        ControllerOps.markChanged(dirty, true)
                    }
                    val move = controller.pendingMove.getValue()
                    if (move != null) {
                        if (move.startX == move.endX && move.startY == move.endY) {
                            // no movement: treat as a click on the anchor tile
                            val anchor = controller.anchorTile
                            if (anchor != null) {
                                controller.click(anchor)
                            }
                        } else {
                            commands.add(move)
                            ControllerOps.markChanged(dirty, true)
                        }
                    }
                    // Reset runs only after every pending value has been read and queued.
                    controller.reset()
                }
            }
            return Unit
        }
    }

    /**
     * The receiver passed here becomes input, which invokeSuspend reads on its first entry.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = GestureCoroutine(camera, config, stateHolder, screen, completion as Continuation<Any?>)
        copy.input = value
        return copy
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val ev = o as PointerEventState
        return (create(ev, o1 as Continuation<*>) as GestureCoroutine).invokeSuspend(Result.success(Unit))
    }
}
