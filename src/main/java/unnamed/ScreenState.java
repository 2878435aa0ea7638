package unnamed;

/**
 * The root screen's phases under the name the playback start and stop set the phase holder with
 * (BoardOverlay.startPlayback: Playing). They are the GameScreen constants themselves, which
 * Localizer.renderScreen reads the holder as.
 */
public abstract class ScreenState {
    public static final GameScreen Title = GameScreen.Title;
    public static final GameScreen NewGame = GameScreen.NewGame;
    public static final GameScreen Playing = GameScreen.Playing;
}
