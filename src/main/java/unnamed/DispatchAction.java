package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The place screen's disposable effects, three holders each (see invoke). The first commit's kinds
 * 0 and 1 wait in DispatchActionRest.
 */
public final class DispatchAction implements la0 {
    public final byte kind;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The place screen's effects: kind 2 holds the game, editor flag and scenario bytes, kind 3 the
     * host, the host's release thread and the game; kind 21 (not an effect) the goal form, the game
     * and the open list's kind.
     */
    public DispatchAction(Object target, Object first, Object second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 2: while the place screen is shown, the activity's stop saves the running game, as its
     * periodic save would (autosave.ichscn), or, being edited, as the editor's autosave; a game
     * joined on another host, or a scenario played from the editor, saves nothing (saveInterval's
     * rule). The hook goes when the screen does. Kind 3: when the place screen leaves (the activity
     * is gone, and its holders with it), the game it ran ends with it: the host is let go, a joined
     * game's connection left and the worker stopped, as stopPlayback does.
     */
    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 2: {
                // The activity's stop hook had no setter: this effect is my reading of who sets it.
                OnStopHook hook = this::saveOnStop;
                ActivityHooks.stopHook = hook;
                return (DisposableResult) () -> {
                    if (ActivityHooks.stopHook == hook) {
                        ActivityHooks.stopHook = null;
                    }
                };
            }
            case 3:
                return (DisposableResult) this::endGame;
            case 21:
                // The goal form's kind grid: the picked kind shows, and the list open under the old
                // kind closes.
                ((TownState) this.target).kindIndex.setIntValue(((Number) scope).intValue());
                ((StateHolder) this.second).setValue(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DispatchAction kind " + this.kind + " is not an effect");
        }
    }

    private void saveOnStop() {
        FrameSyncer game = (FrameSyncer) ((ly0) this.target).getValue();
        if (game == null || game.connection != null || ((ly0) this.second).getValue() != null) {
            return;
        }
        if (((Boolean) ((ly0) this.first).getValue()).booleanValue()) {
            game.submit((Command) sync -> {
                SaveManager.autosave(((LockstepSync) sync).world);
                return Unit.INSTANCE;
            });
        } else {
            game.submit((Command) sync -> {
                Registry.getStorage().writeFileBytes("autosave.ichscn", FrameSender.encode(((LockstepSync) sync).world, 6));
                return Unit.INSTANCE;
            });
        }
    }

    private void endGame() {
        ly0 gameState = (ly0) this.second;
        BoardOverlay.clearPendingRequest((ly0) this.target, (AtomicReference) this.first);
        FrameSyncer game = (FrameSyncer) gameState.getValue();
        if (game != null) {
            Connection link = game.connection;
            if (link != null) {
                link.channel.startThread("left");
            }
            game.setActive(false);
            game.getRunner().thread.interrupt();
        }
        gameState.setValue(null);
    }
}
