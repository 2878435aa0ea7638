/*
 * Handles one map overlay gesture, from the first down until every pointer lifts. Each pointer
 * event adds its centroid movement to a running pan. Once that pan passes the touch slop, or more
 * than one pointer is pressed, every later event sends zoom, pan and centroid to
 * viewport.transform as fractions of the input size. If all pointers lift before that, the down
 * becomes a tap: a nearby marker is reported through the lastOffset callback, or else the camera
 * moves to the tapped spot and counter goes up. Offsets are Longs holding the x float bits high
 * and the y float bits low.
 */
package unnamed

internal suspend fun DensityWrapper.overlayDrawCoroutine(
	viewport: MapViewport,
	interaction: InteractionState,
	camera: Camera,
	counter: IntState,
	currentItem: StateHolder,
	lastOffset: StateHolder,
) {
	val scale = viewport.scaleState as MutableFloatStateImpl
	val down = ComposeUtils.awaitFirstDown(this, 2)
	down.consume()
	var pastTouchSlop = false
	var pan = 0L
	while (true) {
		val event = awaitPointerEvent(PointerPass.Main)
		val centroid = IntRangeFactory.pointerPosition(event, true)
		val changes = event.changes
		// When the current centroid equals this constant, no pan is added for this event.
		val panChange = if (OffsetMath.equal(centroid, 9205357640488583168L)) 0L
		else OffsetMath.minus(centroid, IntRangeFactory.pointerPosition(event, false))
		pan = OffsetMath.plus(pan, panChange)
		val centroidSize = IntRangeFactory.pointerCoordinate(event, true)
		val previousCentroidSize = IntRangeFactory.pointerCoordinate(event, false)
		// Zoom is the ratio of this event's centroid size to the previous one, for example 120
		// over 100 gives 1.2. If either size is 0, zoom is 1, so nothing is divided by zero.
		val zoom = if (centroidSize == 0f || previousCentroidSize == 0f) 1f else centroidSize / previousCentroidSize
		val panDistance = OffsetMath.distance(pan)
		val configuration = viewConfiguration()
		val inputNode = node
		// Once set, pastTouchSlop stays true for the rest of the gesture. A second pressed pointer
		// also sets it, so a pinch transforms at once.
		if (panDistance > configuration.touchSlop()) pastTouchSlop = true
		else {
			var pressedCount = 0
			if (!changes.isEmpty()) {
				for (change in changes) {
					if (change.pressed && ++pressedCount < 0) {
						CollectionUtils.throwCountOverflow()
					}
				}
			}
			if (pressedCount > 1) pastTouchSlop = true
		}
		if (pastTouchSlop) {
			val previousCentroid = IntRangeFactory.pointerPosition(event, false)
			if (!OffsetMath.equal(previousCentroid, 9205357640488583168L)) {
				// Pan and centroid are passed relative to the input bounds
				val panX = Float.fromBits((panChange shr 32).toInt()) / (inputNode.size shr 32).toInt()
				val panY = Float.fromBits((panChange and 0xffffffffL).toInt()) / (inputNode.size and 0xffffffffL).toInt()
				val panOffset = (panX.toRawBits().toLong() shl 32) or (panY.toRawBits().toLong() and 0xffffffffL)
				val centroidX = Float.fromBits((previousCentroid shr 32).toInt()) / (inputNode.size shr 32).toInt()
				val centroidY = Float.fromBits((previousCentroid and 0xffffffffL).toInt()) / (inputNode.size and 0xffffffffL).toInt()
				val centroidOffset = (centroidX.toRawBits().toLong() shl 32) or (centroidY.toRawBits().toLong() and 0xffffffffL)
				viewport.transform(
					zoom, panOffset, centroidOffset
				)
			}
			for (change in changes) change.consume()
		}
		// The loop goes on while any pointer is pressed. After the last lift the gesture ends at
		// the return, and it counts as a tap only if it never passed the slop.
		if (changes.any { it.pressed }) continue
		if (!pastTouchSlop) {
			// All pointers released without passing the touch slop: treat as a tap
			val downX = Float.fromBits((down.position shr 32).toInt()) / (inputNode.size shr 32).toInt()
			val downY = Float.fromBits((down.position and 0xffffffffL).toInt()) / (inputNode.size and 0xffffffffL).toInt()
			val tapOffset = (downX.toRawBits().toLong() shl 32) or (downY.toRawBits().toLong() and 0xffffffffL)
			val mapOffset = viewport.screenToMap(tapOffset)
			val value = currentItem.value as TileMapBuilder?
			val map = value?.map
			val detail =
				if (interaction.isDragged.value as Boolean && map != null) {
					val height = map.height
					val width = map.width
					val markers = map.markers
					if (markers != null) {
						val iterator = markers.iterator()
						var nearest: Any?
						if (!iterator.hasNext()) nearest = null
						else {
							nearest = iterator.next()
							if (iterator.hasNext()) {
								val first = nearest as Detail
								val firstX = first.info.x
								val widthValue = width.toFloat()
								val mapX = (mapOffset shr 32).toInt()
								val firstOffsetX =
									(firstX / widthValue - Float.fromBits(mapX)) * (inputNode.size shr 32).toInt() / Float.fromBits((viewport.displaySize() shr 32).toInt())
								val firstDx = scale.value * firstOffsetX
								val firstY = first.info.y
								val heightValue = height.toFloat()
								val mapY = (mapOffset and 0xffffffffL).toInt()
								val firstOffsetY =
									(firstY / heightValue - Float.fromBits(mapY)) * (inputNode.size and 0xffffffffL).toInt() / Float.fromBits((viewport.displaySize() and 0xffffffffL).toInt())
								val firstDy = scale.value * firstOffsetY
								// Distances stay squared, in screen pixels scaled by the zoom,
								// because only their order matters. The strict comparison keeps
								// the earlier marker on a tie.
								var minDistance = firstDy * firstDy + firstDx * firstDx
								do {
									val candidate = iterator.next()
									val candidateDetail = candidate as Detail
									val offsetX =
										(candidateDetail.info.x / widthValue - Float.fromBits(mapX)) * (inputNode.size shr 32).toInt() / Float.fromBits((viewport.displaySize() shr 32).toInt())
									val dx = scale.value * offsetX
									val offsetY =
										(candidateDetail.info.y / heightValue - Float.fromBits(mapY)) * (inputNode.size and 0xffffffffL).toInt() / Float.fromBits((viewport.displaySize() and 0xffffffffL).toInt())
									val dy = scale.value * offsetY
									val distance = dy * dy + dx * dx
									if (minDistance.compareTo(distance) > 0) {
										minDistance = distance
										nearest = candidate
									}
								} while (iterator.hasNext())
							}
						}
						val found = nearest as Detail?
						val inRange = if (found != null) {
							val info = found.info
							val offsetX = (info.x / width - Float.fromBits((mapOffset shr 32).toInt())) * (inputNode.size shr 32).toInt() / Float.fromBits((viewport.displaySize() shr 32).toInt())
							val dx = scale.value * offsetX
							val offsetY = (info.y / height - Float.fromBits((mapOffset and 0xffffffffL).toInt())) * (inputNode.size and 0xffffffffL).toInt() / Float.fromBits((viewport.displaySize() and 0xffffffffL).toInt())
							val dy = scale.value * offsetY
							val radius = toPx(16f)
							// The nearest marker counts only if it lies within 16 dp of the tap,
							// with both sides compared as squares.
							if (dy * dy + dx * dx < toPx(16f) * radius)
								found
							else null
						} else null
						inRange
					} else null
				} else null

			if (detail != null) {
				(lastOffset.value as ListRenderer).invoke(
					detail.info.id
				)
			} else {
				val tapX = Float.fromBits((mapOffset shr 32).toInt())
				val cameraWidth = camera.width
				// The tap fraction times the camera width is clamped into the camera bounds: 1.3
				// times 200 gives 260, which is clamped to 200.
				camera.x = IntRangeFactory.clampValue(tapX * cameraWidth, 0f, cameraWidth)
				val tapY = Float.fromBits((mapOffset and 0xffffffffL).toInt())
				val cameraHeight = camera.height
				camera.y = IntRangeFactory.clampValue(tapY * cameraHeight, 0f, cameraHeight)
				val count = counter.intValue
				counter.intValue = count + 1
			}
		}
		// Returning ends the coroutine after a single gesture, whether it was a transform or a
		// tap.
		return
	}
}
