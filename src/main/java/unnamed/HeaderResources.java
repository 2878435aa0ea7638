package unnamed;

/** The stock row of an industry's card (StatsComposable): head_stock. */
public final class HeaderResources {
    private HeaderResources() {
    }

    public static final TokenRef packageTitle = new TokenRef(new StringResourceSelector((byte) 7));
}
