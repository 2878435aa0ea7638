package unnamed;

/**
 * Produces the world of the game shown on the mission screen (Screen.Mission, opened as a new game
 * starts). The worker publishes its state only once it has made or loaded the world, so until then
 * a thread of its own looks every frame (1/30 s) whether the state is there; it gives up when the
 * screen's effect ends or the game is stopped. The producer stays suspended until that thread is
 * done, so the effect's job stays active while it waits.
 */
public final class InfoProducer implements ComposeFunction {
    public final FrameSyncer game;
    public final Object continuation;
    public final byte kind;

    public InfoProducer(FrameSyncer game, Object continuation, byte kind) {
        this.game = game;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProduceStateScope produced = (ProduceStateScope) scope;
        LockstepSync sync = this.game.state;
        if (sync != null) {
            produced.setValue(sync.world);
            return Unit.INSTANCE;
        }
        Thread waiter = new Thread(() -> waitForWorld(produced, (Continuation) continuation), "interchange-world-wait");
        waiter.setDaemon(true);
        waiter.start();
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    private void waitForWorld(ProduceStateScope produced, Continuation resume) {
        Object job = produced.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        try {
            while (this.game.getActive() && (!(job instanceof kotlinx.coroutines.Job) || ((kotlinx.coroutines.Job) job).isActive())) {
                LockstepSync sync = this.game.state;
                if (sync != null) {
                    produced.setValue(sync.world);
                    return;
                }
                Thread.sleep(33L);
            }
        } catch (InterruptedException stopped) {
            // Nothing waits for the world any more.
        } finally {
            resume.resumeWith(Unit.INSTANCE);
        }
    }
}
