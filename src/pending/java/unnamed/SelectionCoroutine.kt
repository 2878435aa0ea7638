/*
 * Runs one of three suspend actions chosen by the constructor used; the generic fields hold
 * different objects for each kind and are cast back in invoke. Kind 0 waits half a second, then
 * publishes hover info for the grid cell under a pointer. Kind 1 records a drag's start position
 * and hands update and finish callbacks to the drag session. Kind 2 resolves a text range on the
 * resolver's context and, if the state still matches, writes the mapped range into the selection
 * state.
 */
package unnamed

import java.util.ConcurrentModificationException

/**
 * Suspend block shared by three call sites; [kind] selects which one runs:
 * 0 resolves the hover info under the pointer, 1 tracks a drag,
 * 2 resolves a range and applies it as the new selection.
 */
class SelectionCoroutine {
    /**
     * Fixed by the constructor; invoke treats any value other than 0 or 1 as the range-selection
     * case.
     */
    private val kind: Int
    /**
     * Mutable because the drag case overwrites it with the argument passed to invoke; the other
     * cases ignore that argument.
     */
    private var subject: Any?
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val extra: Any?
    private val offset: Long

    constructor(
        pointer: PointerState?,
        locator: CellLocator,
        grid: CellGrid,
        offset: Long,
        hover: ObservableValue,
        text: String
    ) {
        kind = 0
        subject = pointer
        first = locator
        second = grid
        // Here offset packs two Float bit patterns in its upper and lower halves, passed to locate
        // after the pointer's two coordinates.
        this.offset = offset
        third = hover
        extra = text
    }

    constructor(
        session: DragSession,
        node: DragNode,
        target: DragTarget,
        offset: Long,
        listener: DragListener
    ) {
        kind = 1
        // The drag subject is only known when invoke runs, so it starts null.
        subject = null
        first = session
        second = node
        third = target
        this.offset = offset
        extra = listener
    }

    constructor(
        resolver: RangeResolver,
        text: String,
        offset: Long,
        previous: RangeValue?,
        state: SelectionState,
        offsetMap: OffsetMap
    ) {
        kind = 2
        subject = resolver
        extra = text
        this.offset = offset
        // previous is the range already shown; a resolved range matching it is not reapplied.
        first = previous
        second = state
        third = offsetMap
    }

    suspend operator fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val grid = second as CellGrid
                val hover = third as ObservableValue
                // Hover is cleared before the 500 ms pause so stale info disappears at once; with
                // no pointer it stays cleared.
                val pointer = subject as PointerState?
                hover.value = null
                if (pointer == null) return
                CommonOps.sleep(500L)
                var info: HoverInfo? = null
                try {
                    // Both Longs are split into upper and lower 32 bits, each reinterpreted as a
                    // Float; a null hit leaves info null.
                    val hit = (first as CellLocator).locate(
                        grid,
                        Float.fromBits((pointer.position shr 32).toInt()),
                        Float.fromBits((pointer.position and 0xffffffffL).toInt()),
                        Float.fromBits((offset shr 32).toInt()),
                        Float.fromBits((offset and 0xffffffffL).toInt())
                    )
                    if (hit != null) {
                        val text = extra as String
                        val index = grid.indexAt(hit.row(), hit.column())
                        val link = CommonOps.linkAt(grid, index)
                        // A link at the cell takes precedence: only its text is shown, with no
                        // cell content or segment description.
                        if (link != null) {
                            info = HoverInfo(HoverTexts.linkText(grid, link, text), null, null)
                        } else {
                            val content = HoverTexts.cellContent(hit.row(), hit.column(), grid, text)
                            // The cell's segment number indexes grid.segments; when no such
                            // segment exists, getOrNull yields null and the description is null.
                            val segment = CollectionUtils.getOrNull(grid.segmentIndex[index], grid.segments) as Segment?
                            info = HoverInfo(null, content, segment?.description)
                        }
                    }
                } catch (e: ConcurrentModificationException) {
                    // the grid changed while it was read; show no hover info
                } catch (e: IndexOutOfBoundsException) {
                    // the grid changed while it was read; show no hover info
                }
                // Either caught exception leaves info null, so a grid that changed mid-read clears
                // the hover instead of failing.
                hover.value = info
            }
            1 -> {
                val target = third as DragTarget
                val node = second as DragNode
                val session = first as DragSession
                // The invoke argument becomes the subject here and must be a PointerInput.
                subject = argument
                val pointer = subject as PointerInput
                // The start position is stored on the session before tracking begins.
                session.start = node.positionOf(target, offset)
                val listener = extra as DragListener
                val update = DragUpdate(node, session, listener, pointer)
                val finish = DragFinish(node, session, target, 8)
                session.track(update, finish)
            }
            else -> {
                val offsetMap = third as OffsetMap
                val text = extra as String
                val state = second as SelectionState
                // The resolver must be a DefaultRangeResolver, not just any RangeResolver, because
                // its context is used below.
                val resolver = subject as DefaultRangeResolver
                var resolved: Any? = null
                // For empty text or a collapsed offset range nothing is resolved, resolved stays
                // null and the state is left unchanged.
                if (text.isNotEmpty()) {
                    if (!RangeValue.isCollapsed(offset)) {
                        val task = ResolveRangeTask(offset, null, resolver, text)
                        // Resolution runs on the resolver's own context, and this coroutine waits
                        // for its result.
                        resolved = Dispatching.runWith(resolver.context, ResolveRangeBlock(resolver, task, null))
                    }
                }
                val range = resolved as RangeValue?
                if (range != null) {
                    // The range packs two Int offsets in its upper and lower 32 bits; each is
                    // mapped separately and repacked, so if the map sends 3 to 5 and 7 to 9,
                    // packed (3, 7) becomes (5, 9).
                    val packed = range.packed
                    val mapped = Packing.pack(
                        offsetMap.map((packed shr 32).toInt()),
                        offsetMap.map((packed and 0xffffffffL).toInt())
                    )
                    // Apply only if the range changed and the state still shows the same text and mapping
                    if (!RangeValue.matches(mapped, first) &&
                        Equality.areEqual(state.current().value.text, text) &&
                        offsetMap === state.offsetMap
                    ) {
                        // The state's value is replaced with a copy holding the mapped selection,
                        // and the same range is kept as lastSelection.
                        state.valueState.set(SelectionState.withSelection(state.current().value, mapped))
                        state.lastSelection = RangeValue(mapped)
                    }
                }
            }
        }
    }
}
