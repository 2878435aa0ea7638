/*
 * Immutable action for one company at grid position x, y, with value equality over all three
 * fields.
 */
package unnamed;

public final class Tunnel implements Action {
	public final int company;
	public final int x;
	public final int y;

	public Tunnel(int company, int x, int y) {
		this.company = company;
		this.x = x;
		this.y = y;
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

		if (!(obj instanceof Tunnel)) {
			return false;
		}

		Tunnel other = (Tunnel) obj;
		if (company != other.company) {
			return false;
		}

		if (x != other.x) {
			return false;
		}

		return y == other.y;
	}

	@Override
	public final int hashCode() {
		// The hash starts from 31 * company hash. HashUtils.mix then folds in x, and y's hash is
		// added last, so equal tunnels hash alike.
		int companyTerm = Integer.hashCode(company) * 31;
		int xTerm = HashUtils.mix(x, companyTerm, 31);
		return Integer.hashCode(y) + xTerm;
	}

	@Override
	public final String toString() {
		return ResourceCloser.appendPair(StringBuilderCompat.concat("Tunnel(company=", company, ", x=", x, ", y="), y, ")");
	}
}
