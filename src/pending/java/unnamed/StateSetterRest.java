/*
 * StateSetter's kind 0 and its default branch, moved here unchanged with the fields as parameters
 * so StateSetter can build: PlayerStats and MatchPair have no body anywhere, and no creator makes
 * kind 0 (the creators make kinds 6 to 27). They move back once those classes exist.
 */
package unnamed;

/**
 * Kind 0 stores player stats as a SizeValue; any other kind stores a match pair as a Pair2.
 */
final class StateSetterRest {
    private StateSetterRest() {
    }

    static Object invoke(byte kind, StateHolder state, Object value) {
        Unit unit = Unit.INSTANCE;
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
