package unnamed;

/**
 * The inspect pick of one of the company's own airports: id is the runway's (WorldMap.terminals).
 */
public final class OwnTerminalMarker {
    public final int id;

    public OwnTerminalMarker(int id) {
        this.id = id;
    }
}
