package unnamed;

/**
 * The default value of a composition local, made on first read. kind names the local; the one
 * the code makes, 20, is the text style that text takes when no style is provided.
 */
public final class SeedFactory implements ContentSlot3 {
    public final byte kind;

    public SeedFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return TextStyle.DEFAULT;
    }
}
