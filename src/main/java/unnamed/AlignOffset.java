package unnamed;

/**
 * Logger's function object under the name some screens make it by: the start alignment of a
 * spaced arrangement (see Logger.invoke).
 */
public final class AlignOffset extends Logger {
    public AlignOffset(byte kind) {
        super(kind);
    }
}
