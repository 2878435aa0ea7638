package unnamed;

/**
 * A running game that takes the player's commands. The map screens pass commandSink::request as
 * their command callback, an ActionDispatcher reference, whichever loop runs the world.
 */
public interface CommandRequester {
    /** Queues the command; the loop applies it to the world before its next step. */
    void request(Action command);
}
