package unnamed;

/**
 * A player takes company slot slot under name: the next free slot founds a new company, a vacant
 * one is taken over.
 */
public final class JoinAction implements Action {
    public final int slot;
    public final String name;

    public JoinAction(int slot, String name) {
        this.slot = slot;
        this.name = name;
    }

    @Override
    public final int getCompany() {
        return this.slot;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JoinAction)) {
            return false;
        }
        JoinAction other = (JoinAction) o;
        return this.slot == other.slot && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.slot) * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "JoinAction(" + "slot=" + this.slot + ", name=" + this.name + ")";
    }
}
