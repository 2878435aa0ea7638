package unnamed

/**
 * Throws the failure of a compiled suspend lambda's resume, so the state machine stops with it.
 */
fun throwIfFailure(result: Result<Any?>) {
    result.getOrThrow()
}
