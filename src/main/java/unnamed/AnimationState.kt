package unnamed

import kotlin.Unit
import kotlinx.coroutines.channels.Channel

// State published by the simulation worker; volatile fields are read from other threads.
open class AnimationState(val source: () -> WorldMap, @JvmField val connection: Connection?) {
    @Volatile @JvmField
    var state: LockstepSync? = null

    @Volatile @JvmField var paused: Boolean = false

    @Volatile var timestamp: Long = 0L
        private set

    @Volatile var ticks: Int = 0
        private set

    @Volatile var latency: Long = 0L
        private set

    @Volatile @JvmField var index: Int = 0

    @Volatile var flagA: Boolean = false

    @Volatile @JvmField var frameRequested: Boolean = false

    @Volatile var pendingResult: FrameResult? = null
    private var pendingTime: Long = 0L  // System.nanoTime() when pendingResult was taken

    @Volatile @JvmField var hasIndex: Boolean = false

    @Volatile var pendingResult2: FrameResult? = null
    private var pendingTime2: Long = 0L  // System.nanoTime() when pendingResult2 was taken

    @Volatile @JvmField var result: FrameResult? = null

    @Volatile var lastResult: FrameResult? = null
        private set

    // Inputs seen at the last applyState call
    private var bufferIndex: Int = 0
    private var lastFlag: Boolean = false
    private var lastKeyFlag: Boolean = false
    private var lastIndex2: Int = -1
    private var lastPaused: Boolean = false

    // System.nanoTime() of the last applyState call
    @Volatile var lastNanos: Long = 0L

    // frameRequested was set but pendingResult was not refreshed at the last applyState call
    private var usesLatest: Boolean = false

    // hasIndex was set but pendingResult2 was not refreshed at the last applyState call
    private var pendingPause: Boolean = false

    @JvmField val inbox = CommandInbox()
    private val outbox = Channel<WorkerTask>(Channel.UNLIMITED)

    @Volatile var frameSender: FrameListener? = null

    @Volatile var level: Int = 1

    @Volatile @JvmField var lastIndex: Int = -1

    @Volatile var interval: Int = 30  // encode the world every N phases (0 = disabled)

    private var expectedId: Long = -1L
    private var lastTick: Int = -1

    @Volatile
    var active: Boolean = true

    val runner = LoopRunner(::run)

    // Work queued by submit; readOnly work alone publishes no new snapshot. (The package's
    // WorkerTask is a UI task of another kind.)
    private class WorkerTask(val action: (LockstepSync) -> Unit, val readOnly: Boolean)

    /** Takes the world in save form every interval phases. (The package's FrameListener is a UI node.) */
    fun interface FrameListener {
        fun onFrame(save: ByteArray)
    }

    // Queues an action to run against the worker's state
    fun submit(ch: (LockstepSync) -> Unit) {
        outbox.trySend(WorkerTask(ch, false))
    }

    // Publishes a snapshot of the worker state
    private fun applyState(uh: LockstepSync) {
        // These copies are what run compares against to decide whether a new snapshot is needed.
        expectedId = uh.currentTick
        pack = uh.world
        bufferIndex = index
        lastFlag = flagA
        lastKeyFlag = frameRequested
        lastIndex2 = lastIndex
        lastPaused = hasIndex
        lastResult = result
        val nanoTime = System.nanoTime()
        // While frameRequested is set, the snapshot asked for by frameRequested is refreshed at most every 0.5 s
        // (500_000_000 ns); a null pendingResult forces a refresh.
        val sendAsync: Boolean = frameRequested && (pendingResult == null || nanoTime - pendingTime >= 500_000_000L)
        // Same throttle for hasIndex, at most every 2 s (2_000_000_000 ns).
        val sendAsync2 = hasIndex && (pendingResult2 == null || nanoTime - pendingTime2 >= 2_000_000_000L)
        result = FocusSearchUtils.buildRenderSnapshot(uh.world, index, flagA, sendAsync, lastIndex, sendAsync2)
        if (sendAsync2) {
            pendingResult2 = result
            pendingTime2 = nanoTime
        } else if (!hasIndex) pendingResult2 = null
        // Records a throttled hasIndex refresh, so the idle branch of run can publish once the 2 s
        // have passed.
        pendingPause = hasIndex && !sendAsync2
        if (sendAsync) {
            pendingResult = result
            pendingTime = nanoTime
        } else if (!frameRequested) pendingResult = null
        // Records a throttled frameRequested refresh, for the same idle-branch check with the 0.5 s limit.
        usesLatest = frameRequested && !sendAsync
        lastNanos = nanoTime
        timestamp = uh.world.tickCounter
        ticks = uh.world.getPhase()
        // Out-of-range index gives 0 rather than throwing.
        latency = (uh.world.companies.getOrNull(index) as StreamState?)?.baseTime ?: 0L
    }

    private var pack: WorldMap? = null

