package unnamed;

/**
 * A signal to place at cell (x, y) on track direction, of type (the low two bits of the value).
 */
public final class SignalPlacement {
    public final int x;
    public final int y;
    public final int direction;
    public final int type;

    public SignalPlacement(int x, int y, int direction, int type) {
        this.x = x;
        this.y = y;
        this.direction = direction;
        this.type = type;
    }
}
