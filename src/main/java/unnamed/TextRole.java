package unnamed;

/**
 * The root screen's phases under the name its place content starts the phase holder with. They
 * are the GameScreen constants themselves: Localizer.renderScreen reads the holder as a GameScreen.
 */
public abstract class TextRole {
    public static final GameScreen Title = GameScreen.Title;
    public static final GameScreen NewGame = GameScreen.NewGame;
    public static final GameScreen Playing = GameScreen.Playing;
}
