/*
 * Immutable action pairing a company number with a borrow flag, both also passed to BidAction;
 * equality, hashing and text use exactly these two fields.
 */
package unnamed;

public final class Loan extends BidAction {
	public final int company;
	public final boolean borrow;

	public Loan(int company, boolean borrow) {
		// The world applies it as the loan step it is (BidAction).
		super(company, borrow);
		this.company = company;
		this.borrow = borrow;
	}

	@Override
	public final int getCompany() {
		return company;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof Loan)) {
			return false;
		}

		Loan loan = (Loan) obj;
		if (company != loan.company) {
			return false;
		}

		return borrow == loan.borrow;
	}

	@Override
	public final int hashCode() {
		// The result is 31 * company hash + flag hash; for example, company 2 with borrow false
		// gives 62 + 1237 = 1299.
		int companyKey = Integer.hashCode(company) * 31;
		return Boolean.hashCode(borrow) + companyKey;
	}

	@Override
	public final String toString() {
		return "Loan(company=" + company + ", borrow=" + borrow + ")";
	}
}
