package unnamed;

/** The four figures of a company's card in the companies overlay (DetailRowContent). */
public final class DetailStrings {
    private DetailStrings() {
    }

    // stat_value: what the company has gained in value since it started (GameState.companyValues).
    public static final TokenRef entryDurationLabel = new TokenRef(new StringResourceSupplier((byte) 29));
    // stat_money: its cash.
    public static final TokenRef stateDurationLabel = new TokenRef(new StringResourceSupplier((byte) 27));
    // stat_vehicles and stat_stations: its vehicles of all four kinds and its open stations.
    public static final TokenRef firstCountLabel = new TokenRef(new StringResourceFactory4((byte) 1));
    public static final TokenRef secondCountLabel = new TokenRef(new StringResourceSupplier((byte) 28));
}
