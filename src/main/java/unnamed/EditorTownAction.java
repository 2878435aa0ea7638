/*
 * An immutable request from one company to found a town. equals and hashCode cover all five
 * fields, so two requests with the same company, cell, size and name are equal and hash alike, and
 * can be compared or kept in hashed collections.
 */
package unnamed;

/**
 * Editor: founds a town of size 0..3 at cell (x, y), named name or by the name generator when empty.
 */
public final class EditorTownAction implements ThemeMarker {
    public final int company;
    public final int x;
    public final int y;
    public final int size;
    public final String name;

    public EditorTownAction(int company, int x, int y, int size, String name) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.size = size;
        this.name = name;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorTownAction)) {
            return false;
        }
        EditorTownAction other = (EditorTownAction) o;
        // The name is compared by content, so two requests with equal but separately built names
        // still match.
        return this.company == other.company && this.x == other.x && this.y == other.y && this.size == other.size && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the order equals checks them; company 0, x 1, y 2,
        // size 3 gives ((0*31+1)*31+2)*31+3 = 1026 before the name's step.
        return (((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.size)) * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorTownAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ", size=" + this.size + ", name=" + this.name + ")";
    }
}
