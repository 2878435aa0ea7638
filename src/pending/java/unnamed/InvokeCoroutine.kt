/*
 * Hands this receiver and its arguments to ComposeUtils.detectGestures, nothing more.
 */
package unnamed

internal suspend fun DensityWrapper.invokeCoroutine(
	scope: CoroutineScope,
	dispatcher: ComposeStringSource,
	handler: ThreeArgFunction,
	event: ListRenderer,
) {
	ComposeUtils.detectGestures(this, scope, dispatcher, handler, event)
}
