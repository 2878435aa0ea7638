package unnamed

import kotlinx.coroutines.launch

/**
 * The indication clickable nodes get when none is given and the indication local holds its
 * default: a translucent dark overlay over the node while it is pressed.
 */
object PressOverlayIndication : IndicationSource {
    override fun resolve(holder: SharedFlowHolder): Node2 = PressOverlayNode(holder)
}

/**
 * Follows the presses posted to [source] (a press begins with the press object, ends with a
 * release or cancel naming it) and draws the overlay while one is open.
 */
class PressOverlayNode(private val source: SharedFlowHolder) : BaseModifierNode(), ValueListener {
    private val presses = HashSet<Any>()

    override fun onAttach() {
        // The scope is cancelled when the node is detached, which ends the collection.
        getCoroutineScope().launch {
            source.flow.collect { event ->
                val changed = when (event) {
                    is NoOpAction -> presses.add(event)
                    is ReleaseAction -> presses.remove(event.press)
                    is CancelAction -> presses.remove(event.press)
                    else -> false
                }
                if (changed) {
                    (coordinator as? NodeCoordinator)?.layoutNode?.invalidateDraw()
                }
            }
        }
    }

    override fun onDetach() {
        presses.clear()
    }

    override fun draw(drawContext: DrawContext) {
        drawContext.drawContent()
        if (presses.isNotEmpty()) {
            drawContext.drawRect(OVERLAY, 0L, drawContext.getSize(), 3)
        }
    }

    private companion object {
        /** Black at 12% alpha. */
        val OVERLAY: Long = Color2.fromArgb(0x1F000000)
    }
}
