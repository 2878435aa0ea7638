package unnamed;

/** A [ValueProvider2] that returns a fixed long value always. */
public final class FixedLongProvider extends ValueProvider2 {
    public final long durationUs;

    public FixedLongProvider(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public final long measure(EvalContext tinyRender4) {
        return this.durationUs;
    }
}
