package unnamed;

/**
 * A single on/off flag shared by reference: the holder that created it and the actions that
 * clear it see the same value.
 */
public final class FlagState {
    public volatile boolean active;

    public FlagState(boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        return "Flag{" + (active ? "Active" : "New") + "}";
    }
}
