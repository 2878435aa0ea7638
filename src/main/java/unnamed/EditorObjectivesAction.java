/*
 * An editor command pairing the acting company with a list of objectives, compared, hashed and
 * printed through the list's own equals, hashCode and toString.
 */
package unnamed;

import java.util.List;

/**
 * Editor: replaces the map's objectives with the given list (at most 100).
 */
public final class EditorObjectivesAction implements ThemeMarker {
    public final int company;
    /**
     * The constructor keeps the reference it is given rather than a copy, so changing that list
     * afterwards changes this command's equality and hash.
     */
    public final List objectives;

    public EditorObjectivesAction(int company, List objectives) {
        this.company = company;
        this.objectives = objectives;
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
        if (!(o instanceof EditorObjectivesAction)) {
            return false;
        }
        EditorObjectivesAction other = (EditorObjectivesAction) o;
        return this.company == other.company && this.objectives.equals(other.objectives);
    }

    @Override
    public final int hashCode() {
        // Company times 31 plus the list's hash; by the List contract, equal lists hash alike, so
        // equal commands do too.
        return Integer.hashCode(this.company) * 31 + this.objectives.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorObjectivesAction(" + "company=" + this.company + ", objectives=" + this.objectives + ")";
    }
}
