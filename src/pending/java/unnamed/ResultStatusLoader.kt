/*
 * Loads a result on the background dispatcher and publishes what comes back. On success it clears
 * the message and pushes the data through BoardHelpers.updateStates into the controller, the range
 * and the fourteen state holders. On failure it builds the message text from whichever template
 * matches the error. The scope's pixel size is set before the load begins.
 */
package unnamed

internal class ResultStatusLoader(
    private val scope: TileCache,
    private val repository: ContentEvent,
    private val request: DataSource,
    private val name: String,
    // Змінна для виводу повідомлень
    private val messageState: StateHolder,
    private val dataSource: ControllerHolder,
    private val dispatcherState: MutableRange2,
    private val state1: StateHolder,
    private val state2: StateHolder,
    private val state3: StateHolder,
    private val state4: StateHolder,
    private val state5: StateHolder,
    private val state6: StateHolder,
    private val state7: StateHolder,
    private val state8: StateHolder,
    private val state9: StateHolder,
    private val state10: StateHolder,
    private val state11: StateHolder,
    private val state12: StateHolder,
    private val state13: StateHolder,
    private val state14: StateHolder,
    // Шаблон для повідомлення про список помилок і загальний шаблон для повідомлення про помилку.
    // У шаблоні повинен бути "%s" для вставки тексту помилки.
    private val errorTemplate: String,
    private val fallbackTemplate: String
) {
    suspend fun load() {
        scope.setPixels(Dimensions.dpToPx(64f))

        val outcome = (Launcher.withContext(
            Dispatch.background,
            LoadTask(repository, request, name, null, 1)
        ) as ResultUtils).value

        // Any outcome that is not a LoadFailure is cast to ResultData, so an outcome of another
        // type here would throw.
        if (outcome !is LoadFailure) {
            val data = outcome as ResultData
            // Clearing the message first means a successful load also removes any earlier error
            // text.
            messageState.value = null
            BoardHelpers.updateStates(
                dataSource,
                dispatcherState,
                state1,
                state2,
                state3,
                state4,
                state5,
                state6,
                state7,
                state8,
                state9,
                state10,
                state11,
                state12,
                state13,
                state14,
                ResultAction(data, 0)
            )
        }

        val error = ResultUtils.exceptionOrNull(outcome)
        if (error != null) {
            // Displayable errors show their own message. Error lists fill the "%s" in
            // errorTemplate with the joined errors. Anything else fills fallbackTemplate, using an
            // empty string for a null message; for example, "Failed: %s" with "timeout" gives
            // "Failed: timeout".
            messageState.value = when (error) {
                is DisplayableException -> error.message
                is ErrorListException -> StringUtils.replace(
                    errorTemplate,
                    "%s",
                    ListUtils.joinToText(error.errors, transform = LambdaGroup(27))
                )

                else -> StringUtils.replace(fallbackTemplate, "%s", error.message ?: "")
            }
        }
    }
}
