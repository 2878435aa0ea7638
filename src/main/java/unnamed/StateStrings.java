package unnamed;

/**
 * A vehicle card's state texts (MapCellContent): crashed, leaving its depot, and the turn-around button.
 */
public final class StateStrings {
    public static final TokenRef crashed = new TokenRef(new ResourceValueSupplier((byte) 0)); // wrecked
    public static final TokenRef leavingDepot = new TokenRef(new StringResourceSource4((byte) 26)); // head_running
    public static final TokenRef turnAround = new TokenRef(new ResourceStringSource((byte) 8)); // turn_round

    private StateStrings() {
    }
}
