package unnamed;

/**
 * The semantics blocks that capture nothing, under their short name, by kind: 22 and 23 are
 * DialogOverlay's scrim (skipped by a screen reader, and visited after the panel, so closing is
 * read last), 25 marks its panel as a dialog. The receiver is the SemanticsConfig being built.
 */
public final class th0 implements Command {
    public final byte kind;

    public th0(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsConfig config = (SemanticsConfig) receiver;
        switch (this.kind) {
            case 22:
                config.set(SemanticsConfig.INVISIBLE_TO_USER, Boolean.TRUE);
                break;
            case 23:
                config.set(SemanticsConfig.TRAVERSAL_INDEX, 1.0F);
                break;
            case 25:
                config.set(SemanticsConfig.IS_DIALOG, Boolean.TRUE);
                break;
            default:
                throw new IllegalStateException("th0 kind " + this.kind + " has no block");
        }
        return Unit.INSTANCE;
    }
}
