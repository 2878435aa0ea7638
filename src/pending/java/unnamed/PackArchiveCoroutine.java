/*
 * A suspend block waits for any thread held in the shared reference to finish, then builds an
 * InterchangeHost for the given pack, version, locale and player, with a zip action from
 * PackArchiver, and starts it. create copies the captured values into a fresh instance and stores
 * the scope in L$0; invoke calls create and runs the body at once. Failures while building or
 * starting the host come back inside the Result instead of being thrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PackArchiveCoroutine extends PrioritizedTask implements BinaryOperation {
    public Object L$0;
    public final AtomicReference $currentThread;
    public final GameLoop $packRef;
    public final String $pack;
    public final String $version;
    public final String $locale;
    public final PatternWrapper $onError;

    public PackArchiveCoroutine(AtomicReference atomicReference, GameLoop packRef, String str, String str2, String str3, PatternWrapper patternWrapper, Continuation $completion) {
        super(2, $completion);
        this.$currentThread = atomicReference;
        this.$packRef = packRef;
        this.$pack = str;
        this.$version = str2;
        this.$locale = str3;
        this.$onError = patternWrapper;
    }

    @Override
    public final Object invoke(Object $this$resolveArchive, Object obj) {
        CoroutineScope scope = (CoroutineScope) $this$resolveArchive;
        // Each call gets its own instance, so the captured fields are shared between calls but L$0
        // is not.
        return ((PackArchiveCoroutine) create((Continuation) obj, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object $this$initialValue) {
        String str = this.$locale;
        PatternWrapper patternWrapper = this.$onError;
        PackArchiveCoroutine packArchiveCoroutine = new PackArchiveCoroutine(this.$currentThread, this.$packRef, this.$pack, this.$version, str, patternWrapper, continuation);
        // The receiver scope is kept here and read back as the first step of invokeSuspend.
        packArchiveCoroutine.L$0 = $this$initialValue;
        return packArchiveCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineScope coroutineScope2 = (CoroutineScope) this.L$0;
            // Rethrows if the resumed value is a failure, before any work is done.
            AppHelpers.throwIfFailure($result);
            // The join happens before the host is built, so the previous thread has ended first; a
            // null reference skips the wait.
            Thread thread = (Thread) this.$currentThread.get();
            if (thread != null) {
                thread.join();
            }
            GameLoop packRef = this.$packRef;
            String pack = this.$pack;
            String version = this.$version;
            String locale = this.$locale;
            PatternWrapper patternWrapper = this.$onError;
            Object outcome;
            try {
                InterchangeHost ke = new InterchangeHost(packRef, pack, version, locale, packRef.playerId,
                        new ActionDispatcher(1, PackArchiver.INSTANCE, PackArchiver.class, "zip", "zip(Lcom/rm/interchange/sim/PackRef;)[B", 0, (byte) 13));
                outcome = ke;
                ke.log = Loggers.DEFAULT;
                // Set before start, so if start then throws, source still points at the host while
                // the returned result holds the failure.
                patternWrapper.source = outcome;
                ke.start();
            } catch (Throwable th) {
                // Construction or start failures become a failure result rather than propagating.
                outcome = new ResultFailure(th);
            }
            return new Result(outcome);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Thread.join) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
