/*
 * runTicket and runState wrap value in a MultiCaseAction and emit it, while runFrame runs any
 * pending request before visiting surface.
 */
package unnamed

internal suspend fun ActiveTicket.runTicket(flow: SharedFlowHolder, value: Long) {
    waitTicket()
    MultiCaseAction(value).let {
        val change = ValueChange(it)
        flow.emit(it)
        flow.emit(change)
    }
}

internal suspend fun FrameSource.runFrame(visitor: NodeVisitor, surface: Token, value: Long) {
    request?.let { ChildRequest(it.owner).run() }
    visitor.visit(surface)
}

internal suspend fun StateHolder<MultiCaseAction?>.runState(flow: SharedFlowHolder?, value: Long) {
    // A held action is announced as replaced and cleared before the new one is stored; with a null
    // flow only the state changes.
    getValue()?.let { previous ->
        flow?.emit(ReplacedAction(previous))
        setValue(null)
    }
    MultiCaseAction(value).let {
        flow?.emit(it)
        setValue(it)
    }
}
