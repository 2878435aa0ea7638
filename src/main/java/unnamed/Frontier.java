package unnamed;

/**
 * A flood fill in progress: the cells seen (one bit each in bits) and the cells still to expand
 * (queue, read from readPos up to size). Kept between calls so a fill that runs out of budget
 * continues where it stopped. id names the fill's start.
 */
public final class Frontier {
    public final int id;
    public int readPos;
    public int size;
    public Object bits;
    public Object queue;

    public Frontier(int id, int readPos, int size, Object bits, Object queue) {
        this.id = id;
        this.readPos = readPos;
        this.size = size;
        this.bits = bits;
        this.queue = queue;
    }
}
