package unnamed;

/**
 * The semantics blocks that capture a title, by kind: 3 is SectionHeader's text, shown upper-cased,
 * so it is a heading read as the title was written; 4 is DialogOverlay's panel, announced under the
 * dialog's title. The receiver is the SemanticsConfig being built.
 */
public final class rc implements Command {
    public final String title;
    public final byte kind;

    public rc(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsConfig config = (SemanticsConfig) receiver;
        switch (this.kind) {
            case 3:
                config.set(SemanticsConfig.HEADING, Boolean.TRUE);
                config.set(SemanticsConfig.CONTENT_DESCRIPTION, this.title);
                break;
            case 4:
                config.set(SemanticsConfig.PANE_TITLE, this.title);
                break;
            default:
                throw new IllegalStateException("rc kind " + this.kind + " has no block");
        }
        return Unit.INSTANCE;
    }
}
