/*
 * Immutable progress value holding a current float, its FloatRange and a step count, with
 * equality, hashing and text over all three fields. initial is the all-zero instance over the
 * range 0 to 0.
 */
package unnamed;

public final class ProgressBarRangeInfo {
	public final float current;
	public final FloatRange range;
	public final int steps;

	public static final ProgressBarRangeInfo initial;

	public ProgressBarRangeInfo(float current, FloatRange range, int n) {
		this.current = current;
		this.range = range;
		this.steps = n;
		// Rejecting NaN keeps the != comparison in equals meaningful, since NaN is unequal to
		// every float, itself included. A NaN current reports the message and the constructor
		// fails.
		if (Float.isNaN(current)) {
			String msg = "current must not be NaN";
			Logger.reportError(msg);
			throw null;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof ProgressBarRangeInfo)) {
			return false;
		} else {
			ProgressBarRangeInfo other = (ProgressBarRangeInfo) o;
			if (this.current != other.current) {
				return false;
			} else if (!this.range.equals(other.range)) {
				return false;
			} else if (this.steps != other.steps) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Combined as (hash(current) × 31 + hash(range)) × 31 + steps, so every field that equals
		// compares affects the result.
		return (Float.hashCode(this.current) * 31 + this.range.hashCode()) * 31 + this.steps;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ProgressBarRangeInfo(current=");
		sb.append(this.current).append(", range=").append(this.range).append(", steps=");
		return TextBuilders.finish(sb, this.steps, ")");
	}

	static {
		FloatRange range = new FloatRange(0f, 0f);
		initial = new ProgressBarRangeInfo(0f, range, 0);
	}
}
