/*
 * Carries one host-scheduled action with the tick it applies on, and compares by value, so two
 * markers for the same tick and action are equal.
 */
package unnamed;

/**
 * An action the host scheduled for a tick: every side applies it when its world reaches time.
 */
public final class FrameMarker implements Message {
    public final long time;
    public final Action action;

    public FrameMarker(long time, Action action) {
        this.time = time;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameMarker)) {
            return false;
        }
        FrameMarker marker = (FrameMarker) other;
        return this.time == marker.time && this.action.equals(marker.action);
    }

    @Override
    public final int hashCode() {
        // Mixes the same two fields that equals compares, so equal markers hash alike; for time 2
        // the result is 2 * 31 plus the action's hash.
        return Long.hashCode(this.time) * 31 + this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "Input(time=" + this.time + ", action=" + this.action + ")";
    }
}
