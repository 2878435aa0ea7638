/*
 * Runs SessionLoad on Dispatchers.Default and waits for its Result. On success it clears
 * errorState and hands the session, the settings, the navigator and every state holder to
 * startSession. On failure it writes a message to errorState and may move titleState.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads a session off the main thread, then starts it or shows why loading failed
class SettingsSyncer(
    val repository: () -> Any?,
    val scope: LoaderContext,
    val query: String,
    val forceRefresh: Boolean,
    val payload: ByteArray,
    val errorState: StateHolder,
    val settings: GameSettings,
    val navigator: Selector,
    val birthState: StateHolder,
    val genderState: StateHolder,
    val languageState: StateHolder,
    val themeState: StateHolder,
    val viewModeState: StateHolder,
    val nameState: StateHolder,
    val emailState: StateHolder,
    val phoneState: StateHolder,
    val addressState: StateHolder,
    val zipState: StateHolder,
    val countryState: StateHolder,
    val regionState: StateHolder,
    val dialogState: StateHolder,
    val titleState: StateHolder,
    val titleFormat: String,
    val errorFormat: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // withContext suspends until SessionLoad completes and then resumes in the caller's
        // context, so the state writes below do not run on Dispatchers.Default.
        val result = withContext(Dispatchers.Default, SessionLoad(repository, scope, query, forceRefresh))
        result.onSuccess { session ->
            errorState.value = null
            // The session is passed as a lambda that returns it, and forceRefresh is passed twice,
            // as is and negated, so exactly one of the last two flags is true.
            startSession(
                settings,
                navigator,
                birthState,
                genderState,
                languageState,
                themeState,
                viewModeState,
                nameState,
                emailState,
                phoneState,
                addressState,
                zipState,
                countryState,
                regionState,
                dialogState,
                titleState,
                { session },
                forceRefresh,
                payload,
                !forceRefresh
            )
        }.onFailure { e ->
            val message = when (e) {
                is ErrorException -> e.message
                is InfoException -> titleFormat.replace("%s", e.items.joinToString { it.id })
                else -> errorFormat.replace("%s", e.message ?: "")
            }
            // An ErrorException keeps its own message. An InfoException fills %s in titleFormat
            // with the item ids joined by ", ", so ids a and b give "a, b". Anything else fills %s
            // in errorFormat with its message, or an empty string when there is none.
            errorState.value = message
            // dialogState must hold a GameScreen, or the cast throws. The page switches to Scenarios
            // only on the title screen.
            if (dialogState.value as GameScreen == GameScreen.Title) {
                titleState.value = Page.Scenarios
            }
        }
    }
}
