package unnamed;

/**
 * Case labels of Localizer.renderScreen's overlay switch, by Screen ordinal: each screen has the
 * case of its own position, counted from 1, so Screen's order follows the switch's cases.
 */
public abstract class ScreenSwitchMap {
    public static final int[] $SwitchMap$unnamed$GamePhase;

    static {
        int[] map = new int[Screen.values().length];
        for (int i = 0; i < map.length; i++) {
            map[i] = i + 1;
        }
        $SwitchMap$unnamed$GamePhase = map;
    }
}
