/*
 * An immutable editor command holding the acting company, a rectangle and a removal flag, compared
 * and hashed by all six fields and printed with each field named.
 */
package unnamed;

/**
 * Editor: clears the rectangle (x1, y1)..(x2, y2); with removeObjects only what can be demolished
 * goes, without it every cell is reset to bare land.
 */
public final class EditorClearAction implements ThemeMarker {
    /**
     * The company the command is issued for, reported through getCompany.
     */
    public final int company;
    public final int x1;
    public final int y1;
    /**
     * The corners are stored as passed; nothing here orders x1 against x2 or y1 against y2, so the
     * same rectangle given corner-first or corner-last makes two unequal commands.
     */
    public final int x2;
    public final int y2;
    public final boolean removeObjects;

    public EditorClearAction(int company, int x1, int y1, int x2, int y2, boolean removeObjects) {
        this.company = company;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.removeObjects = removeObjects;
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
        if (!(o instanceof EditorClearAction)) {
            return false;
        }
        EditorClearAction other = (EditorClearAction) o;
        return this.company == other.company && this.x1 == other.x1 && this.y1 == other.y1 && this.x2 == other.x2 && this.y2 == other.y2 && this.removeObjects == other.removeObjects;
    }

    @Override
    public final int hashCode() {
        // The six fields are folded in declaration order with factor 31, the flag through
        // Boolean.hashCode (1231 for true, 1237 for false), so commands that equals accepts always
        // hash alike.
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x1)) * 31 + Integer.hashCode(this.y1)) * 31 + Integer.hashCode(this.x2)) * 31 + Integer.hashCode(this.y2)) * 31 + Boolean.hashCode(this.removeObjects);
    }

    @Override
    public final String toString() {
        return "EditorClearAction(" + "company=" + this.company + ", x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ", removeObjects=" + this.removeObjects + ")";
    }
}
