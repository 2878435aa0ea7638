/*
 * Runs one pointer gesture from first touch to final release and turns it into either a camera
 * gesture or a tap selection. Each event while a pointer is pressed yields a pan change and a zoom
 * ratio. Once the accumulated pan passes the drag threshold or several fingers are down, the
 * gesture is a drag and each event goes to camera.applyGesture in view fractions. At release a
 * drag clears dragState, while a tap is hit-tested against frame points, then links, then areas,
 * falling back to moving the viewport cursor. Positions are packed into Longs, with x in the high
 * 32 bits.
 */
package unnamed

import kotlin.math.max

// Невизначена точка: обидві координати NaN
private const val UNSPECIFIED_POINT = 9205357640488583168L

// Пакує дві координати в одне long-значення (x у старших бітах, y у молодших)
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

internal class TargetingLoop(
    private val dragState: DragFlag,
    private val camera: PendingLoad,
    private val frameCounter: Value,
    private val settings: Clock,
    private val entitiesFlow: LazyValue2,
    private val maxCount: Int,
    private val targetsFlow: LazyValue2,
    private val viewport: CameraController,
    private val selectedFlow: StateHolder,
    private val hoverTarget: StateHolder,
    private val primaryTarget: StateHolder,
    private val secondaryTarget: StateHolder
) {

    // Returns after the first event in which no pointer is pressed; every event that still has a
    // pressed pointer loops back through the continue below.
    suspend fun run(scope: CoroutineScope2) {
        // Чекаємо на перше торкання
        val down = Flows.awaitDown(scope)
        // The initial down is consumed at once, and its position is kept as the tap location for
        // hit-testing at release.
        down.consume()

        var isDragging = false
        var pan = 0L
        var event = scope.setModeAndAwait(EventPass.Main)

        while (true) {
            val centroid = PointerMath.centroid(event, true)
            val changes = event.values
            // With no current centroid the change counts as zero; otherwise it is the current
            // centroid minus the previous one, so (110,50) after (100,50) gives (10,0).
            val panChange = if (Duration2.equalsPacked(centroid, UNSPECIFIED_POINT)) 0L
            else Duration2.minus(centroid, PointerMath.centroid(event, false))
            pan = Duration2.plus(pan, panChange)

            // Масштаб: відношення поточного розміру до попереднього
            val currentSize = PointerMath.centroidSize(event, true)
            val previousSize = PointerMath.centroidSize(event, false)
            // Zoom is the ratio of current to previous spread, so 150 over 100 gives 1.5; a zero
            // size on either side gives 1, so nothing is divided by zero.
            val zoom = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize

            // Node bounds are packed as plain integers, width high and height low, not as float
            // bits, which is why they are read with toInt below.
            val size = scope.node.boundsSize

            // Свайп: зсув більший за поріг або кілька пальців
            if (Duration2.distance(pan) > scope.settings().dragThreshold() || changes.count { it.pressed } > 1) {
                // Two or more pressed pointers force drag mode even with no movement, so a pinch
                // never ends as a tap; once set, the flag stays for the rest of the gesture.
                isDragging = true
            }

            if (isDragging) {
                dragState.active = true
                val previousCentroid = PointerMath.centroid(event, false)
                if (!Duration2.equalsPacked(previousCentroid, UNSPECIFIED_POINT)) {
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    // Pan is divided by the bounds size so the camera gets fractions of the view;
                    // 20 px on a 400 px wide node becomes 0.05.
                    val panDelta = packFloats(
                        Float.fromBits((panChange shr 32).toInt()) / width,
                        Float.fromBits((panChange and 0xffffffffL).toInt()) / height
                    )
                    val focus = packFloats(
                        Float.fromBits((previousCentroid shr 32).toInt()) / width,
                        Float.fromBits((previousCentroid and 0xffffffffL).toInt()) / height
                    )
                    camera.applyGesture(zoom, panDelta, focus)
                }
                changes.forEach { it.consume() }
            }

            // While any pointer is still pressed the loop waits for the next event; the code below
            // runs only once, at release.
            if (changes.any { it.pressed }) {
                event = scope.setModeAndAwait(EventPass.Main)
                continue
            }

            if (isDragging) {
                dragState.active = false
                // frameCounter is incremented when a drag ends and when a tap falls through to
                // moving the cursor; tap selections leave it unchanged.
                frameCounter.setIntValue(frameCounter.intValue() + 1)
            }

            if (!isDragging) {
                // Пошук цілі під точкою тапу
                val position = down.position
                val boundsWidth = (size shr 32).toInt()
                val boundsHeight = (size and 0xffffffffL).toInt()
                // The tap position, as a fraction of the bounds, is mapped by the camera into
                // content fractions; both the point search and the cursor fallback use this value.
                val worldPoint = camera.toContent(
                    packFloats(
                        Float.fromBits((position shr 32).toInt()) / boundsWidth,
                        Float.fromBits((position and 0xffffffffL).toInt()) / boundsHeight
                    )
                )

                // With no selected frame none of the three searches runs, and the tap falls
                // through to moving the cursor.
                val frame = (selectedFlow.value as FrameResult?)?.frame

                // Пріоритет 1: найближча точка кадру в межах 16dp
                var point: TrackedPoint? = null
                // Points are searched first, and a point found within range blocks the link and
                // area searches.
                if (settings.pointsEnabled.value as Boolean && frame != null) {
                    val frameHeight = frame.height
                    val frameWidth = frame.width
                    val points = frame.points
                    if (points != null) {
                        // Квадрат екранної відстані від тапу до точки
                        fun distanceSquared(target: FramePoint): Float {
                            // Each axis takes the frame coordinate as a fraction of the frame,
                            // minus the tapped content fraction, then scales it by bounds over
                            // camera view size and by zoom, giving a distance in view pixels.
                            val dx = (camera.zoom as FloatHolder).floatValue() *
                                    ((target.x / frameWidth - Float.fromBits((worldPoint shr 32).toInt())) * boundsWidth /
                                            Float.fromBits((camera.viewSize() shr 32).toInt()))
                            val dy = (camera.zoom as FloatHolder).floatValue() *
                                    ((target.y / frameHeight - Float.fromBits((worldPoint and 0xffffffffL).toInt())) * boundsHeight /
                                            Float.fromBits((camera.viewSize() and 0xffffffffL).toInt()))
                            return dy * dy + dx * dx
                        }

                        point = points.minByOrNull { candidate -> distanceSquared(candidate.location) }
                        // The nearest point is dropped unless its squared distance is under (16
                        // dp) squared; comparing squares avoids a square root.
                        if (point != null &&
                            !(distanceSquared(point.location) < scope.dpToPx(16f) * scope.dpToPx(16f))
                        ) {
                            point = null
                        }
                    }
                }

                // Пріоритет 2: найближчий зв'язок між точками
                var link: PointLink? = null
                if (point == null && frame != null) {
                    val frameWidth = frame.width
                    if (settings.linksEnabled.value as Boolean) {
                        // Links come from SegmentMath.selectLinks over the entity list with
                        // settings and maxCount. Only a link closer than 12 dp to the tap can win,
                        // and each closer one replaces the previous best.
                        val links = SegmentMath.selectLinks(entitiesFlow.value as List<*>, settings, maxCount)
                        val viewWidth = boundsWidth.toFloat()
                        val viewHeight = boundsHeight.toFloat()
                        var bestDistance = scope.dpToPx(12f)
                        val pointsByKey = frame.pointsByKey
                        val frameHeight = frame.height.toFloat()
                        // The frame is scaled by zoom times the larger of the two view-to-frame
                        // ratios; a 1000x500 view and a 200x100 frame at zoom 1 give 5.
                        val scale = (camera.zoom as FloatHolder).floatValue() *
                                max(viewWidth / frameWidth, viewHeight / frameHeight)
                        // The origin places the pan point at the view centre; with panX 0.5 in
                        // that example, x is 500 minus 0.5·200·5, which is 0.
                        val origin = packFloats(
                            viewWidth / 2f - (camera.panX as FloatHolder).floatValue() * frameWidth * scale,
                            viewHeight / 2f - (camera.panY as FloatHolder).floatValue() * frameHeight * scale
                        )
                        for (candidate in links) {
                            // A link is skipped if either end key is missing from pointsByKey, or
                            // if trimSegment returns null for it.
                            val from = pointsByKey[candidate.from] as FramePoint? ?: continue
                            val to = pointsByKey[candidate.to] as FramePoint? ?: continue
                            val segment = SegmentMath.trimSegment(
                                scope.dpToPx(2f),
                                Duration2.plus(origin, packFloats(from.x * scale, from.y * scale)),
                                Duration2.plus(origin, packFloats(to.x * scale, to.y * scale))
                            ) ?: continue

                            val start = (segment.first as Duration2).packed
                            val direction = Duration2.minus((segment.second as Duration2).packed, start)
                            val toTap = Duration2.minus(position, start)
                            val dx = Float.fromBits((direction shr 32).toInt())
                            val dy = Float.fromBits((direction and 0xffffffffL).toInt())
                            // This is the dot product of the tap offset with the segment
                            // direction. Divided by the squared length and clamped to 0..1, it
                            // picks the nearest spot on the segment.
                            val projection = dy * Float.fromBits((toTap and 0xffffffffL).toInt()) +
                                    dx * Float.fromBits((toTap shr 32).toInt())
                            val t = BoardUtils2.clamp(projection / (dy * dy + dx * dx), 0f, 1f)
                            // For example, start (0,0), direction (10,0) and tap (4,3) give
                            // projection 40, t 0.4, nearest spot (4,0) and distance 3.
                            val distance = Duration2.distance(
                                Duration2.minus(position, Duration2.plus(start, Duration2.times(t, direction)))
                            )
                            if (distance < bestDistance) {
                                bestDistance = distance
                                link = candidate
                            }
                        }
                    }
                }

                // Пріоритет 3: найближча область
                var area: TargetArea? = null
                // Areas are tried only when neither a point nor a link was found, with the same 12
                // dp limit and the same scale and origin as links.
                if (point == null && link == null && frame != null) {
                    val frameWidth = frame.width
                    if (settings.areasEnabled.value as Boolean) {
                        @Suppress("UNCHECKED_CAST")
                        val areas = targetsFlow.value as List<TargetArea>
                        val viewWidth = boundsWidth.toFloat()
                        val viewHeight = boundsHeight.toFloat()
                        var bestDistance = scope.dpToPx(12f)
                        val frameHeight = frame.height.toFloat()
                        val scale = (camera.zoom as FloatHolder).floatValue() *
                                max(viewWidth / frameWidth, viewHeight / frameHeight)
                        val origin = packFloats(
                            viewWidth / 2f - (camera.panX as FloatHolder).floatValue() * frameWidth * scale,
                            viewHeight / 2f - (camera.panY as FloatHolder).floatValue() * frameHeight * scale
                        )
                        for (candidate in areas) {
                            val segment = SegmentMath.projectArea(frame, candidate, AreaTransform(scale, origin))
                                ?: continue

                            val start = (segment.first as Duration2).packed
                            val direction = Duration2.minus((segment.second as Duration2).packed, start)
                            val dx = Float.fromBits((direction shr 32).toInt())
                            val dy = Float.fromBits((direction and 0xffffffffL).toInt())
                            val lengthSquared = dy * dy + dx * dx
                            // Segments whose squared length is under 1, meaning shorter than 1 px,
                            // are ignored.
                            if (!(lengthSquared < 1f)) {
                                val toTap = Duration2.minus(position, start)
                                val projection = dy * Float.fromBits((toTap and 0xffffffffL).toInt()) +
                                        dx * Float.fromBits((toTap shr 32).toInt())
                                val t = BoardUtils2.clamp(projection / lengthSquared, 0f, 1f)
                                val distance = Duration2.distance(
                                    Duration2.minus(position, Duration2.plus(start, Duration2.times(t, direction)))
                                )
                                if (distance < bestDistance) {
                                    bestDistance = distance
                                    area = candidate
                                }
                            }
                        }
                    }
                }

                // Передаємо знайдену ціль або переміщуємо курсор
                if (point != null) {
                    (hoverTarget.value as SelectionListener).invoke(point.location.id)
                } else if (link != null) {
                    (primaryTarget.value as SelectionListener).invoke(link)
                } else if (area != null) {
                    (secondaryTarget.value as SelectionListener).invoke(area)
                } else {
                    // In the fallback, the content fraction is multiplied by the viewport size and
                    // clamped to it; 0.25 of an 800-wide viewport gives 200, and 1.2 gives 800.
                    val maxX = viewport.width
                    viewport.cursorX = BoardUtils2.clamp(Float.fromBits((worldPoint shr 32).toInt()) * maxX, 0f, maxX)
                    val maxY = viewport.height
                    viewport.cursorY = BoardUtils2.clamp(
                        Float.fromBits((worldPoint and 0xffffffffL).toInt()) * maxY, 0f, maxY
                    )
                    frameCounter.setIntValue(frameCounter.intValue() + 1)
                }
            }
            return
        }
    }
}
