package unnamed;

/**
 * Launched when the music changes to a slot not yet played: marks the slot played once it gets to
 * run, so the music of each slot starts a job only once. A job cancelled before it runs (the slot
 * was left at once) leaves the slot unplayed.
 */
public final class MusicEraJob extends ta2 implements ComposeFunction {
    public final int slot;
    public final int era;

    public MusicEraJob(int slot, int era, Continuation completion) {
        super(2, completion);
        this.slot = slot;
        this.era = era;
    }

    @Override
    public final Object r(Object result) {
        ResultUtils.throwIfFailed(result);
        InterchangeAudio.eraPlayed[this.slot] = true;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation o(Continuation completion, Object value) {
        return new MusicEraJob(this.slot, this.era, completion);
    }

    /** Called with the coroutine scope and the continuation; runs a fresh copy at once. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MusicEraJob) o((Continuation) continuation, scope)).r(kotlin.Unit.INSTANCE);
    }
}
