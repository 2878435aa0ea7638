package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

/** Runs one [RetryContinuation] step on every frame of the current frame clock, forever. */
internal suspend fun AnimationState.particleSimulationJob(
    camera: CameraController, world: WorldMap, colorProvider: StateHolder,
    gameState: StateHolder, particleColors: StateHolder, connectorRules: Setter,
    attackIntents: IntentSink, usePotion: StateHolder, consumableEffects: StateHolder
) {
    while (true) {
        // A new RetryContinuation is built for every frame, and withFrame is called again each
        // time round, so this never returns normally. Only cancellation or an exception ends it.
        frameClockOf(currentCoroutineContext()).withFrame(
            RetryContinuation(this, camera, world, colorProvider, gameState, particleColors, connectorRules, attackIntents, usePotion, consumableEffects)
        )
    }
}

/**
 * Waits until the session held in [sessionState] has a world, then either publishes its status
 * or reports the failure.
 */
internal suspend fun awaitSessionReady(
    sessionState: StateHolder, errorState: StateHolder, failedState: StateHolder,
    useLauncher: StateHolder, readyState: StateHolder, launchState: StateHolder,
    config: SessionConfig, name: String
) {
    // Without a session or a status, no state holder is written.
    val session = sessionState.value as AnimationState? ?: return
    val status = session.status ?: return
    // The status is read once. The loop polls every 500 ms and keeps waiting while its world stays
    // null.
    while (status.world == null) {
        delay(500L)
    }
    // Ignore the result if another session was selected meanwhile.
    if (sessionState.value as AnimationState? === session) {
        // Codes 0 and 11 count as success. A cancelled status takes the failure branch even with a
        // world.
        if (status.world != null && (status.code == 0 || status.code == 11) && !status.cancelled) {
            val launch = useLauncher.value as Boolean
            if (launch) {
                launchSession(readyState, launchState, config, name, errorState, status)
            } else {
                readyState.value = status
            }
        } else {
            // A failure with code 0 sets only the failed flag and records no StatusError.
            if (status.code != 0) {
                errorState.value = StatusError(status.code)
            }
            failedState.value = true
        }
    }
}
