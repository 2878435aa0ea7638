package unnamed;

public final class ComposerAction implements ValueProvider {
    public final byte mode;
    public final UiComposer composer;

    public ComposerAction(UiComposer composer, ScopeOwner owner) {
        this.mode = 0;
        this.composer = composer;
    }

    @Override
    public final Object provide() {
        byte mode = this.mode;
        UiComposer composer = this.composer;
        switch(mode) {
            case 0: {
                composer.recordChange(null, null);
                return UnitValue.INSTANCE;
            }
            case 1: {
                return composer.currentScope();
            }
            default: {
                return composer.currentScope();
            }
        }
    }

    public ComposerAction(UiComposer composer, byte mode) {
        this.mode = mode;
        this.composer = composer;
    }
}
