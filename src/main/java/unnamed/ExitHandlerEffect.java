package unnamed;

/**
 * The key listener's effect (KeyHintsKt.KeyListener): while the listener shows, the gamepad's close
 * button (pad_b, with no dialog or menu open) runs the listener's latest block, which the holder
 * keeps up to date; once the listener leaves, the button does nothing again.
 */
public final class ExitHandlerEffect implements Command {
    public final StateHolder block;

    public ExitHandlerEffect(StateHolder block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope) {
        ExitHandler exit = () -> ((ContentSlot3) this.block.getValue()).invoke();
        InputRouter.exitHandler = exit;
        return (DisposableResult) () -> {
            if (InputRouter.exitHandler == exit) {
                InputRouter.exitHandler = null;
            }
        };
    }
}
