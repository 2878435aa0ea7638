/*
 * Static helpers for a transit display: picking a tint from a delta, building a stop's line label
 * inside composer groups, and converting between two integer unit scales with rounding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitRenderer {
	// Members nothing in the program calls yet wait in TransitRendererRest for their classes.
	// -- UI entry points --

	public static final long selectTint(int delta, ColorScheme colors) {
		// Fails with a NullPointerException at once if colors is null.
		colors.getClass();
		// Both thresholds are strict, so 192 gives mildTint, 193 gives severeTint and 64 gives
		// textDim.
		if (delta > 192) {
			return colors.severeTint;
		}
		if (delta > 64) {
			return colors.mildTint;
		}
		return colors.textDim;
	}

	public static final String describeLineNames(FrameResult frame, TransitStop stop, Composer composer) {
		frame.getClass();
		// Every return path closes this outer group, including the early return for a non-empty
		// label.
		composer.startReplaceableGroup(1525274623);
		String label2 = stop.label;
		if (label2.length() > 0) {
			composer.end(false);
			return label2;
		}
		int[] routeCodes = stop.routeCodes;
		ArrayList stopLines = new ArrayList<>(routeCodes.length);
		for (int code : routeCodes) {
			// the line index sits in the low 16 bits; a set sign bit means no line
			stopLines.add(Integer.valueOf((0x80000000 & code) != 0 ? -1 : code & 0xffff));
		}
		ArrayList lineIndices = new ArrayList<>();
		int size = stopLines.size();
		int i = 0;
		while (i < size) {
			Object element = stopLines.get(i);
			i++;
			if (((Number) element).intValue() >= 0) {
				lineIndices.add(element);
			}
		}
		String text;
		// With no valid line, the default label is used. With several lines whose first and last
		// differ, a range of the first and last names is used. Otherwise only the first name is
		// used.
		if (lineIndices.isEmpty()) {
			composer.startReplaceableGroup(1205071777);
			text = ComposerUtil.getString((StringResourceEntry) CalendarTexts.DEFAULT_LABEL.getValue(), composer);
			composer.end(false);
		} else if (lineIndices.size() != 1
				&& ((Number) ListUtils.first(lineIndices)).intValue() != ((Number) ListUtils.last(lineIndices)).intValue()) {
			composer.startReplaceableGroup(1205076455);
			Object[] formatArgs = {GameUtil.getNamedLabel(frame, ((Number) ListUtils.first(lineIndices)).intValue(), composer),
					GameUtil.getNamedLabel(frame, ((Number) ListUtils.last(lineIndices)).intValue(), composer)};
			text = ComposerUtil.formatString((StringResourceEntry) RangeTexts.RANGE_FORMAT.getValue(), formatArgs, composer);
			composer.end(false);
		} else {
			composer.startReplaceableGroup(1205074815);
			text = GameUtil.getNamedLabel(frame, ((Number) ListUtils.first(lineIndices)).intValue(), composer);
			composer.end(false);
		}
		composer.end(false);
		return text;
	}

	public static final int toLargeUnits(int smallUnits) {
		// For non-negative input this is 6.4 times the input rounded up, so 1 gives 73 / 10 = 7.
		return (smallUnits * 64 + 9) / 10;
	}

	public static final int toSmallUnits(int largeUnits) {
		// Mirroring negatives keeps rounding symmetric around zero.
		if (largeUnits < 0) {
			return -toSmallUnits(-largeUnits);
		}
		// Adding half of 64 rounds to nearest, so 7 gives 102 / 64 = 1.
		return (largeUnits * 10 + 32) / 64;
	}
}
