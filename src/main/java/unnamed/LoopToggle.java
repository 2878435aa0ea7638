package unnamed;

/**
 * The board's pause button (the first commit's top bar, kind 1): flips the board's paused holder
 * and mirrors it into the worker's paused flag, as the pause key does (KeyHandler). A joined game
 * follows its host's frames, so it is not paused here.
 */
public final class LoopToggle implements ContentSlot3 {
    public final FrameSyncer gameLoop;
    public final StateHolder state;
    public final byte kind;

    public LoopToggle(FrameSyncer gameLoop, StateHolder state, byte kind) {
        this.gameLoop = gameLoop;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                if (this.gameLoop.connection == null) {
                    this.state.setValue(!(Boolean) this.state.getValue());
                    this.gameLoop.paused = (Boolean) this.state.getValue();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
