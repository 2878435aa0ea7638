package unnamed;

/**
 * The time SimScreenContent's panels count from, read on every pass (g): the board gives the world's
 * tick counter.
 */
public interface ViewportSource {
    long g();
}
