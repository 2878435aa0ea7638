/*
 * Action value that pairs a company with an int kind; equals and hashCode both use the two fields,
 * so instances with the same pair match in sets and as map keys.
 */
package unnamed;

public final class FundIndustryKey implements Action {
	public final int company;
	public final int kind;

	public FundIndustryKey(int company, int kind) {
		this.company = company;
		this.kind = kind;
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
		if (!(obj instanceof FundIndustryKey)) {
			return false;
		}
		FundIndustryKey fundIndustryKey = (FundIndustryKey) obj;
		if (this.company != fundIndustryKey.company) {
			return false;
		}
		return this.kind == fundIndustryKey.kind;
	}

	@Override
	public final int hashCode() {
		// Computes 31 * company + kind; for example, company 2 and kind 3 give 65.
		return Integer.hashCode(this.kind) + Integer.hashCode(this.company) * 31;
	}

	@Override
	public final String toString() {
		return HashUtils.j("FundIndustry(company=", this.company, ", kind=", this.kind, ")");
	}
}
