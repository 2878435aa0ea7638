package unnamed;

/**
 * The semantics of the kit's icon items, which show an icon in place of their label: they are read
 * under label and say whether they are the selected one. Kind 0 is IconLabel's, kind 1 IconButton's.
 * The receiver is the SemanticsConfig being built.
 */
public final class LabelSemantics implements Command {
    public final String label;
    public final boolean selected;
    public final byte kind;

    public LabelSemantics(String label, boolean selected, byte kind) {
        this.label = label;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsConfig config = (SemanticsConfig) receiver;
        config.set(SemanticsConfig.CONTENT_DESCRIPTION, this.label);
        config.set(SemanticsConfig.SELECTED, this.selected);
        return Unit.INSTANCE;
    }
}
