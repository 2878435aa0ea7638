/*
 * Adapts a horizontal alignment to the cross-axis alignment contract. The offset of a child inside
 * a box comes from the wrapped alignment, and equality, hashing and the text form depend on that
 * wrapped value alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCrossAxisAlignment extends CrossAlignment {
	public final HorizontalAlign horizontal;

	public HorizontalCrossAxisAlignment(HorizontalAlign horizontal) {
		this.horizontal = horizontal;
	}

	@Override
	public final int centerOffset(int width, int boxWidth, LayoutDirection layoutDirection) {
		// The box width goes first and the child width second, the reverse of this method's own
		// parameter order.
		return this.horizontal.align(boxWidth, width, layoutDirection);
	}

	@Override public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof HorizontalCrossAxisAlignment)) return false;

		HorizontalCrossAxisAlignment that = (HorizontalCrossAxisAlignment) other;
		if ( !Intrinsics.areEqual(this.horizontal, that.horizontal)) return false;

		return true;
	}

	@Override public int hashCode() {
		return this.horizontal.hashCode();
	}

	@Override public String toString() {
		return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
	}
}
