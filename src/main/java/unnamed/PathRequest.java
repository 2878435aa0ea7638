package unnamed;

/**
 * One route the pathfinder works on, from cell to cell; progress counts the cells explored.
 */
public final class PathRequest {
    public final int from;
    public final int to;
    public int progress;

    public PathRequest(int from, int to) {
        this.from = from;
        this.to = to;
        this.progress = 0;
    }
}
