/*
 * An immutable Action naming a company and the route preference it picks; getCompany gives the
 * acting company, and equality, hashing and the text form all go by the two fields, so equal pairs
 * act as one action.
 */
package unnamed;

/**
 * The company's preference for new routes: 0 cheap, 1 balanced, 2 fast.
 */
public final class PreferenceAction implements Action {
    public final int company;
    public final int value;

    public PreferenceAction(int company, int value) {
        this.company = company;
        this.value = value;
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
        if (!(o instanceof PreferenceAction)) {
            return false;
        }
        PreferenceAction other = (PreferenceAction) o;
        return this.company == other.company && this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // Company 2 with value 1 hashes to 2*31+1 = 63.
        return Integer.hashCode(this.company) * 31 + Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "PreferenceAction(" + "company=" + this.company + ", value=" + this.value + ")";
    }
}
