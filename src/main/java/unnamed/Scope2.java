package unnamed;

/**
 * One entry of the load screen's save list: the file's base name, the name shown (the map's own
 * title, else the file name), its description, the count stored in its header, and whether it is
 * the player's own save or a scenario that comes with the app.
 */
public final class Scope2 {
    public final String baseName;
    public final String displayName;
    public final String description;
    public final int count;
    public final boolean userSave;
    /** displayName again, under the name the save list's sorter reads it by. */
    public final String b;

    public Scope2(String baseName, String displayName, String description, int count, boolean userSave) {
        this.baseName = baseName;
        this.displayName = displayName;
        this.b = displayName;
        this.description = description;
        this.count = count;
        this.userSave = userSave;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scope2)) {
            return false;
        }
        Scope2 s = (Scope2) other;
        return this.baseName.equals(s.baseName) && this.displayName.equals(s.displayName)
                && this.description.equals(s.description) && this.count == s.count && this.userSave == s.userSave;
    }

    @Override
    public final int hashCode() {
        int hash = this.baseName.hashCode() * 31 + this.displayName.hashCode();
        hash = (hash * 31 + this.description.hashCode()) * 31 + this.count;
        return hash * 31 + (this.userSave ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Save(" + this.baseName + ", " + this.displayName + ", user=" + this.userSave + ")";
    }
}
