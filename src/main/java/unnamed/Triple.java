/*
 * Immutable, serializable holder of three values with value-based equality, a hash that combines
 * the parts' hashes by the factor 31, and an "(a, b, c)" text form.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
	public final Object first;
	public final Object second;
	public final Object third;

	public Triple(Object first, Object second, Object third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Triple)) return false;
		Triple that = (Triple) other;
		// The first two parts go through CollectionUtils.areEqual, while the third is compared
		// through its own equals.
		return CollectionUtils.areEqual(this.first, that.first)
			&& CollectionUtils.areEqual(this.second, that.second)
			&& this.third.equals(that.third);
	}

	@Override
	public final int hashCode() {
		int result = first != null ? first.hashCode() : 0;
		result = 31 * result + (second != null ? second.hashCode() : 0);
		// For example, part hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026, and a null first
		// or second part counts as 0.
		return 31 * result + third.hashCode();
	}

	@Override
	public final String toString() {
		return "(" + first + ", " + second + ", " + third + ")";
	}
}
