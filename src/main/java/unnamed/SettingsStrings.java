package unnamed;

/**
 * The new-game screen's labels under the holder name its settings read them by (ListScreenContent2):
 * the number of rivals, their level and the seasons switch.
 */
public final class SettingsStrings {
    private SettingsStrings() {
    }

    // rivals: how many computer companies the new map gets.
    public static final TokenRef totalLabel = new TokenRef(new StringResourceGroupB((byte) 20));
    // rival_level: how well they play (shown once there is at least one).
    public static final TokenRef unreadLabel = new TokenRef(new StringResourceGroupB((byte) 19));
    // season: the seasons switch (snow and seasonal weather).
    public static final TokenRef dividersLabel = new TokenRef(new StringResourceSource3((byte) 15));
}
