package unnamed;

/**
 * Calls KeyHintsKt.KeyHintList again with the same arguments when its restart group recomposes.
 */
public final class KeyHintListBlock implements ComposeFunction {
    public final int changed;
    public final int defaults;
    public final boolean gamepad;

    public KeyHintListBlock(int changed, int defaults, boolean gamepad) {
        this.changed = changed;
        this.defaults = defaults;
        this.gamepad = gamepad;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 forces the body to run on the restart.
        KeyHintsKt.KeyHintList(ComposeBits.updateChangedFlags(this.changed | 1), this.defaults, (Composer) composer, this.gamepad);
        return UnitValue.INSTANCE;
    }
}
