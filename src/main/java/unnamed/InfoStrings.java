package unnamed;

/**
 * A vehicle card's headings and empty texts (MapCellContent).
 */
public final class InfoStrings {
    public static final TokenRef noOrders = new TokenRef(new IndexedStringResources((byte) 3)); // no_stops
    public static final TokenRef ordersTitle = new TokenRef(new IndexedStringResources((byte) 19)); // orders

    private InfoStrings() {
    }
}
