package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TextLabelPainter implements ComposableLambda0 {
	public final StateHolder dataState;
	public final LayoutCache layoutCache;
	public final GameState projection;
	public final Camera viewport;
	public final GameLoop timing;
	public final Colors timeline;
	public final String indexFormat;
	public final String valueFormat;

	public TextLabelPainter(final StateHolder dataState, final LayoutCache layoutCache, final GameState projection, final Camera viewport, final GameLoop timing, final Colors timeline, final String indexFormat, final String valueFormat) {
		this.dataState = dataState;
		this.layoutCache = layoutCache;
		this.projection = projection;
		this.viewport = viewport;
		this.timing = timing;
		this.timeline = timeline;
		this.indexFormat = indexFormat;
		this.valueFormat = valueFormat;
	}

	@Override
	public final Object invoke(final Object receiver) {
		final Canvas2 drawWithContent = (Canvas2) receiver;
		drawWithContent.getClass();
		final Alignment alignment = (Alignment) dataState.getValue();
		List cities = null;
		if (alignment != null) cities = alignment.cities;

		final List cityList = cities != null ? cities : EmptyLists.EMPTY;
		final ArrayList layoutBoxes = layoutCache.boxes;
		viewport.getClass();
		final boolean b = viewport.zoom >= 16.0f;

		final float n = 6.0f * drawWithContent.density();
		layoutBoxes.clear();
		for (final CityEntry cityEntry : (Iterable<? extends CityEntry>) cityList) {
			CityEntry cityEntry2 = cityEntry;
			final float x = cityEntry2.x + 0.5f;
			final float y = cityEntry2.y + 0.5f;
			final float worldToScreenX = viewport.worldToScreenX(x, y);
			final float worldToScreenY = viewport.worldToScreenY(x, y);
			final float clampX = viewport.clampX(worldToScreenX, worldToScreenY, Float.intBitsToFloat((int) (drawWithContent.viewportSize() >> 32)));
			final float clampY = viewport.clampY(worldToScreenX, worldToScreenY, ElevationSource.sample(projection, x, y), Float.intBitsToFloat((int) (drawWithContent.viewportSize() & 0xFFFFFFFFL))) - viewport.zoom * 1.4f;
			if (clampX < -300.0f || clampX > Float.intBitsToFloat((int) (drawWithContent.viewportSize() >> 32)) + 300.0f) continue;
			if (clampY < -100.0f || clampY > Float.intBitsToFloat((int) (drawWithContent.viewportSize() & 0xFFFFFFFFL)) + 100.0f) continue;
			final HashMap cityTexts = layoutCache.cityTexts;
			final String name = cityEntry2.name;
			Object value;
			if ((value = cityTexts.get(name)) == null) {
				value = TextLayouts.create(layoutCache.measurer, name, new TextStyle(layoutCache.cityColor, TextSizes.sp(13), TextPolicy.TITLE, null, 0L, 0, 0L, 16777208));
				cityTexts.put(name, value);
			}
			MeasuredText measuredText = (MeasuredText) value;
			final long packedSize = measuredText.packedSize;
			MeasuredText measuredText2 = null;
			if (b) {
				final String displayName = Behaviors.toDisplayName(cityEntry2.code);
				final HashMap labelTexts = layoutCache.labelTexts;
				Object value2;
				if ((value2 = labelTexts.get(displayName)) == null) {
					value2 = TextLayouts.create(layoutCache.measurer, displayName, new TextStyle(layoutCache.labelColor, TextSizes.sp(11), null, null, 0L, 0, 0L, 16777212));
					labelTexts.put(displayName, value2);
				}
				measuredText2 = (MeasuredText) value2;
			}

			final int cityWidth = (int) (packedSize >> 32);
			final int n2 = (int) (packedSize & 0xFFFFFFFFL);
			final float n3 = Math.max((int) ((measuredText2 != null) ? (measuredText2.packedSize >> 32) : 0L), cityWidth) + n * 2.0f;
			final float n4 = n2 + ((measuredText2 != null) ? ((int) (measuredText2.packedSize & 0xFFFFFFFFL)) : 0L) + n;
			final float n5 = clampX - n3 / 2.0f;
			final float n6 = clampY - n4;
			final long color = layoutCache.boxColor;
			final long n7 = (long) Float.floatToRawIntBits(n5) << 32 | (Float.floatToRawIntBits(n6) & 0xFFFFFFFFL);
			final long n8 = (long) Float.floatToRawIntBits(n3) << 32 | (Float.floatToRawIntBits(n4) & 0xFFFFFFFFL);
			final float n9 = drawWithContent.density() * 8.0f;
			drawWithContent.drawBox(color, n7, n8, (long) Float.floatToRawIntBits(n9) << 32 | (Float.floatToRawIntBits(n9) & 0xFFFFFFFFL));
			layoutBoxes.add(new Rect2(n5, n6, n5 + n3, n6 + n4));
			SharedUtils.drawText(drawWithContent, measuredText, (long) Float.floatToRawIntBits(clampX - cityWidth / 2.0f) << 32 | (Float.floatToRawIntBits(n6 + n / 2.0f) & 0xFFFFFFFFL), 0.0f, 250);
			if (measuredText2 != null) {
				SharedUtils.drawText(drawWithContent, measuredText2, (long) Float.floatToRawIntBits(clampX - (int) ((measuredText2.packedSize) >> 32) / 2.0f) << 32 | (Float.floatToRawIntBits(n6 + n / 2.0f + n2) & 0xFFFFFFFFL), 0.0f, 250);
			}
		}
		final Alignment alignment2 = alignment;
		LayoutCache layoutCache2 = layoutCache;
		if (alignment2 != null) {
			final ArrayList labels = alignment2.labels;
			if (!(viewport.zoom < 8.0f)) {
				final float n10 = 5.0f * drawWithContent.density();
				final float n11 = 2.0f * drawWithContent.density();
				final LayoutCache layoutCache3 = layoutCache;
				final ArrayList<Rect2> list2 = new ArrayList<Rect2>(layoutCache3.boxes);
				for (final LabelEntry labelEntry : (List<LabelEntry>) labels) {
					if (!labelEntry.hidden) {
						final float y2 = labelEntry.y;
						final float x2 = labelEntry.x;
						final float worldToScreenX2 = viewport.worldToScreenX(x2, y2);
						final float worldToScreenY2 = viewport.worldToScreenY(x2, y2);
						final float clampX2 = viewport.clampX(worldToScreenX2, worldToScreenY2, Float.intBitsToFloat((int) (drawWithContent.viewportSize() >> 32)));
						final float n12 = viewport.clampY(worldToScreenX2, worldToScreenY2, ElevationSource.sample(projection, x2, y2), Float.intBitsToFloat((int) (drawWithContent.viewportSize() & 0xFFFFFFFFL))) - viewport.zoom * 0.8f;
						if (clampX2 < -200.0f || clampX2 > Float.intBitsToFloat((int) (drawWithContent.viewportSize() >> 32)) + 200.0f) continue;
						if (n12 < -60.0f || n12 > Float.intBitsToFloat((int) (drawWithContent.viewportSize() & 0xFFFFFFFFL)) + 60.0f) continue;
						final int argb = labelEntry.argb;
						final long a7 = ColorInts.toColor(argb);
						final ColorSpace a8 = Alpha.colorSpaceOf(a7);
						if (!ProfileUtils.longEquals(a8.id, 12884901888L)) {
							ColorChecks.fail("The specified color must be encoded in an RGB color space. The supplied color space is ".concat(ProfileUtils.colorSpaceName(a8.id)));
						}
						final RgbColorSpace rgbColorSpace = (RgbColorSpace) a8;
						final RangeMapper transfer = rgbColorSpace.transfer;
						final double red = transfer.toLinear(Alpha.red(a7));
						final double green = transfer.toLinear(Alpha.green(a7));
						final float n13 = (float) (transfer.toLinear(Alpha.blue(a7)) * 0.0722 + (0.7152 * green + 0.2126 * red));
						float n14 = n13;
						if (n13 < 0.0f) n14 = 0.0f;
						float n15;
						if ((n15 = n14) > 1.0f) n15 = 1.0f;
						long n16;
						if (n15 > 0.5f) n16 = AppUtils.shiftHigh(4280163872L);
						else n16 = ColorInts.toColor(0xFFFFFFFF);

						final String text = labelEntry.text;
						String text2;
						if (text.length() != 0) text2 = text;
						else text2 = TextUtil.format(indexFormat, "%d", String.valueOf(labelEntry.index + 1));

						final HashMap rowTexts = layoutCache3.rowTexts;
						final StringBuilder sb = new StringBuilder();
						sb.append(text2);
						sb.append('\u0000');
						sb.append(argb);
						final String string = sb.toString();
						Object value3;
						if ((value3 = rowTexts.get(string)) == null) {
							value3 = TextLayouts.create(layoutCache3.measurer, text2, new TextStyle(n16, TextSizes.sp(11), TextPolicy.LABEL, null, 0L, 0, 0L, 16777208));
							rowTexts.put(string, value3);
						}
						final MeasuredText measuredText3 = (MeasuredText) value3;
						final long packedSize2 = measuredText3.packedSize;
						final float n17 = n10 * 2.0f + (int) (packedSize2 >> 32);
						final float n18 = n11 * 2.0f + (int) (packedSize2 & 0xFFFFFFFFL);
						final Rect2 rect2 = new Rect2(clampX2 - n17 / 2.0f, n12 - n18, clampX2 + n17 / 2.0f, n12);
						// Skip labels that would overlap an already placed box
						boolean b2 = false;
						for (final Rect2 placed : list2) {
							if (placed.overlaps(rect2)) {
								b2 = true;
								break;
							}
						}
						if (b2) continue;
						list2.add(rect2);
						final long c4 = Alpha.withAlpha(0.85f, a7);
						final long n19 = rect2.packedOrigin();
						final long n20 = rect2.packedSize();
						final long n21 = (long) Float.floatToRawIntBits(n18 / 2.0f) << 32;
						final long n22 = (long) Float.floatToRawIntBits(n18 / 2.0f) & 0xFFFFFFFFL;
						drawWithContent.drawBox(c4, n19, n20, n21 | n22);
						final long n24 = (long) Float.floatToRawIntBits(rect2.left + n10) << 32;
						final float n25 = rect2.top;
						SharedUtils.drawText(drawWithContent, measuredText3, n24 | (Float.floatToRawIntBits(n25 + n11) & 0xFFFFFFFFL), 0.0f, 250);
					}
				}
			} else layoutCache2 = layoutCache;
		} else {
			layoutCache2 = layoutCache;
		}
		if (alignment != null) {
			final ArrayList markers = alignment.markers;
			final long startTime = timing.startTime;
			final long good = timeline.good;
			for (final MarkerEntry markerEntry : (List<MarkerEntry>) markers) {
				final long ic = markerEntry.time;
				final long key = markerEntry.key;
				final float clamp = IntRangeFactory.clamp((startTime - ic) / 192.0f, 0.0f, 1.0f);
				final int columns = projection.settings.columns;
				final float n27 = markerEntry.index % columns + 0.5f;
				final float n28 = markerEntry.index / columns + 0.5f;
				final float worldToScreenX3 = viewport.worldToScreenX(n27, n28);
				final float worldToScreenY3 = viewport.worldToScreenY(n27, n28);
				final float clampX3 = viewport.clampX(worldToScreenX3, worldToScreenY3, Float.intBitsToFloat((int) (drawWithContent.viewportSize() >> 32)));
				final float n29 = viewport.clampY(worldToScreenX3, worldToScreenY3, ElevationSource.sample(projection, n27, n28), Float.intBitsToFloat((int) (drawWithContent.viewportSize() & 0xFFFFFFFFL))) - (1.2f * clamp + 0.6f) * viewport.zoom;
				if (clampX3 < -200.0f || clampX3 > Float.intBitsToFloat((int) (drawWithContent.viewportSize() >> 32)) + 200.0f) continue;
				if (n29 < -100.0f || n29 > Float.intBitsToFloat((int) (drawWithContent.viewportSize() & 0xFFFFFFFFL)) + 100.0f) continue;
				final HashMap indexTexts = layoutCache2.indexTexts;
				final Long value4 = key;
				Object value5;
				if ((value5 = indexTexts.get(value4)) == null) {
					value5 = TextLayouts.create(layoutCache2.measurer, "+" + TextUtil.format(valueFormat, "%s", Behaviors.toDisplayName(key)), new TextStyle(good, TextSizes.sp(13), TextPolicy.HIGHLIGHT, null, 0L, 0, 0L, 16777208));
					indexTexts.put(value4, value5);
				}
				final MeasuredText measuredText4 = (MeasuredText) value5;
				final long mc = measuredText4.packedSize;
				final long n30 = (long) Float.floatToRawIntBits(clampX3 - (int) (mc >> 32) / 2.0f) << 32;
				final long n31 = (long) Float.floatToRawIntBits(n29 - (int) (mc & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
				final float n32 = 1.0f - clamp * clamp;
				SharedUtils.drawText(drawWithContent, measuredText4, n30 | n31, n32, 242);
			}
		}
		return Unit.INSTANCE;
	}
}
