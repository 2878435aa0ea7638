package unnamed

import android.content.res.Resources

/*
 * The names the map's gesture handlers (TransformGestureHandler, TargetingLoop) give the built
 * pointer input: the handler's scope is the pointer-input node's PointerScope, a pass is a MainDispatcher and
 * an event is a PointerFrame. What they read beside them comes from the node and the event.
 */
typealias EventPass = MainDispatcher
typealias PointerEventData = PointerFrame

/** The node the handler runs for; its size is the scope's. */
val PointerScope.node: PointerScope
    get() = this

/** dp in pixels at the density of the node's composition (the system's outside one). */
fun PointerScope.dpToPx(dp: Float): Float {
    val node = this as? BaseModifierNode
    if (node != null && node.node.isAttached) {
        return (CompositionLocals.currentValueOf(node, HostLocals.LocalDensity) as Density).toPx(dp)
    }
    return dp * Resources.getSystem().displayMetrics.density
}

/** The view configuration of the node's composition. */
fun PointerScope.viewSettings(): ViewSettings = ChunkEncoder.readLocal(this as BaseModifierNode, UiLocals.viewSettings) as ViewSettings

/** How far a press may move before it becomes a drag: the touch slop. */
fun ViewSettings.dragThreshold(): Float = touchSlop()

/** The mouse and stylus buttons held during the event (MotionEvent.getButtonState); none without an event. */
val PointerFrame.buttons: Int
    get() = motionEvent?.buttonState ?: 0
