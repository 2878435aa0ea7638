/*
 * Immutable action that renames the company with the given index, which getCompany exposes through
 * the Action interface; equality and hashing use both the index and the name.
 */
package unnamed;

public final class RenameCompany implements Action {
    public final int company;
    public final String name;

    public RenameCompany(String str, int i) {
        // Calling getClass on the name throws NullPointerException for a null name before any
        // field is set.
        str.getClass();
        this.company = i;
        this.name = str;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenameCompany)) {
            return false;
        }
        RenameCompany renameCompany = (RenameCompany) obj;
        if (this.company != renameCompany.company) {
            return false;
        }
        return ComposeUtils3.objectsEqual(this.name, renameCompany.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() + (Integer.hashCode(this.company) * 31);
    }

    @Override
    public final String toString() {
        return "RenameCompany(company=" + this.company + ", name=" + this.name + ")";
    }
}
