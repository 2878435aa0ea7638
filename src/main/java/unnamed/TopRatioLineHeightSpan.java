/*
 * A line-height span that stretches or shrinks line metrics to a fixed height, splitting the
 * difference between top and bottom by topRatio. chooseHeight computes the values once and caches
 * them in the instance fields. The line starting at offset 0 takes the trimmed ascent, and the
 * line ending at lastLine takes the trimmed descent. Every other line uses the untrimmed values.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
	public final float height;
	public final int lastLine;
	public final boolean trimTop;
	public final boolean trimBottom;
	public final float topRatio;
	public final int mode;
	public int newAscent;
	public int newDescent;
	public int origAscent;
	public int origDescent;
	public int extraTop;
	public int extraBottom;

	public TopRatioLineHeightSpan(float height, int lastLine, boolean trimTop, boolean trimBottom,
			float topRatio, int mode) {
		this.height = height;
		this.lastLine = lastLine;
		this.trimTop = trimTop;
		this.trimBottom = trimBottom;
		this.topRatio = topRatio;
		this.mode = mode;
		this.newAscent = Integer.MIN_VALUE;
		this.origAscent = Integer.MIN_VALUE;
		this.origDescent = Integer.MIN_VALUE;
		this.newDescent = Integer.MIN_VALUE;
		// topRatio must lie in [0, 1] or be exactly -1, which means the font's own share of height
		// above the baseline is used.
		if (!(0.0F <= topRatio && topRatio <= 1.0F) && topRatio != -1.0F) {
			Preconditions.failState("topRatio should be in [0..1] range or -1");
		}
	}

	@Override
	public final void chooseHeight(CharSequence text, int start, int end, int spanStartVertical, int lineHeight,
			Paint.FontMetricsInt fontMetrics) {
		int fmDescent = fontMetrics.descent;
		int fmAscent = fontMetrics.ascent;
		if (fmDescent - fmAscent > 0) {
			boolean firstLine = start == 0;
			boolean isLastLine = end == lastLine;
			int mode = this.mode;
			boolean trimBottom = this.trimBottom;
			boolean trimTop = this.trimTop;
			// A single line trimmed on both sides keeps its metrics unless mode is 2
			if (!firstLine || !isLastLine || !trimTop || !trimBottom || mode == 2) {
				// MIN_VALUE marks the values as not yet computed, so later lines reuse the cached
				// results.
				if (newAscent == Integer.MIN_VALUE) {
					int currentLineHeight = (int) (float) Math.ceil(height);
					int explicitDelta = currentLineHeight - (fmDescent - fmAscent);
					if (mode == 1 && explicitDelta <= 0) {
						int ascent = origAscent = fontMetrics.ascent;
						int descent = origDescent = fontMetrics.descent;
						newAscent = ascent;
						newDescent = descent;
						extraTop = 0;
						extraBottom = 0;
					} else {
						float ratio = topRatio;
						if (ratio == -1.0F) {
							// This is the share of the font height above the baseline; for
							// example, ascent -20 with descent 5 gives 20 / 25 = 0.8.
							ratio = Math.abs((float) fontMetrics.ascent) / (fontMetrics.descent - fontMetrics.ascent);
						}

						// Example: height 35, ascent -20 and descent 5 give a delta of 10. With
						// ratio 0.5, the descent grows by ceil(5) = 5 to 10, and the ascent
						// becomes 10 - 35 = -25.
						int descentDelta = (int) (float) (explicitDelta <= 0 ? Math.ceil(explicitDelta * ratio) : Math.ceil((1.0F - ratio) * explicitDelta));
						int currentDescent = fontMetrics.descent;
						int descent = descentDelta + currentDescent;
						origDescent = descent;
						int ascent = descent - currentLineHeight;
						origAscent = ascent;
						if (mode == 0 || explicitDelta >= 0) {
							if (trimTop) {
								ascent = fontMetrics.ascent;
							}

							newAscent = ascent;
							if (trimBottom) {
								descent = currentDescent;
							}

							newDescent = descent;
							// A trimmed side keeps the font value, so its extra space is 0.
							// Otherwise the extra is the gap, e.g. -20 - (-25) = 5 above.
							extraTop = fontMetrics.ascent - ascent;
							extraBottom = descent - currentDescent;
						} else if (mode == 2) {
							int curAscent = fontMetrics.ascent;
							// When mode 2 shrinks the line, a trimmed side takes the smaller
							// extent of the font value and the computed value, and an untrimmed
							// side takes the larger one. No extra space is recorded.
							newAscent = trimTop ? Math.max(curAscent, ascent) : Math.min(curAscent, ascent);
							int curDescent = fontMetrics.descent;
							int computedDescent = this.origDescent;
							newDescent = trimBottom ? Math.min(curDescent, computedDescent) : Math.max(curDescent, computedDescent);
							extraTop = 0;
							extraBottom = 0;
						}
					}
				}

				fontMetrics.ascent = firstLine ? newAscent : origAscent;
				fontMetrics.descent = isLastLine ? newDescent : origDescent;
			}
		}
	}
}
