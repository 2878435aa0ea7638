package unnamed;

/**
 * A running game driven by its own worker thread. MultiStore holds the "interchange-game" thread
 * made for it, whose runnable calls runLoop; the loop returns once the game is told to stop.
 */
public interface GameSession {
    void runLoop();
}
