package unnamed;

/**
 * A line the host shows every player about one of them: id is the company, flags what happened
 * (1 joined, 3 came back), label the player's name and value any text that goes with it.
 */
public final class PlayerStatus implements Message {
    public final int id;
    public final int flags;
    public final String label;
    public final String value;

    public PlayerStatus(int id, int flags, String label, String value) {
        this.id = id;
        this.flags = flags;
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerStatus)) {
            return false;
        }
        PlayerStatus s = (PlayerStatus) other;
        return this.id == s.id && this.flags == s.flags && this.label.equals(s.label) && this.value.equals(s.value);
    }

    @Override
    public final int hashCode() {
        return ((this.id * 31 + this.flags) * 31 + this.label.hashCode()) * 31 + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Status(company=" + this.id + ", kind=" + this.flags + ", name=" + this.label + ", text=" + this.value + ")";
    }
}
