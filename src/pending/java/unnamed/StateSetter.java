package unnamed;

/**
 * Kind 0 stores player stats as a SizeValue; any other kind stores a match pair as a Pair2.
 */
public final class StateSetter implements Command {
    public final byte kind;
    public final StateHolder state;

    public StateSetter(StateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StateHolder state = this.state;
        switch (kind) {
            case 0:
                {
                    PlayerStats playerStats = (PlayerStats) value;
                    // Fields go in order total, primary, secondary.
                    state.setValue(new SizeValue(playerStats.total, playerStats.primary, playerStats.secondary));
                    return unit;
                }
            default:
                {
                    MatchPair matchPair = (MatchPair) value;
                    Integer first = matchPair.first;
                    Integer second = matchPair.second;
                    state.setValue(new Pair2(first, second));
                    return unit;
                }
        }
    }
}
