package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the scenario, then either applies it or stores a formatted error in repository.
 */
internal suspend fun loadStateCoroutine(
	scenario: SuspendBoolean,
	debugMode: Boolean,
	keyBytes: ByteArray,
	repository: StateHolder,
	settings: JsonObjectReader,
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
		val s = GameStateSnapshot(map, 5.toByte())
		GameSetup.applyLoaded(
			settings, errorState, resultRef, scope, dataState, loadingState, titleState, sourceState, filterState, sortState, pageState, sizeState, s, debugMode, keyBytes, !debugMode
		)
	}
	val e = result.exceptionOrNull()
	if (e != null) {
		// Validation failures put every joined error into %s; other failures put in the exception
		// message, or an empty string when it is null.
		val s = if (e is ValidationException) {
			val details = ListUtils.join(e.errors, null, null, null, ValidationFormatter(17.toByte()), 31)
			TextUtils.replace(successMessage, "%s", details)
		} else {
			val message = e.message
			TextUtils.replace(failureMessage, "%s", message ?: "")
		}

		repository.value = s
		// sizeState changes only while the page is Title.
		if (pageState.value as Mode == Mode.Title) {
			sizeState.value = Scenario.Scenarios
		}
	}
}
