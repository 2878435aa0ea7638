/*
 * Keeps one player row as a value whose equality, hash and text all come from both the name and
 * the company number, so equal rows match in lists and sets.
 */
package unnamed;

/**
 * A player in the host's list: the shown name and the company played (-1 when watching).
 */
public final class CompanyEntry {
    public final String name;
    public final int companyId;

    public CompanyEntry(String name, int companyId) {
        this.name = name;
        this.companyId = companyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyEntry)) {
            return false;
        }
        CompanyEntry entry = (CompanyEntry) other;
        return this.name.equals(entry.name) && this.companyId == entry.companyId;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus the company, so a name hashing to 2 with company -1 gives 61.
        return this.name.hashCode() * 31 + this.companyId;
    }

    @Override
    public final String toString() {
        return "Player(name=" + this.name + ", company=" + this.companyId + ")";
    }
}
