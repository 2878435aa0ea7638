/*
 * Holds one company's request to switch automatic vehicle routing on or off as an immutable value.
 * Two requests are equal exactly when both company and enabled match, and hashCode and toString
 * use the same two fields.
 */
package unnamed;

/**
 * Turns the company's automatic routing of its vehicles on or off.
 */
public final class AutoRouteToggleAction implements Action {
    public final int company;
    public final boolean enabled;

    public AutoRouteToggleAction(int company, boolean enabled) {
        this.company = company;
        this.enabled = enabled;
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
        if (!(o instanceof AutoRouteToggleAction)) {
            return false;
        }
        AutoRouteToggleAction other = (AutoRouteToggleAction) o;
        return this.company == other.company && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Computes company * 31 plus the flag's hash: company 2 with enabled true gives 62 + 1231
        // = 1293, and with enabled false gives 62 + 1237 = 1299.
        return Integer.hashCode(this.company) * 31 + Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "AutoRouteToggleAction(" + "company=" + this.company + ", enabled=" + this.enabled + ")";
    }
}
