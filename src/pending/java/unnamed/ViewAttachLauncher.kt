/*
 * Coroutine scope tied to a View that takes its context from coroutineScope. launchCollector
 * combines an onStart built from source and a body with the shared job reference through qe, and
 * hands that to kj1.p. It calls db.f() once kj1.p returns without suspending, or on resume.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewAttachLauncher(
    val view: View,
    val listener: xe2,
    val coroutineScope: i10
) : i10 {
    /**
     * Holds the value passed to qe, shared across calls to launchCollector.
     */
    val job = AtomicReference<Any?>(null)

    fun launchCollector(source: my0, completion: xz) {
        val frame: x6
        // Reuse the frame when it is being resumed
        if (completion is x6 && (completion.k and Int.MIN_VALUE) != 0) {
            completion.k = completion.k - Int.MIN_VALUE
            frame = completion
        } else {
            frame = x6(this, completion)
        }
        val result = frame.i
        val label = frame.k
        if (label != 0) {
            if (label != 1) {
                db.o("call to 'resume' before 'invoke' with coroutine")
                return
            }
            yv0.U(result)
        } else {
            yv0.U(result)
            val onStart = c(source, this, 1.toByte())
            val body = d(this, null, 2.toByte())
            frame.k = 1
            if (kj1.p(qe(onStart, job, body, null, 5.toByte()), frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return
            }
        }
        db.f()
    }

    override fun f(): y00 {
        return coroutineScope.f()
    }
}
