package unnamed;

/**
 * The stop page's service row (StopDetailsContent): its title and the service the vehicle that
 * called last gives, good, weak or normal.
 */
public final class ExtraStrings {
    public static final TokenRef signalTitle = new TokenRef(new StringResourceFactory5((byte) 18));
    public static final TokenRef signalGood = new TokenRef(new StringResourceFactory4((byte) 0));
    public static final TokenRef signalWeak = new TokenRef(new StringResourceFactory5((byte) 6));
    public static final TokenRef signalNormal = new TokenRef(new StringResourceSupplier((byte) 18));

    private ExtraStrings() {
    }
}
