package unnamed;

/**
 * Small functions of two arguments in one class, kind picking the case, as the lowered code makes
 * them. Kind 9 is a fold step of a context's text: the elements joined by ", ". NodeProperty, the
 * node setter screens hold by this name, brings its own invoke.
 */
public class x4 extends NodeUpdater implements ComposeFunction {
    public final byte kind;

    public x4(byte kind) {
        this.kind = kind;
    }

    /** For a subclass with its own invoke; it has no kind. */
    protected x4() {
        this.kind = -1;
    }

    @Override
    public Object invoke(Object text, Object element) {
        String joined = (String) text;
        return joined.isEmpty() ? String.valueOf(element) : joined + ", " + element;
    }
}
