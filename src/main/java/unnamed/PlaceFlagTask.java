package unnamed;

/**
 * Watches the connection of a game joined on another host (an effect keyed on the game): once the
 * connection has ended, the lost-connection prompt is raised (the flag the root draws it by while
 * playing). A thread of its own looks every quarter second; it gives up when another game (or
 * none) takes this one's place. It outlives the effect's coroutine, which ends as soon as the
 * thread is started. A game played here has no connection to watch.
 */
public final class PlaceFlagTask implements ComposeFunction {
    public final ly0 gameState;
    public final ly0 lostState;
    public final Object continuation;
    public final byte kind;

    public PlaceFlagTask(ly0 gameState, ly0 lostState, Object continuation, byte kind) {
        this.gameState = gameState;
        this.lostState = lostState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FrameSyncer game = (FrameSyncer) this.gameState.getValue();
        if (game == null || game.connection == null) {
            return Unit.INSTANCE;
        }
        Thread watcher = new Thread(() -> watch(game), "interchange-link-watch");
        watcher.setDaemon(true);
        watcher.start();
        return Unit.INSTANCE;
    }

    private void watch(FrameSyncer game) {
        Connection connection = game.connection;
        try {
            while (this.gameState.getValue() == game) {
                if (connection.errorText != null) {
                    this.lostState.setValue(Boolean.TRUE);
                    return;
                }
                Thread.sleep(250L);
            }
        } catch (InterruptedException stopped) {
            // The game is being left; nothing to report.
        }
    }
}