    suspend fun run() {
        val gameState = LockstepSync(source())
        // Local copy so the null check below holds for the whole loop.
        val connection = connection
        if (connection != null) {
            // A world the host sends again is read with the packs this device has, as the join read it.
            gameState.packResolver = object : Command {
                override fun invoke(obj: Any?): Any? = PackManager.find(obj as PackRef)
            }
            val sync = connection.sync
            if (sync != null) {
                gameState.sender = connection::send
                gameState.frame = sync.frame
                gameState.inputs.clear()
                gameState.inputs.addAll(sync.pending)
                gameState.remoteFrames.clear()
                gameState.desynced = false
            }
        }
        // Published before the first snapshot, so readers may see state while result is still
        // null.
        state = gameState
        applyState(gameState)

        var nextTime = System.nanoTime()
        lastTick = gameState.world.getPhase()
        val frameDuration = 33_333_333L

        while (active) {
            var dirty = false

            while (true) {
                // Commands are drained fully before stepping, and any command forces a new
                // snapshot.
                val command = inbox.tryReceive().getOrNull() ?: break
                gameState.dispatch(command)
                dirty = true
            }
            while (true) {
                val task = outbox.tryReceive().getOrNull() ?: break
                task.action(gameState)
                // Read-only tasks alone do not force a new snapshot.
                dirty = dirty || !task.readOnly
            }

            if (connection != null) {
                index = connection.localPlayer
                while (true) {
                    val message = connection.incoming.tryReceive().getOrNull() ?: break
                    when (message) {
                        is InputMessage -> if (!gameState.desynced) gameState.inputs.addLast(message)
                        is FrameMessage -> if (!gameState.desynced) gameState.remoteFrames.addLast(message)
                        is SyncMessage -> {
                            gameState.world = FrameSender.loadPack(message.packRef, gameState.packResolver ?: FrameSender::basePack)
                            val sender = gameState.sender
                            if (sender != null) {
                                gameState.sender = sender
                                gameState.frame = message.frame
                                gameState.inputs.clear()
                                gameState.inputs.addAll(message.pending)
                                gameState.remoteFrames.clear()
                                gameState.desynced = false
                            }
                        }
                    }
                }

                // Replay queued remote frames, limiting the total input applied per loop
                val remoteFrames = gameState.remoteFrames
                // More than 4 queued frames means the worker is behind, so it may apply up to 1024
                // input units this loop instead of 64.
                val budget = if (remoteFrames.size > 4) 1024 else 64
                var consumed = 0
                while (remoteFrames.isNotEmpty()) {
                    // The first frame is always applied even if its input exceeds the budget, so
                    // replay never stalls. With budget 64 and inputs 30, 30, 30: two frames run
                    // (60), the third would reach 90 and waits.
                    if (consumed != 0 && remoteFrames.first().input + consumed > budget) break
                    val frameMessage = gameState.deferredQueue.removeFirst() as FrameMessage
                    val frame = gameState.frame
                    // A frame out of sequence marks a desync and stops replay; later messages are
                    // then ignored.
                    if (frameMessage.frame != frame) {
                        gameState.reportDesync("frame " + frameMessage.frame + " sent, at " + frame)
                        break
                    }
                    gameState.step(frameMessage.input)
                    consumed += frameMessage.input
                    val checksum = frameMessage.checksum
                    // A checksum of 0 means none was sent; the local value is ORed with 1 so a
                    // real one is never 0.
                    if (checksum != 0L && checksum != (gameState.world.checksum() or 1L)) {
                        gameState.reportDesync("checksums differ at frame " + frameMessage.frame)
                        break
                    }
                }
            } else {
                // Paused still steps the frame counter, with input 0.
                val input = if (paused) 0 else level
                val frame = gameState.frame
                gameState.step(input)
                // A checksum is attached only every 128 frames; the rest carry 0.
                gameState.onFrame?.invoke(FrameMessage(input, frame, if (frame % 128L == 0L) gameState.world.checksum() or 1L else 0L))
            }

            // Read once, so the check and the comparison use the same value.
            val interval = interval
            if (interval > 0 && gameState.world.getPhase() - lastTick >= interval) {
                lastTick = gameState.world.getPhase()
                frameSender?.onFrame(FrameSender.encode(gameState.world, 6))
            }

            // Publish whenever work was done or any input to the snapshot changed since the last
            // publish.
            if (dirty || expectedId != gameState.currentTick || gameState.world !== pack || index != bufferIndex || flagA != lastFlag || frameRequested != lastKeyFlag || lastIndex != lastIndex2 || hasIndex != lastPaused) {
                applyState(gameState)
            } else {
                val now = System.nanoTime()
                // Nothing changed: publish only when a throttled frameRequested or hasIndex refresh is now
                // due.
                if ((frameRequested && usesLatest && now - pendingTime >= 500_000_000L) || (hasIndex && pendingPause && now - pendingTime2 >= 2_000_000_000L)) {
                    applyState(gameState)
                }
            }

            // Fixed-rate schedule of 33_333_333 ns (about 30 frames/s); nextTime accumulates so
            // sleep absorbs drift.
            nextTime += frameDuration
            val delta = nextTime - System.nanoTime()
            // More than 4 frames (about 133 ms) behind resets the schedule instead of running a
            // burst of frames to catch up.
            if (delta < -frameDuration * 4) nextTime = System.nanoTime()
            // Thread.sleep blocks the thread running this loop; the remainder goes in as
            // nanoseconds.
            if (delta > 0) Thread.sleep(delta / 1_000_000, (delta % 1_000_000).toInt())
        }
    }
}
