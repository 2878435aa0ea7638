package unnamed

class SuspendLambdaCall(
    val owner: zr2,
    completion: wz?,
    val mode: Byte
) : ta2(2, completion), gh0 {

    // Set once the body has been started
    var invoked = false

    override fun f(value: Any?, completion: Any?): Any? {
        val scope = value as i10
        val coroutine = o(completion as wz, scope) as SuspendLambdaCall
        return coroutine.r(xk2.a)
    }

    override fun o(completion: wz?, value: Any?): wz {
        return when (mode.toInt()) {
            // Any mode other than 0 becomes 1 in the copy.
            0 -> SuspendLambdaCall(owner, completion, 0.toByte())
            else -> SuspendLambdaCall(owner, completion, 1.toByte())
        }
    }

    override fun r(result: Any?): Any? {
        val isStartResult = !invoked
        val suspended = j10.COROUTINE_SUSPENDED

        if (isStartResult) {
            yv0.U(result)
            val view = owner.f

            // This is set before the call so that a later resume takes the else branch and does
            // not start the body again.
            invoked = true
            // Mode 0 calls view.B.e and any other mode calls view.C.d. Both get this coroutine as
            // the continuation to resume.
            val o2 = if (mode.toInt() == 0) view.B.e(this) else view.C.d(this)

            if (o2 == suspended) {
                return suspended
            }
        } else {
            yv0.U(result)
        }

        return xk2.a
    }
}
