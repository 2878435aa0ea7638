package unnamed;

/**
 * remember { mutableIntStateOf(initial) } as the root screen's slot reads call it: getMark runs only
 * when the slot just read was empty, so it makes the int state and stores it in that slot.
 */
public final class MapPadding {
    private MapPadding() {
    }

    public static g51 getMark(int initial, Composer composer) {
        Value state = new Value(initial);
        composer.updateRememberedValue(state);
        return state;
    }
}
