/*
 * Action value that pairs a company with an on/off flag; equals and hashCode both cover the two
 * fields.
 */
package unnamed;

public final class SetUpgrade implements Action {
	public final int company;
	public final boolean on;

	public SetUpgrade(int company, boolean on) {
		this.company = company;
		this.on = on;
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
		if (!(obj instanceof SetUpgrade)) {
			return false;
		}
		SetUpgrade setUpgrade = (SetUpgrade) obj;
		if (this.company != setUpgrade.company) {
			return false;
		}
		return this.on == setUpgrade.on;
	}

	@Override
	public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false, so company 1 with on true
		// yields 31 + 1231 = 1262.
		return Boolean.hashCode(this.on) + Integer.hashCode(this.company) * 31;
	}

	@Override
	public final String toString() {
		return "SetUpgrade(company=" + this.company + ", on=" + this.on + ")";
	}
}
