package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * An open panel's tie to the running game (the producer of a produced state keyed on the world, as
 * the first commit's statistics section had one on the game): once a frame (the worker's pace) the
 * world the panel shows is looked at and the state set to its stamp, the day with each company's
 * name and money. A section that reads the state is drawn again when a day passes or a company's
 * money or name changes (a purchase, a rename), and not in between. It runs until the effect ends.
 */
class WorldStamp(@JvmField val world: GameState) : ComposeFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { follow(scope as ProduceStateScope) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun follow(scope: ProduceStateScope): Any? {
        while (true) {
            scope.setValue(stamp(world))
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(LabelSync.FRAME_MILLIS, continuation) }
        }
    }

    companion object {
        // The worker changes the world while the panel reads it: an emptied slot reads as none.
        @JvmStatic
        fun stamp(world: GameState): Int {
            var stamp = world.getPhase()
            val companies = world.companies
            for (slot in 0 until companies.size) {
                val company = companies.getOrNull(slot) as StreamState?
                stamp = stamp * 31 + (if (company == null) 0 else (company.label?.hashCode() ?: 0) * 31 + company.baseTime.hashCode())
            }
            return stamp
        }

        /** Read within a section's restart group, so that section is drawn again as the stamp changes. */
        @JvmStatic
        fun follow(world: GameState, composer: Composer): Int {
            return StateFactory.produceState(stamp(world), world, WorldStamp(world), composer, 0).getValue() as Int
        }
    }
}
