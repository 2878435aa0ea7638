/*
 * No-argument callback over a Composer. Mode 0 records a change with two null arguments and
 * returns unit; every other mode returns the composer's current scope.
 */
package unnamed;

public final class ComposerAction implements ContentSlot3 {
    public final byte mode;
    public final Composer composer;

    /**
     * This constructor always sets mode 0; the owner argument is not stored.
     */
    public ComposerAction(Composer composer, ScopeOwner owner) {
        this.mode = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Composer composer = this.composer;
        switch(mode) {
            case 0: {
                composer.recordChange(null, null);
                return UnitValue.INSTANCE;
            }
            // Mode 1 and the default branch return the same thing.
            case 1: {
                return composer.currentScope();
            }
            default: {
                return composer.currentScope();
            }
        }
    }

    public ComposerAction(Composer composer, byte mode) {
        this.mode = mode;
        this.composer = composer;
    }
}
