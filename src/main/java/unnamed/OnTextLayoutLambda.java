package unnamed;

/**
 * Kind 9: the layout callback a text gets when its caller gives none. Nobody asked about the
 * layout, so the result it is handed is dropped.
 */
public final class OnTextLayoutLambda implements Command {
    public final byte kind;

    public OnTextLayoutLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object layoutResult) {
        return kotlin.Unit.INSTANCE;
    }
}
