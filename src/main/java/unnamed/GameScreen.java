package unnamed;

/**
 * ordinal() and values() follow this order, so reordering the constants changes both.
 */
public enum GameScreen {
    Title,
    NewGame,
    Playing;

    GameScreen() {}
}
