/*
 * Carries a company's new logo as pixel bytes, compared, hashed and printed by the bytes' contents
 * rather than by array identity.
 */
package unnamed;

/**
 * A new logo for the company, as its pixel bytes.
 */
public final class LogoAction implements Action {
    public final int company;
    public final byte[] logo;

    public LogoAction(int company, byte[] logo) {
        this.company = company;
        this.logo = logo;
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
        if (!(o instanceof LogoAction)) {
            return false;
        }
        LogoAction other = (LogoAction) o;
        // Arrays.equals compares element by element, so equal bytes held in two different arrays
        // still make equal actions.
        return this.company == other.company && java.util.Arrays.equals(this.logo, other.logo);
    }

    @Override
    public final int hashCode() {
        // The bytes' content hash, combined with the company, keeps hashing consistent with
        // equals.
        return Integer.hashCode(this.company) * 31 + java.util.Arrays.hashCode(this.logo);
    }

    @Override
    public final String toString() {
        return "LogoAction(" + "company=" + this.company + ", logo=" + java.util.Arrays.toString(this.logo) + ")";
    }
}
