/*
 * Value object that pairs a company number with an industry number and exposes the company through
 * ThemeMarker. Equality, hashing and toString all use both fields, so two instances with the same
 * pair compare equal and hash alike.
 */
package unnamed;

public final class RemoveIndustry implements ThemeMarker {
    public final int company;
    public final int industry;

    public RemoveIndustry(int i, int i2) {
        this.company = i;
        this.industry = i2;
    }

    @Override public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoveIndustry)) return false;
        RemoveIndustry removeindustry = (RemoveIndustry) obj;
        return this.company == removeindustry.company && this.industry == removeindustry.industry;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this is company*31 + industry; company 2
        // with industry 5 gives 67.
        return Integer.hashCode(this.industry) + (Integer.hashCode(this.company) * 31);
    }

    @Override public final String toString() {
        return LanguageQualifier.concat("RemoveIndustry(company=", this.company, ", industry=", this.industry, ")");
    }
}
