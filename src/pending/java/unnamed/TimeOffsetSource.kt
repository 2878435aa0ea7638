package unnamed

/**
 * Passes NumericDefaults calls through to source, cast to Density2, when enabled; when disabled,
 * both methods return zero without touching source.
 */
class TimeOffsetSource() : NumericDefaults {
    @JvmField
    var source: Any? = null

    @JvmField
    var enabled: Boolean = false

    constructor(source: SourceNode, enabled: Int) : this() {
        this.source = source
        // Any nonzero int enables it.
        this.enabled = enabled != 0
    }

    override fun mixChannels(a: Int, b: Long, seed: Long): Long {
        if (!enabled) return 0L
        val target = source as Density2
        // A busy delegate also gives 0; otherwise seed goes through toInternal, reverse,
        // delegate.transform, reverse and toExternal.
        if (target.delegate.isBusy()) return 0L
        return target.toExternal(
            target.reverse(
                target.delegate.transform(
                    target.reverse(target.toInternal(seed))
                )
            )
        )
    }

    override suspend fun openRange(a: Long, b: Long): LongValue {
        if (!enabled) return LongValue(0L)
        val target = source as Density2
        // b is combined with the released value, or with 0 once target is finished.
        return LongValue(
            LongValue.combine(
                b,
                if (!target.finished) target.release(b).value else 0L
            )
        )
    }
}
