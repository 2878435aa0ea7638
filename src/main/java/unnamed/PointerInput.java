package unnamed;

/**
 * The gamepad's cursor on the board (KeyHandler): where it stands in the board's pixels (unspecified
 * until a cursor key moves it, GameScreen.moveCursor), whether it is shown, and what redraws it
 * after the view zooms under it. The zoom keys zoom about it while it is shown, else about the
 * board's centre.
 */
public final class PointerInput {
    private PointerInput() {
    }

    /** The cursor's point as packed floats (Duration2); Duration2.UNSPECIFIED until it first moves. */
    public static final StateHolder position = StateFactory.mutableStateOf(new Duration2(Duration2.UNSPECIFIED));
    /** Shown from the first cursor key on. */
    public static final StateHolder enabled = StateFactory.mutableStateOf(Boolean.FALSE);
    /** Told when the view moved under the cursor, or null. */
    public static ContentSlot3 listener;
}
