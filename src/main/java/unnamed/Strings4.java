package unnamed;

/** The subsidies overlay with nothing on offer or held (TwoArgLambda, kind 22). */
public final class Strings4 {
    private Strings4() {
    }

    // no_subsidies
    public static final TokenRef emptyList = new TokenRef(new IndexedStringResources((byte) 4));
}
