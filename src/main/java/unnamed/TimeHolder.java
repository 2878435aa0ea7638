package unnamed;

/**
 * The new-game screen's map seed: it starts from the clock, and the settings read it on every
 * pass; a state (Label), so a new seed recomposes the screen and its preview.
 */
public final class TimeHolder extends Label {
    public TimeHolder(long value) {
        super(value);
    }

    public final long get() {
        return getLong();
    }
}
