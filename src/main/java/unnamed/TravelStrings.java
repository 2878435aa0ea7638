package unnamed;

/**
 * A vehicle card's travel texts (MapCellContent).
 */
public final class TravelStrings {
    public static final TokenRef lost = new TokenRef(new StringResourceProvider3((byte) 4)); // lost

    private TravelStrings() {
    }
}
