/*
 * Renders the save screen's button on each pass that isn't skipped. It resolves the save label,
 * reuses or rebuilds a remembered click callback that hands the typed name to onSave, and enables
 * the button only for a non-empty name.
 */
package unnamed;

/**
 * Kind 0: the save screen's button (GameScreensKt.renderSaveControl). It saves the game under the file
 * name typed (onSave, which closes the screen once saved) and is off while the name is empty.
 */
public final class ComposeLambdaB implements ComposeFunction {
    public final String fileName;
    public final Channel onSave;
    public final byte kind;

    public ComposeLambdaB(String fileName, Channel onSave, byte kind) {
        this.fileName = fileName;
        this.onSave = onSave;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 exists, so any other kind fails at once instead of rendering.
        if (this.kind != 0) {
            throw new IllegalStateException("ComposeLambdaB kind " + this.kind);
        }
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Runs when bit 0 forces it or the low two bits are not exactly 2; otherwise the whole
        // group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = ComposerUtils.string((StringResource) TextResources.save.getValue(), composer);
            // The callback is rebuilt when the name or the onSave instance changed, or when
            // nothing is remembered yet, so it never sends a stale name.
            boolean invalid = composer.changed(this.fileName) | composer.changedInstance(this.onSave);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.EMPTY) {
                String name = this.fileName;
                Channel onSave = this.onSave;
                onClick = (ContentSlot3) () -> onSave.invoke(name);
                composer.updateRememberedValue(onClick);
            }
            ActionButtons.textButton(label, this.fileName.length() > 0, true, (ContentSlot3) onClick, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
