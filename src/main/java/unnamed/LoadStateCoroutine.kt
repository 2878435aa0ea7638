package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Loads the scenario, then either applies it or stores a formatted error in repository.
 */
internal suspend fun loadStateCoroutine(
	scenario: ContentSlot3,
	debugMode: Boolean,
	keyBytes: ByteArray?,
	repository: StateHolder,
	settings: ListViewModel,
	errorState: StateHolder,
	resultRef: AtomicReference<Any?>,
	scope: StateHolder,
	dataState: StateHolder,
	loadingState: StateHolder,
	titleState: StateHolder,
	sourceState: StateHolder,
	filterState: StateHolder,
	sortState: StateHolder,
	pageState: StateHolder,
	sizeState: StateHolder,
	successMessage: String,
	failureMessage: String,
) {
	// The load runs on Dispatchers.Default, off the caller's thread.
	val result = withContext(Dispatchers.Default) {
		loadScenario(scenario, debugMode)
	}
	if (result.isSuccess) {
		val map = result.getOrNull() as GameMap
		// Clears any earlier message before the loaded state is applied.
		repository.value = null
		val s = ContentSlot3 { map }
		BoardOverlay.startPlayback(
			settings, errorState, resultRef, scope, dataState, loadingState, titleState, sourceState, filterState, sortState, pageState, sizeState, s, debugMode, keyBytes, !debugMode
		)
	}
	val e = result.exceptionOrNull()
	if (e != null) {
		// Validation failures put every joined error into %s; other failures put in the exception
		// message, or an empty string when it is null.
		val s = if (e is ValidationException) {
			val details = e.message ?: ""
			successMessage.replace("%s", details)
		} else {
			val message = e.message
			failureMessage.replace("%s", message ?: "")
		}

		repository.value = s
		// sizeState changes only while the page is Title.
		if (pageState.value as GameScreen == GameScreen.Title) {
			sizeState.value = Screen.Scenarios
		}
	}
}

/**
 * Makes the world the provider gives; a failure is kept in the result. A world opened in the
 * editor is marked so (its autosave keys on it), one opened to play is not.
 */
private fun loadScenario(scenario: ContentSlot3, debugMode: Boolean): Result<GameMap> = runCatching {
	val map = scenario.invoke() as GameMap
	map.editorMode = debugMode
	map
}

/**
 * Starts loadStateCoroutine for BoardOverlay.launchSession. Loading and starting block (reading the
 * save, building the world, starting the worker), so they run on a thread of their own and report
 * through the holders, as opening a room to players does.
 */
fun launchLoadState(
	scenario: ContentSlot3,
	debugMode: Boolean,
	keyBytes: ByteArray?,
	repository: StateHolder,
	settings: ListViewModel,
	errorState: StateHolder,
	resultRef: AtomicReference<Any?>,
	scope: StateHolder,
	dataState: StateHolder,
	loadingState: StateHolder,
	titleState: StateHolder,
	sourceState: StateHolder,
	filterState: StateHolder,
	sortState: StateHolder,
	pageState: StateHolder,
	sizeState: StateHolder,
	successMessage: String,
	failureMessage: String,
) {
	val loader = Thread({
		runBlocking {
			loadStateCoroutine(
				scenario, debugMode, keyBytes, repository, settings, errorState, resultRef, scope, dataState, loadingState,
				titleState, sourceState, filterState, sortState, pageState, sizeState, successMessage, failureMessage
			)
		}
	}, "interchange-load")
	loader.isDaemon = true
	loader.start()
}
