/*
 * Packs several small behaviours into one class, and the byte kind fixed at construction picks
 * what transferCurve and getOffsetForDirection compute. Kinds 8 and 9 give a pair of
 * sign-preserving curves that undo each other. Kind 3 gives an offset that depends on layout
 * direction. Any other kind returns its input unchanged or centres it. The static helpers build
 * exception messages by plain concatenation, and each one throws instead of returning.
 */
package unnamed;

import com.rm.interchange.MainActivity;

import java.util.NoSuchElementException;

public final class PieceFunction implements Acceptor, FloatIdentity, CurveFunction, Cancellable, ComposeFunction {
	/**
	 * Chooses the branch taken in transferCurve and getOffsetForDirection; a value with no
	 * matching case falls to the default branch.
	 */
	public final byte kind;

	public PieceFunction(final byte kind) {
		this.kind = kind;
	}

	public static void throwNotImplemented() {
		throw new NotImplementedException();
	}

	public static void throwNotAPiece(int offset) {
		throw new IllegalStateException(("Not a piece: " + offset).toString());
	}

	/**
	 * The message is d, then a, then c, then b, joined with no separators, so b comes last, after
	 * c, not next to a.
	 */
	public static void throwIllegalArgumentWithParts(int a, int b, Object c, String d) {
		throw new IllegalArgumentException(new StringBuilder(d).append(a).append(c).append(b).toString().toString());
	}

	public static void throwIllegalStateWithValue(Object value, String prefix) {
		throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
	}

	public static void throwNoSuchElement(String msg) {
		throw new NoSuchElementException(msg);
	}

	public static void throwIllegalArgumentWithValues(String prefix, Object a, Object b) {
		throw new IllegalArgumentException(new StringBuilder(prefix).append(a).append(b).toString().toString());
	}

	public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
		throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
	}

	public static void throwUnsupportedOperation() {
		throw new NotImplementedException();
	}

	public static void throwIllegalStateWithMessage(Object slot, String prefix) {
		throw new IllegalStateException(new StringBuilder(prefix).append(slot).toString().toString());
	}

	public static void throwIllegalState(String msg) {
		throw new IllegalStateException(msg);
	}

	public static void throwNoSuchElementDefault() {
		throw new NoSuchElementException();
	}

	public static void throwIllegalStateFormatted(Object value, String prefix) {
		throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
	}

	public static void throwIndexOutOfBounds(String msg) {
		throw new IndexOutOfBoundsException(msg);
	}

	public static void throwIllegalArgument(String msg) {
		throw new IllegalArgumentException(msg);
	}

	/**
	 * A search that found no element matching its predicate.
	 */
	public static void fail(String msg) {
		throw new NoSuchElementException(msg);
	}

	public static void noSuchElement() {
		throw new NoSuchElementException();
	}

	public static void noWhenBranchMatched() {
		throw new kotlin.NoWhenBranchMatchedException();
	}

	public static void throwNoWhenBranchMatched() {
		throw new kotlin.NoWhenBranchMatchedException();
	}

	/**
	 * Works on the magnitude and puts the sign back with copySign, so a negative input mirrors its
	 * positive one. Kind 8 is linear below its threshold and a power curve above it, and kind 9
	 * reverses each piece. So kind 8 turns 0.001 into 0.001/0.0774 ≈ 0.01292, and kind 9 turns
	 * 0.01292 back into 0.001. Kind 9's threshold, 0.04045, is kind 8's threshold passed through
	 * kind 8's linear piece, so the pieces switch at matching points.
	 */
	@Override
	public final double transferCurve(final double v) {
		return switch (kind) {
			case 8 -> {
				final double a2 = (v < 0.0) ? (-v) : v;
				if (a2 < 0.0031308049535603718) {
					yield Math.copySign(a2 / 0.07739938080495357, v);
				}
				yield Math.copySign((Math.pow(a2, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991, v);
			}
			case 9 -> {
				final double a3 = (v < 0.0) ? (-v) : v;
				if (a3 < 0.04045) {
					yield Math.copySign(a3 * 0.07739938080495357, v);
				}
				yield Math.copySign(Math.pow(a3 * 0.9478672985781991 + 0.05213270142180095, 2.4), v);
			}
			default -> v;
		};
	}

	@Override
	public final void accept(final Object o) {
		((Boolean) o).getClass();
		final int current = MainActivity.state;
	}

	/**
	 * For kind 3 the factor (1 + ∓1) is 0 for Ltr and 2 otherwise, and it is multiplied by i/2, so
	 * the offset is 0 for Ltr and i for Rtl. Every other kind centres the value as round(i/2), and
	 * Math.round rounds halves up: i=5 gives 3 and i=-5 gives -2.
	 */
	public final int getOffsetForDirection(final int i, final LayoutDirection direction) {
		final int n = 0;
		return switch (kind) {
			case 3 -> {
				yield Math.round((1.0f + (direction == LayoutDirection.Ltr ? -1.0f : 1.0f)) * (i / 2.0f));
			}
			default -> {
				yield Math.round(0.0f + 1.0f * ((n + i) / 2.0f));
			}
		};
	}

	/**
	 * The alignment as the function a spaced arrangement calls: leftover space and layout
	 * direction to offset (getOffsetForDirection).
	 */
	@Override
	public final Object invoke(final Object size, final Object direction) {
		return getOffsetForDirection(((Number) size).intValue(), (LayoutDirection) direction);
	}

	@Override
	public final float identity(final float v) {
		return v;
	}

	@Override
	public final void cancel() {
	}
}
