package unnamed;

/**
 * The wall clock the new-game screen seeds its map from (CityUiSections.SaveDialog reads it once,
 * on first composition).
 */
public final class GameClock {
    public static final GameClock system = new GameClock();

    private GameClock() {
    }

    public final long currentMillis() {
        return System.currentTimeMillis();
    }
}
