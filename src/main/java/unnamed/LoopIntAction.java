package unnamed;

/**
 * The board's speed button (the first commit's top bar, kind 5): the next of the four speeds (the
 * speed keys' presets, KeyAction Speed1 to Speed4) after the one in the holder, into the holder and
 * into the worker's steps a frame (level). A joined game follows its host's frames, so its speed
 * stays.
 */
public final class LoopIntAction implements ContentSlot3 {
    /** Steps of the world a frame at each speed. */
    public static final int[] LEVELS = {1, 2, 4, 8};

    public final FrameSyncer gameLoop;
    public final IntState state;
    public final byte kind;

    public LoopIntAction(FrameSyncer gameLoop, IntState state, byte kind) {
        this.gameLoop = gameLoop;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5: {
                if (this.gameLoop.connection == null) {
                    int next = 0;
                    for (int i = 0; i < LEVELS.length; i++) {
                        if (LEVELS[i] == this.state.getIntValue()) {
                            next = (i + 1) % LEVELS.length;
                        }
                    }
                    this.state.setIntValue(LEVELS[next]);
                    this.gameLoop.setLevel(LEVELS[next]);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
