/*
 * Wraps an ab2 node, forwarding its conversion calls and scaling floats by delegate.b(), and adds
 * suspending gesture support. setModeAndAwait parks a caller in continuation, and a later
 * performFling with l <= 0 resumes that caller with an xq1 wrapping kl1(l). performFling launches
 * a side job in owner.F0(), runs block with this object as receiver, then cancels the job with
 * jn.g. The resume method i takes this object out of owner.z under owner.A before resuming
 * resumer.
 */
package unnamed

class DragScrollController(
    val owner: ab2,
    val resumer: ln
) : a50, wz {
    var continuation: ln? = null
    val delegate: ab2 = owner
    var mode: jl1 = jl1.Main

    override fun A(l: Long): Long {
		return delegate.A(l)
	}

    override fun C(f: Float): Float {
		// Multiplies by delegate.b(), while C0 below divides by it, so C0(C(f)) gives back f
		// whenever b() is non-zero.
		return delegate.b() * f
	}

    override fun C0(f: Float): Float {
		return f / delegate.b()
	}

    override fun N(l: Long): Float {
		return delegate.N(l)
	}

    override fun T(f: Float): Int {
		return delegate.T(f)
	}

    /**
     * Stores the new ln and the mode before returning ln1.t(), so the waiting caller can be
     * reached through continuation once it suspends.
     */
    fun setModeAndAwait(mode: jl1, completion: li): Any? {
        val ln1 = ln(1, qv.M(completion))
        ln1.v()
        this.mode = mode
        continuation = ln1
        return ln1.t()
    }

    override fun b(): Float {
		return delegate.b()
	}

    fun calculateCenterOffset(): Long {
		val node = owner
        val size = node.f0(kj1.c0(node).F.g())
        val nodeSize = node.D
        // Half the spare room on each axis, clamped at zero. size packs two float bit patterns and
        // nodeSize packs two ints, so a width of 100f against 60 gives (100 - 60) / 2 = 20, and
        // 50f against 60 gives 0.
        val horizontal = Math.max(0f, Float.fromBits((size shr 32).toInt()) - (nodeSize shr 32).toInt()) / 2f
        val vertical = Math.max(0f, Float.fromBits((size and 0xffffffffL).toInt()) - (nodeSize and 0xffffffffL).toInt()) / 2f
        return ((horizontal.toRawBits().toLong() shl 32) or
			(vertical.toRawBits().toLong() and 0xffffffffL))
    }

    fun getLayoutScope(): un2 {
		return kj1.c0(owner).F
	}

    override fun f0(l: Long): Long {
		return delegate.f0(l)
	}

    override fun g(): y00 {
		return oa0.f
	}

    override fun i(o: Any?) {
		val node = owner
        // The lock on owner.A covers only the removal from owner.z; resumer is resumed after the
        // lock is released.
        synchronized(node.A) {
            node.z.j(this)
        }
        resumer.i(o)
    }

    fun performFling(l: Long, block: ComposeFunction, completion: li): Any? {
        val frame: wa2
        // Reuse the frame when it is being resumed
        if (completion is wa2 && (completion.l and Int.MIN_VALUE) != 0) {
            completion.l = completion.l - Int.MIN_VALUE
            frame = completion
        } else {
            frame = wa2(this, completion)
        }
        var current = frame.j
        val label = frame.l
        val job: vr0
        if (label != 0) {
            if (label != 1) {
                db.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            job = frame.i
            try {
                yv0.U(current)
            } catch (e: Throwable) {
                job.a(jn.g)
                throw e
            }
        } else {
            yv0.U(current)
            if (l <= 0L) {
                val h = continuation
                if (h != null) {
                    val kl = kl1(l)
                    h.i(xq1(kl))
                }
            }
            // The side job starts before block runs and is cancelled with jn.g whenever
            // performFling ends, whether normally, by a throw, or after a resume; a suspension
            // leaves it running.
            val q = n4.H(owner.F0(), null, null, xa2(l, this, null), 3)
            try {
                frame.i = q
                frame.l = 1
                current = block.invoke(this, frame)
            } catch (e: Throwable) {
                q.a(jn.g)
                throw e
            }
            if (current == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return current
            }
            job = q
        }
        job.a(jn.g)
        return current
    }

    override fun j0(l: Long): Float {
		return delegate.j0(l)
	}

    /**
     * Runs performFling but turns a thrown kl1 into a null result, whether it escapes the first
     * call or the resumed one.
     */
    fun tryPerformFling(l: Long, block: ComposeFunction, completion: xz): Any? {
        val frame: ya2
        // Reuse the frame when it is being resumed
        if (completion is ya2 && (completion.k and Int.MIN_VALUE) != 0) {
            completion.k = completion.k - Int.MIN_VALUE
            frame = completion
        } else {
            frame = ya2(this, completion)
        }
        val current = frame.i
        val label = frame.k
        if (label == 0) {
            yv0.U(current)
            return try {
                frame.k = 1
                performFling(l, block, frame)
            } catch (kl2: kl1) {
                null
            }
        }
        if (label != 1) {
            db.o("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return try {
            yv0.U(current)
            current
        } catch (kl2: kl1) {
            null
        }
    }

    override fun p(): Float {
		return delegate.p()
	}

    override fun t0(f: Float): Long {
		return delegate.t0(f)
	}

    override fun z(f: Float): Long {
		return delegate.z(f)
	}

    override fun z0(i: Int): Float {
		return delegate.z0(i)
	}
}
