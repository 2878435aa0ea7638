package unnamed

import kotlin.Unit

// The simulation worker under the name the hosting and screen code gives it.
class FrameSyncer(source: () -> WorldMap, connection: Connection?) : AnimationState(source, connection), CommandRequester {
    // The map screens' command sink (commandSink::request): the worker applies it before its next step.
    override fun request(command: Action) {
        inbox.send(command)
    }

    // Java callers queue a Command; it runs against the worker's state like any other task.
    fun submit(command: Command) {
        val task: (LockstepSync) -> Unit = { command.invoke(it) }
        submit(task)
    }
}
