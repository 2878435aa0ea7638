package unnamed;

/**
 * Tells whether a text is already precomputed (measured ahead of layout); kind picks the variant
 * for the running platform version.
 */
public abstract class TextCheckerBase {
    public final byte kind;

    protected TextCheckerBase(byte kind) {
        this.kind = kind;
    }

    public abstract boolean isPrecomputed(CharSequence text);
}
