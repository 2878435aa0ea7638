package unnamed;

import java.util.List;

/**
 * One pointer's change between two input events: where and whether it is pressed now and
 * before, at which uptime. Positions pack x and y as floats, x in the high 32 bits. A handler
 * that acts on the change consumes it, so handlers after it leave it alone.
 */
public final class Pointer {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousPressed;
    /** 1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown. */
    public final int type;
    public final long scrollDelta;
    /** The batched samples between the previous event and this one; may be empty. */
    public final List historical;
    public boolean consumed;

    public Pointer(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
            long previousPosition, boolean previousPressed, boolean consumed, int type, List historical, long scrollDelta) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.consumed = consumed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    public final void consume() {
        this.consumed = true;
    }

    /** consume under the name some handlers use once they have taken the press or its release. */
    public final void release() {
        consume();
    }

    private static String offsetText(long offset) {
        return "(" + Float.intBitsToFloat((int) (offset >> 32)) + ", " + Float.intBitsToFloat((int) offset) + ")";
    }

    @Override
    public final String toString() {
        return "Pointer(id=" + this.id + ", uptime=" + this.uptime + ", position=" + offsetText(this.position)
                + ", pressed=" + this.pressed + ", previousUptime=" + this.previousUptime + ", previousPosition="
                + offsetText(this.previousPosition) + ", previousPressed=" + this.previousPressed
                + ", consumed=" + this.consumed + ", type=" + this.type + ")";
    }
}
