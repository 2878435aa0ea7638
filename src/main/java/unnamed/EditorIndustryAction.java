/*
 * An immutable editor command carrying the acting company, an industry type id, a placement cell
 * and a rotation, with value equality over all five ints and a toString naming each field.
 */
package unnamed;

/**
 * Editor: places an industry of the type with id typeId with its north-west cell at (x, y),
 * turned rotation quarter turns.
 */
public final class EditorIndustryAction implements ThemeMarker {
    public final int company;
    public final int typeId;
    public final int x;
    public final int y;
    /**
     * Stored as given; no range such as 0 to 3 is enforced here, so rotation 4 and rotation 0 are
     * different commands.
     */
    public final int rotation;

    public EditorIndustryAction(int company, int typeId, int x, int y, int rotation) {
        this.company = company;
        this.typeId = typeId;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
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
        if (!(o instanceof EditorIndustryAction)) {
            return false;
        }
        EditorIndustryAction other = (EditorIndustryAction) o;
        return this.company == other.company && this.typeId == other.typeId && this.x == other.x && this.y == other.y && this.rotation == other.rotation;
    }

    @Override
    public final int hashCode() {
        // The same factor-31 fold as the other editor commands, over company, typeId, x, y and
        // rotation in that order: with the rest zero, rotation 1 gives 1, y 1 gives 31 and x 1
        // gives 961.
        return (((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.typeId)) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.rotation);
    }

    @Override
    public final String toString() {
        return "EditorIndustryAction(" + "company=" + this.company + ", typeId=" + this.typeId + ", x=" + this.x + ", y=" + this.y + ", rotation=" + this.rotation + ")";
    }
}
