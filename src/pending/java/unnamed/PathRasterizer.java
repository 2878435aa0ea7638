/*
 * Builds a flat list of 16-float draw records for one pass: solid lines and quads from a packed
 * paint value, and glyph quads cut from texture sheets. beginPass resets state, bumps the
 * generation and prepares the default row, and then drawing calls append records through
 * appendPrimitive or appendRecord. Filled rectangles and glyphs are clipped against the occluding
 * rectangles in segments by a shared strip sweep, so only their uncovered parts are emitted.
 * drawSpan reads glyphs from RenderCache entries that refreshRow creates on demand by packing
 * glyph rectangles into per-level sheets, and refreshRow sets dirty when an entry is not ready,
 * its bitmap is not yet available, or it has just been built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PathRasterizer {

	/**
	 * Its value is read as a LayoutBinding in refreshRow for default indices, slots and the tile
	 * cache.
	 */
	public final MultiStore context;

	/**
	 * Shared store of glyph entries keyed by ((fontIndex + 1) * 6) + level, plus the per-level
	 * sheets used for packing.
	 */
	public final RenderCache cache;

	// Flat list of 16-float records, see appendRecord.
	public float[] records;
	/**
	 * Number of records written, not floats; record i starts at records[i * 16].
	 */
	public int vertexCount;

	public float[] scratch;
	public int pendingCount;

	/**
	 * Level whose cache entries drawSpan reads; -1 between reset and beginPass.
	 */
	public int level;
	/**
	 * Set by refreshRow when some entry is not usable yet or was just created; reset clears it.
	 */
	public boolean dirty;

	public final HashSet dirtySet;

	/**
	 * Divisor in ditherValue; with the default 8192, a pixel sum of 5 gives (5 + 0.5 + 16) / 8192,
	 * about 0.0026.
	 */
	public float sampleScale;
	/**
	 * Multiplies glyph offsets and cell sizes when drawSpan places a glyph.
	 */
	public float penScale;
	/**
	 * Half the width given to beginPass; drawSpan lifts each glyph by halfWidth * penScale.
	 */
	public float halfWidth;

	/**
	 * Bumped by every reset, so rows stamped with an older value are checked again.
	 */
	public int generation;
	/**
	 * Per-row stamp of the generation in which refreshRow last checked it, indexed by fontIndex +
	 * 1 so the default row -1 uses slot 0.
	 */
	public int[] rowGenerations;

	/**
	 * Written into the third slot of every record appendPrimitive makes; reset restores 1.0.
	 */
	public float alphaScale;

	public final ArrayList pendingList;

	// Occluding rectangles as (left, top, right, bottom) quadruples.
	public float[] segments;
	/**
	 * Number of quadruples in segments that the clipping code reads; entries past it are ignored.
	 */
	public int spanCount;
	/**
	 * Scratch arrays for the strip sweep, grown on demand and kept between calls: strip edges,
	 * per-strip covered intervals, and the free bands of the current and previous strip.
	 */
	public float[] crossings;
	public float[] spanBounds;
	public float[] bandsCurrent;
	public float[] bandsPrevious;

	public Decoration layerState;

	public long timestamp;

	public ComposeFunction mask;

	/**
	 * Starting capacities: 256 records, 16 occluders, and 32 floats for each sweep array; all of
	 * them grow when needed.
	 */
	public PathRasterizer(RenderCache cache, MultiStore context) {
		this.cache = cache;
		this.context = context;
		records = new float[4096];
		scratch = new float[1024];
		dirtySet = new HashSet<>();
		level = -1;
		sampleScale = 8192.0f;
		penScale = 1.0f;
		halfWidth = 1.0f;
		rowGenerations = new int[64];
		alphaScale = 1.0f;
		pendingList = new ArrayList<>();
		segments = new float[64];
		crossings = new float[32];
		spanBounds = new float[32];
		bandsCurrent = new float[32];
		bandsPrevious = new float[32];
		mask = Column.DEFAULT;
	}

	/**
	 * Clears per-pass state without shrinking any array; the generation bump makes refreshRow
	 * recheck every row on its next use.
	 */
	public final void reset() {
		level = -1;
		vertexCount = 0;
		pendingCount = 0;
		alphaScale = 1.0f;
		mask = Column.DEFAULT;
		dirty = false;
		dirtySet.clear();
		spanCount = 0;
		generation++;
	}

	/**
	 * reset must come first so the new generation is in place before refreshRow(-1) checks the
	 * default row for the new level.
	 */
	public final void beginPass(int level, float width, float penScale, float sampleScale) {
		reset();
		this.level = level;
		this.sampleScale = sampleScale;
		this.penScale = penScale;
		halfWidth = (width / 2.0f);
		refreshRow(-1);
	}

	public final void setMask(Mask mask) {
		this.mask = mask;
	}

	// Offset by half a step depending on the mask, normalized into [0, 0.999].
	public final float ditherValue(float x, float y) {
		// Half a step lower when the mask returns true for this point, half a step higher
		// otherwise; the result is cast to Boolean, so the mask must return one.
		if (((Boolean) mask.invoke(x, y)).booleanValue()) {
			return MathUtils.coerceInFloat((((((float) Math.floor(x)) + ((float) Math.floor(y))) - 0.5f) + 16.0f) / sampleScale, 0.0f, 0.999f);
		}
		return MathUtils.coerceInFloat((((((float) Math.floor(x)) + ((float) Math.floor(y))) + 0.5f) + 16.0f) / sampleScale, 0.0f, 0.999f);
	}

	/**
	 * Static wrapper; cap 0 makes the line record store 0 in its second parameter slot.
	 */
	public static void appendLine(PathRasterizer rasterizer, long paint, float x0, float y0, float x1, float y1, float thickness) {
		rasterizer.appendLineCapped(paint, x0, y0, x1, y1, thickness, 0);
	}

	public final void appendLineCapped(long paint, float x0, float y0, float x1, float y1, float thickness, int cap) {
		// Type 1 record: endpoints, half the thickness, then 1.0 for cap 1 or 0.0 for any other
		// cap.
		appendPrimitive(paint, 1, x0, y0, x1, y1, thickness / 2.0f, cap == 1 ? 1.0f : 0.0f, 0.0f, 0.0f);
	}

	/**
	 * Horizontal edges are widened by half the thickness on each side so the corners are covered,
	 * while vertical edges run only from top to bottom. Example: x 10, w 20, thickness 4 gives
	 * horizontal lines from 8 to 32.
	 */
	public final void strokeRectangle(long paint, float x, float y, float w, float h, float thickness) {
		float half = thickness / 2.0f;
		float left = x - half;
		float top = y;
		float right = (x + w) + half;
		float bottom = y + h;
		appendLine(this, paint, left, top, right, top, thickness);
		appendLine(this, paint, left, bottom, right, bottom, thickness);
		appendLine(this, paint, x, top, x, bottom, thickness);
		appendLine(this, paint, x + w, top, x + w, bottom, thickness);
	}

	/**
	 * Emits the parts of the rectangle that no occluder covers as type 2 quads. Example: fill
	 * (0,0)-(10,10) with occluder (4,2)-(6,8) gives crossings 0, 4, 6, 10 and four quads: 0-4 full
	 * height, 4-6 from 0 to 2, 4-6 from 8 to 10, and 6-10 full height.
	 */
	public final void fillRectangle(float x, float y, float w, float h, long paint) {
		float right = x + w;
		float bottom = y + h;
		int countCandidates = 0;
		// spansOverlap uses strict comparisons, so an occluder that only touches an edge is not
		// counted.
		for (int i = 0; i < this.spanCount; i++) {
			if (spansOverlap(x, y, right, bottom, i)) {
				countCandidates++;
			}
		}
		// No occluder overlaps: one quad whose corners run clockwise from the top left.
		if (countCandidates == 0) {
			appendPrimitive(paint, 2, x, y, right, y, right, bottom, x, bottom);
			return;
		}
		// The sweep needs 2 crossings plus 2 per occluder, 2 floats per covered interval, and room
		// for one more free band than there are occluders; each array grows to twice its need.
		if (this.crossings.length < (countCandidates * 2) + 2) {
			this.crossings = new float[(countCandidates * 4) + 4];
		}
		if (this.spanBounds.length < countCandidates * 2) {
			this.spanBounds = new float[countCandidates * 4];
		}
		// bandsPrevious grows together with bandsCurrent because the current bands are copied into
		// it.
		if (this.bandsCurrent.length < (countCandidates * 2) + 2) {
			this.bandsCurrent = new float[(countCandidates * 4) + 4];
			this.bandsPrevious = new float[(countCandidates * 4) + 4];
		}
		this.crossings[0] = x;
		this.crossings[1] = right;
		int crossingCount = 2;
		for (int i2 = 0; i2 < this.spanCount; i2++) {
			if (spansOverlap(x, y, right, bottom, i2)) {
				float sxLeft = this.segments[i2 * 4];
				float sxRight = this.segments[(i2 * 4) + 2];
				// Only edges strictly inside the rectangle split it; edges outside it or on its
				// border are dropped.
				if (sxLeft > x && sxLeft < right) {
					this.crossings[crossingCount] = sxLeft;
					crossingCount++;
				}
				if (sxRight > x && sxRight < right) {
					this.crossings[crossingCount] = sxRight;
					crossingCount++;
				}
			}
		}
		// Duplicate crossings are allowed; the sweep skips the zero-width strips they create.
		Arrays.sort(this.crossings, 0, crossingCount);
		// Sweep the vertical strips between crossings; neighbouring strips with the same uncovered bands are merged.
		float prevX = x;
		float curX = x;
		// Starting at -1 makes the first strip always count as changed, and its flush loop then
		// runs zero times.
		int prevBandCount = -1;
		for (int i3 = 0; i3 < crossingCount - 1; i3++) {
			float crossingX = this.crossings[i3];
			float nextCrossingX = this.crossings[i3 + 1];
			if (!(nextCrossingX <= crossingX)) {
				// The midpoint decides coverage for the whole strip, since no occluder edge lies
				// strictly between two neighbouring crossings.
				float testX = (crossingX + nextCrossingX) / 2.0f;
				int bandCount = 0;
				for (int i22 = 0; i22 < this.spanCount; i22++) {
					if (spansOverlap(x, y, right, bottom, i22) && !(this.segments[i22 * 4] > testX) && !(this.segments[(i22 * 4) + 2] < testX)) {
						// Covered interval clipped to the rectangle's vertical range.
						this.spanBounds[bandCount * 2] = Math.max(y, this.segments[(i22 * 4) + 1]);
						this.spanBounds[(bandCount * 2) + 1] = Math.min(bottom, this.segments[(i22 * 4) + 3]);
						bandCount++;
					}
				}
				// Insertion sort by top, so the merge below can walk the intervals in order.
				for (int i23 = 1; i23 < bandCount; i23++) {
					float keyTop = this.spanBounds[i23 * 2];
					float keyBottom = this.spanBounds[(i23 * 2) + 1];
					int j = i23 - 1;
					while (j >= 0 && this.spanBounds[j * 2] > keyTop) {
						this.spanBounds[(j + 1) * 2] = this.spanBounds[j * 2];
						this.spanBounds[((j + 1) * 2) + 1] = this.spanBounds[(j * 2) + 1];
						j--;
					}
					this.spanBounds[(j + 1) * 2] = keyTop;
					this.spanBounds[((j + 1) * 2) + 1] = keyBottom;
				}
				int mergedCount = 0;
				float curTop = y;
				// curTop is the lowest covered point so far; a gap before the next interval
				// becomes a free band, and overlapping intervals merge. Example: intervals 2-5 and
				// 4-8 inside 0-10 give free bands 0-2 and 8-10.
				for (int i = 0; i < bandCount; i++) {
					if (this.spanBounds[i * 2] > curTop) {
						this.bandsCurrent[mergedCount * 2] = curTop;
						this.bandsCurrent[(mergedCount * 2) + 1] = this.spanBounds[i * 2];
						mergedCount++;
					}
					curTop = Math.max(curTop, this.spanBounds[(i * 2) + 1]);
				}
				if (curTop < bottom) {
					this.bandsCurrent[mergedCount * 2] = curTop;
					this.bandsCurrent[(mergedCount * 2) + 1] = bottom;
					mergedCount++;
				}
				boolean changed = mergedCount != prevBandCount;
				if (!changed) {
					for (int i5 = 0; i5 < mergedCount * 2; i5++) {
						if (this.bandsCurrent[i5] != this.bandsPrevious[i5]) {
							changed = true;
							break;
						}
					}
				}
				if (changed) {
					// The previous run of strips, from prevX to curX, is flushed as one quad per
					// free band before the new band list takes over.
					for (int i6 = 0; i6 < prevBandCount; i6++) {
						float bt = this.bandsPrevious[i6 * 2];
						float bb = this.bandsPrevious[(i6 * 2) + 1];
						appendPrimitive(paint, 2, prevX, bt, curX, bt, curX, bb, prevX, bb);
					}
					ArrayUtils.copyInto(this.bandsCurrent, this.bandsPrevious, 0, 0, mergedCount * 2);
					prevBandCount = mergedCount;
					prevX = crossingX;
				}
				curX = nextCrossingX;
			}
		}
		// The last run is never flushed inside the loop, so it is emitted here.
		for (int i7 = 0; i7 < prevBandCount; i7++) {
			float bt2 = this.bandsPrevious[i7 * 2];
			float bb2 = this.bandsPrevious[(i7 * 2) + 1];
			appendPrimitive(paint, 2, prevX, bt2, curX, bt2, curX, bb2, prevX, bb2);
		}
	}

	/**
	 * In the filled case points must hold at least three points (six floats); with exactly three,
	 * the last corner repeats the third point.
	 */
	public final void drawPolygon(long paint, float[] points, int pointCount, float thickness) {
		if (thickness > 0.0f) {
			// Outline: one capped line per edge, closing back to the first point.
			for (int i = 0; i < pointCount; i++) {
				// The modulo wraps the last edge back to point 0.
				int next = (i + 1) % pointCount;
				appendLineCapped(paint, points[i * 2], points[(i * 2) + 1], points[next * 2], points[(next * 2) + 1], thickness, 1);
			}
			return;
		}
		// Filled: at most four corners are used.
		int last = Math.min(pointCount, 4) - 1;
		appendPrimitive(paint, 2, points[0], points[1], points[2], points[3], points[4], points[5], points[last * 2], points[(last * 2) + 1]);
	}

	/**
	 * True when occluder spanIdx and the box overlap with positive area; boxes that only touch
	 * return false.
	 */
	public final boolean spansOverlap(float x0, float y0, float x1, float y1, int spanIdx) {
		return this.segments[spanIdx * 4] < x1 && this.segments[(spanIdx * 4) + 2] > x0 && this.segments[(spanIdx * 4) + 1] < y1 && this.segments[(spanIdx * 4) + 3] > y0;
	}

	/**
	 * Returns false with nothing appended for a negative codepoint, a missing or unready entry, a
	 * codepoint beyond the entry's data, or an unplaced glyph; otherwise it appends one or more
	 * records and returns true.
	 */
	public final boolean drawSpan(int fontIndex, int codepoint, float x, float y, int shadowMode, float ditherX, float ditherY) {
		if (codepoint < 0) {
			return false;
		}
		// Called first so the entry for this row can be created within the current generation.
		refreshRow(fontIndex);
		// Same key formula as refreshRow, using the level set in beginPass.
		CacheEntry entry = (CacheEntry) this.cache.entries.get(((fontIndex + 1) * 6) + level);
		if (entry == null || !entry.ready) {
			return false;
		}
		int[] arr = entry.data;
		// Each glyph takes seven ints, so codepoint c needs at least 7 * (c + 1) of them.
		if (((codepoint + 1) * 7) > arr.length) {
			return false;
		}
		int slotBase = codepoint * 7;
		int slot = arr[slotBase];
		if (slot < 0) {
			return false;
		}
		int cellWidth = arr[slotBase + 3];
		int cellHeight = arr[slotBase + 4];
		int ox = arr[slotBase + 5];
		int oy = arr[slotBase + 6];
		float ux0 = arr[slotBase + 1];
		float uy0 = arr[slotBase + 2];
		// Glyph origin: offsets scaled by penScale, with y lifted by halfWidth * penScale.
		float minDepth = x + (ox * penScale);
		float minHeight = (y - (halfWidth * penScale)) + (oy * penScale);
		// shadowMode 2 replaces the white color with fixed tint components, shadowMode 1 sets the
		// flag slot and alpha 0.3, and only shadowMode 0 allows partial pieces to be drawn as type
		// 4 records.
		int cniReqShadow = shadowMode == 2 ? 1 : 0;
		// A negative ditherX skips the mask lookup and uses 1.0.
		float ditherValue = ditherX >= 0.0f ? ditherValue(ditherX, ditherY) : 1.0f;
		float r1 = shadowMode == 1 ? 1.0f : 0.0f;
		float col0 = cniReqShadow != 0 ? 0.2901961f : 1.0f;
		float col1 = cniReqShadow != 0 ? 0.2509804f : 1.0f;
		float col2 = cniReqShadow != 0 ? 0.21960784f : 1.0f;
		// Glyph quad snapped to whole pixels by truncation.
		float gx1 = (int) minDepth;
		float gy1 = (int) minHeight;
		float gx2 = (int) (cellWidth * penScale + minDepth);
		float gy2 = (int) (penScale * cellHeight + minHeight);
		float baseAlpha = shadowMode == 1 ? 0.3f : 1.0f;
		// Texels per screen pixel, with the size floored at 0.001 so a collapsed quad does not
		// divide by zero. Example: cellWidth 10 at penScale 2 gives a 20-pixel quad and uRange
		// 0.5.
		float uRange = cellWidth / ((gx2 - gx1) < 0.001f ? 0.001f : gx2 - gx1);
		float vRange = cellHeight / (!((gy2 - gy1) < 0.001f) ? gy2 - gy1 : 0.001f);
		boolean aaActive = shadowMode == 0;
		int testSpanHits = 0;
		for (int i4 = 0; i4 < this.spanCount; i4++) {
			if (spansOverlap(gx1, gy1, gx2, gy2, i4)) {
				testSpanHits++;
			}
		}
		// No occluder overlaps the quad, so one record covers the whole glyph.
		if (testSpanHits == 0) {
			if ((gx1 == gx1 && gy1 == gy1 && gx2 == gx2 && gy2 == gy2) || !aaActive) {
				// Type 0 record: texture coordinates run from ux0, uy0 across the quad, followed
				// by the color and alpha.
				appendRecord(0, slot, ditherValue, r1, gx1, gy1, gx2, gy2, TexMath.lerpUnit(gx1, gx1, uRange, ux0), TexMath.lerpUnit(gy1, gy1, vRange, uy0), (gx2 - gx1) * uRange + ux0, (gy2 - gy1) * vRange + uy0, col0, col1, col2, baseAlpha);
				return true;
			}
			appendRecord(4, slot, ditherValue, 0.0f, gx1, gy1, gx2, gy2, TexMath.lerpUnit(gx1, gx1, uRange, ux0), TexMath.lerpUnit(gy1, gy1, vRange, uy0), (gx2 - gx1) * uRange + ux0, (gy2 - gy1) * vRange + uy0, ux0, uy0, ux0 + cellWidth, uy0 + cellHeight);
			return true;
		}
		// Same sizing rule as fillRectangle, counted over the occluders that overlap the snapped
		// quad.
		if (this.crossings.length < (testSpanHits * 2) + 2) {
			this.crossings = new float[(testSpanHits * 4) + 4];
		}
		if (this.spanBounds.length < testSpanHits * 2) {
			this.spanBounds = new float[testSpanHits * 4];
		}
		if (this.bandsCurrent.length < (testSpanHits * 2) + 2) {
			this.bandsCurrent = new float[(testSpanHits * 4) + 4];
			this.bandsPrevious = new float[(testSpanHits * 4) + 4];
		}
		this.crossings[0] = gx1;
		this.crossings[1] = gx2;
		int crossingCount = 2;
		for (int i2 = 0; i2 < this.spanCount; i2++) {
			if (spansOverlap(gx1, gy1, gx2, gy2, i2)) {
				float sxLeft = this.segments[i2 * 4];
				float sxRight = this.segments[(i2 * 4) + 2];
				if (sxLeft > gx1 && sxLeft < gx2) {
					this.crossings[crossingCount] = sxLeft;
					crossingCount++;
				}
				if (sxRight > gx1 && sxRight < gx2) {
					this.crossings[crossingCount] = sxRight;
					crossingCount++;
				}
			}
		}
		Arrays.sort(this.crossings, 0, crossingCount);
		// Same strip sweep as fillRectangle; pieces that are not the whole glyph are emitted as clipped records.
		float prevX2 = gx1;
		float curX2 = gx1;
		int prevBandCount2 = -1;
		for (int i32 = 0; i32 < crossingCount - 1; i32++) {
			float crossingX = this.crossings[i32];
			float nextCrossingX = this.crossings[i32 + 1];
			if (!(nextCrossingX <= crossingX)) {
				float testX = (crossingX + nextCrossingX) / 2.0f;
				int bandCount = 0;
				for (int i24 = 0; i24 < this.spanCount; i24++) {
					if (spansOverlap(gx1, gy1, gx2, gy2, i24) && !(this.segments[i24 * 4] > testX) && !(this.segments[(i24 * 4) + 2] < testX)) {
						this.spanBounds[bandCount * 2] = Math.max(gy1, this.segments[(i24 * 4) + 1]);
						this.spanBounds[(bandCount * 2) + 1] = Math.min(gy2, this.segments[(i24 * 4) + 3]);
						bandCount++;
					}
				}
				for (int i25 = 1; i25 < bandCount; i25++) {
					float keyTop = this.spanBounds[i25 * 2];
					float keyBottom = this.spanBounds[(i25 * 2) + 1];
					int j = i25 - 1;
					while (j >= 0 && this.spanBounds[j * 2] > keyTop) {
						this.spanBounds[(j + 1) * 2] = this.spanBounds[j * 2];
						this.spanBounds[((j + 1) * 2) + 1] = this.spanBounds[(j * 2) + 1];
						j--;
					}
					this.spanBounds[(j + 1) * 2] = keyTop;
					this.spanBounds[((j + 1) * 2) + 1] = keyBottom;
				}
				int mergedCount = 0;
				float curTop = gy1;
				for (int i = 0; i < bandCount; i++) {
					if (this.spanBounds[i * 2] > curTop) {
						this.bandsCurrent[mergedCount * 2] = curTop;
						this.bandsCurrent[(mergedCount * 2) + 1] = this.spanBounds[i * 2];
						mergedCount++;
					}
					curTop = Math.max(curTop, this.spanBounds[(i * 2) + 1]);
				}
				if (curTop < gy2) {
					this.bandsCurrent[mergedCount * 2] = curTop;
					this.bandsCurrent[(mergedCount * 2) + 1] = gy2;
					mergedCount++;
				}
				boolean changed = mergedCount != prevBandCount2;
				if (!changed) {
					for (int i5 = 0; i5 < mergedCount * 2; i5++) {
						if (this.bandsCurrent[i5] != this.bandsPrevious[i5]) {
							changed = true;
							break;
						}
					}
				}
				if (changed) {
					for (int i6 = 0; i6 < prevBandCount2; i6++) {
						float bt = this.bandsPrevious[i6 * 2];
						float bb = this.bandsPrevious[(i6 * 2) + 1];
						// A piece equal to the whole quad, or any piece when shadowMode is not 0,
						// becomes a plain type 0 record; texture coordinates come from the piece's
						// edges relative to gx1 and gy1 using uRange and vRange.
						if ((prevX2 == gx1 && bt == gy1 && curX2 == gx2 && bb == gy2) || !aaActive) {
							appendRecord(0, slot, ditherValue, r1, prevX2, bt, curX2, bb, TexMath.lerpUnit(prevX2, gx1, uRange, ux0), TexMath.lerpUnit(bt, gy1, vRange, uy0), TexMath.lerpUnit(curX2, gx1, uRange, ux0), TexMath.lerpUnit(bb, gy1, vRange, uy0), col0, col1, col2, baseAlpha);
						} else {
							// A partial piece with shadowMode 0 becomes a type 4 record with flag
							// 0 that carries the full cell rectangle in place of the color.
							appendRecord(4, slot, ditherValue, 0.0f, prevX2, bt, curX2, bb, TexMath.lerpUnit(prevX2, gx1, uRange, ux0), TexMath.lerpUnit(bt, gy1, vRange, uy0), TexMath.lerpUnit(curX2, gx1, uRange, ux0), TexMath.lerpUnit(bb, gy1, vRange, uy0), ux0, uy0, ux0 + cellWidth, uy0 + cellHeight);
						}
					}
					ArrayUtils.copyInto(this.bandsCurrent, this.bandsPrevious, 0, 0, mergedCount * 2);
					prevBandCount2 = mergedCount;
					prevX2 = crossingX;
				}
				curX2 = nextCrossingX;
			}
		}
		// Flush of the last run of strips, using the same record choice.
		for (int i3 = 0; i3 < prevBandCount2; i3++) {
			float bt2 = this.bandsPrevious[i3 * 2];
			float bb2 = this.bandsPrevious[(i3 * 2) + 1];
			if ((prevX2 == gx1 && bt2 == gy1 && curX2 == gx2 && bb2 == gy2) || !aaActive) {
				appendRecord(0, slot, ditherValue, r1, prevX2, bt2, curX2, bb2, TexMath.lerpUnit(prevX2, gx1, uRange, ux0), TexMath.lerpUnit(bt2, gy1, vRange, uy0), TexMath.lerpUnit(curX2, gx1, uRange, ux0), TexMath.lerpUnit(bb2, gy1, vRange, uy0), col0, col1, col2, baseAlpha);
			} else {
				appendRecord(4, slot, ditherValue, 0.0f, prevX2, bt2, curX2, bb2, TexMath.lerpUnit(prevX2, gx1, uRange, ux0), TexMath.lerpUnit(bt2, gy1, vRange, uy0), TexMath.lerpUnit(curX2, gx1, uRange, ux0), TexMath.lerpUnit(bb2, gy1, vRange, uy0), ux0, uy0, ux0 + cellWidth, uy0 + cellHeight);
			}
		}
		return true;
	}

	/**
	 * Builds an untextured record: slot 0, alphaScale in the third slot, flag 0, and the color
	 * premultiplied by the paint's alpha. Example: red 1.0 with alpha 0.5 stores 0.5 as red.
	 */
	public final void appendPrimitive(long paint, int t, float x0, float y0, float x1, float y1, float p1, float p2, float p3, float p4) {
		float a = PackedColor.alpha(paint);
		appendRecord(t, 0, this.alphaScale, 0.0f, x0, y0, x1, y1, p1, p2, p3, p4, PackedColor.red(paint) * a, PackedColor.green(paint) * a, PackedColor.blue(paint) * a, a);
	}

	// Record layout: type, slot, alpha scale, flag, four coordinates, four parameters, premultiplied RGBA.
	public final void appendRecord(int type, int slot, float alphaScale, float r1, float x0, float y0, float x1, float y1, float ux0, float uy0, float ux1, float uy1, float cr, float cg, float cb, float ca) {
		// Doubling keeps appends amortized constant; the initial 4096 floats hold 256 records.
		if ((this.vertexCount + 1) * 16 > this.records.length) {
			this.records = Arrays.copyOf(this.records, this.records.length * 2);
		}
		this.records[this.vertexCount * 16] = type;
		this.records[(this.vertexCount * 16) + 1] = slot;
		this.records[(this.vertexCount * 16) + 2] = alphaScale;
		this.records[(this.vertexCount * 16) + 3] = r1;
		this.records[(this.vertexCount * 16) + 4] = x0;
		this.records[(this.vertexCount * 16) + 5] = y0;
		this.records[(this.vertexCount * 16) + 6] = x1;
		this.records[(this.vertexCount * 16) + 7] = y1;
		this.records[(this.vertexCount * 16) + 8] = ux0;
		this.records[(this.vertexCount * 16) + 9] = uy0;
		this.records[(this.vertexCount * 16) + 10] = ux1;
		this.records[(this.vertexCount * 16) + 11] = uy1;
		this.records[(this.vertexCount * 16) + 12] = cr;
		this.records[(this.vertexCount * 16) + 13] = cg;
		this.records[(this.vertexCount * 16) + 14] = cb;
		this.records[(this.vertexCount * 16) + 15] = ca;
		this.vertexCount++;
	}

	/**
	 * Creates missing cache entries for one row at each level from LevelIndex.base to 5, packing
	 * each glyph into that level's sheet; an entry whose inputs are not yet available is left for
	 * a later generation.
	 */
	public final void refreshRow(int fontIndex) {
		if (fontIndex + 1 >= this.rowGenerations.length) {
			// Grows to at least fontIndex + 2 entries so that slot fontIndex + 1 exists.
			this.rowGenerations = Arrays.copyOf(this.rowGenerations, Math.max(fontIndex + 2, this.rowGenerations.length * 2));
		}
		// A row is checked at most once per generation.
		if (this.rowGenerations[fontIndex + 1] == this.generation) {
			return;
		}
		// Stamped before the work, so a row whose bitmap is missing is not retried until the next
		// reset.
		this.rowGenerations[fontIndex + 1] = this.generation;
		for (int fillMode1 = LevelIndex.base; fillMode1 < 6; fillMode1++) {
			int entryKey = ((fontIndex + 1) * 6) + fillMode1;
			CacheEntry existing = (CacheEntry) this.cache.entries.get(entryKey);
			if (existing != null) {
				// Entry already built but not ready: there is nothing to create, but the pass is
				// marked dirty.
				if (!existing.ready) {
					this.dirty = true;
				}
			} else {
				LayoutBinding layout = (LayoutBinding) this.context.value;
				// The default row starts from fixed default indices; other rows ask the tile cache
				// and keep null if there is none.
				int[] coeffs = fontIndex == -1 ? LayoutBinding.defaultIndices[fillMode1] : null;
				if (fontIndex == -1) {
					TileCache tc = layout.tileCache;
					// Once this level's count reaches 3 the default indices are dropped and no
					// entry is built.
					if (tc != null && tc.counts[fillMode1] >= 3) {
						coeffs = null;
					}
				} else {
					TileCache tc2 = layout.tileCache;
					if (tc2 != null) {
						coeffs = tc2.getCoefficients(fontIndex, fillMode1);
					}
				}
				if (coeffs != null) {
					boolean withinBudget;
					// The current level is always within budget; other levels first evict old
					// entries and then compare used bytes against the limit.
					if (fillMode1 != this.level) {
						TileCache tc3 = ((LayoutBinding) this.context.value).tileCache;
						if (tc3 != null) {
							tc3.evictOldEntries();
							withinBudget = tc3.usedBytes < tc3.maxBytes;
						} else {
							withinBudget = false;
						}
					} else {
						withinBudget = true;
					}
					LayoutBinding layout2 = (LayoutBinding) this.context.value;
					BitmapImage tileBmp = fontIndex == -1 ? layout2.slots[fillMode1] != null ? layout2.slots[fillMode1].palette : null : null;
					if (fontIndex == -1 && tileBmp == null) {
						TileCache tc4 = ((LayoutBinding) this.context.value).tileCache;
						if (tc4 != null) {
							int[] counts = tc4.counts;
							boolean[] pending = tc4.pending;
							// A ready tile clears this level's pending entry, pending flag and
							// count, and supplies its palette.
							if (tc4.tiles[fillMode1] != null) {
								tc4.entries[fillMode1] = null;
								pending[fillMode1] = false;
								counts[fillMode1] = 0;
								tileBmp = tc4.tiles[fillMode1].palette;
							} else if (tc4.entries[fillMode1] != null) {
								tileBmp = tc4.entries[fillMode1];
							} else if (fillMode1 >= LevelIndex.base && !pending[fillMode1] && counts[fillMode1] < 3) {
								pending[fillMode1] = true;
								CoroutineBuilders.launch(tc4.scope, null, null, new SlotAcquireCoroutine(tc4, fillMode1, null, (byte) 1), 3);
							}
						}
					} else if (fontIndex != -1) {
						TileCache tc5 = ((LayoutBinding) this.context.value).tileCache;
						if (tc5 != null) {
							tileBmp = tc5.getEntry(fontIndex, fillMode1, withinBudget);
						}
					}
					// No bitmap yet: mark dirty and leave the entry absent.
					if (tileBmp == null) {
						this.dirty = true;
					} else {
						int numGlyphs = coeffs.length / 6;
						// Per glyph: page, x, y, width, height, offset x, offset y; page -1 marks an unplaced glyph.
						int[] data = new int[numGlyphs * 7];
						for (int i = 0; i < data.length; i++) {
							data[i] = i % 7 == 0 ? -1 : 0;
						}
						// Per glyph: source x, y, width, height, then page, x and y in the sheet;
						// the page slot stays -1 for a glyph that is not placed.
						int[] glyphConstraints = new int[numGlyphs * 7];
						// Glyphs are placed in the order the comparator gives over coeffs, while
						// results are stored by glyph index.
						List order = CollectionUtils.sortedWith(RangeUtils.until(0, numGlyphs), new SwitchingComparator(coeffs, (byte) 6));
						RenderCache cache = this.cache;
						TextureSheet sheet = cache.sheets[fillMode1];
						Iterator it = order.iterator();
						while (true) {
							if (!it.hasNext()) {
								// After the last glyph the entry and its key are registered and
								// dirty is set, so the new entry is noticed.
								CacheEntry entry = new CacheEntry(data);
								cache.entries.put(entryKey, entry);
								CacheKey key = new CacheKey(cache.scope, fontIndex, fillMode1, tileBmp, glyphConstraints);
								cache.keys.put(key, entry);
								cache.keyList = ListUtils.append(cache.keyList, key);
								this.dirty = true;
								break;
							}
							int glyph = ((Number) it.next()).intValue();
							int sx0 = coeffs[glyph * 6];
							int sy0 = coeffs[(glyph * 6) + 1];
							int sx1 = coeffs[(glyph * 6) + 2];
							int sy1 = coeffs[(glyph * 6) + 3];
							int minX = coeffs[(glyph * 6) + 4];
							int minY = coeffs[(glyph * 6) + 5];
							int outBase = glyph * 7;
							glyphConstraints[outBase + 4] = -1;
							// Zero-sized glyphs and glyphs larger than the sheet keep page -1, so
							// drawSpan returns false for them.
							if (sx1 > 0 && sy1 > 0) {
								// One pixel of padding to the right of and below each glyph.
								int pw = sx1 + 1;
								int ph = sy1 + 1;
								// Row packing: start a new row, then a new page, when the glyph does not fit.
								if (pw <= sheet.sheetWidth && ph <= sheet.sheetWidth) {
									// sheet.columns acts as the x cursor in the current row,
									// sheet.cellWidth as the row's y, sheet.cellHeight as the
									// tallest glyph in the row and sheet.spriteWidth as the page
									// number; this state persists across every entry built for the
									// level. Example: width 256, cursor 250 and pw 11 start a new
									// row at the old row's y plus its height.
									int cx = sheet.columns;
									if (cx + pw > sheet.sheetWidth) {
										sheet.cellWidth = sheet.cellWidth + sheet.cellHeight;
										sheet.columns = 0;
										sheet.cellHeight = 0;
										cx = 0;
									}
									int cy = sheet.cellWidth;
									if (cy + ph > sheet.sheetWidth) {
										sheet.spriteWidth = sheet.spriteWidth + 1;
										sheet.columns = 0;
										sheet.cellWidth = 0;
										sheet.cellHeight = 0;
										cx = 0;
										cy = 0;
									}
									data[outBase] = sheet.spriteWidth;
									data[outBase + 1] = cx;
									data[outBase + 2] = cy;
									sheet.columns = cx + pw;
									sheet.cellHeight = Math.max(sheet.cellHeight, ph);
									data[outBase + 3] = sx1;
									data[outBase + 4] = sy1;
									data[outBase + 5] = minX;
									data[outBase + 6] = minY;
									glyphConstraints[outBase] = sx0;
									glyphConstraints[outBase + 1] = sy0;
									glyphConstraints[outBase + 2] = sx1;
									glyphConstraints[outBase + 3] = sy1;
									glyphConstraints[outBase + 4] = data[outBase];
									glyphConstraints[outBase + 5] = data[outBase + 1];
									glyphConstraints[outBase + 6] = data[outBase + 2];
								}
							}
						}
					}
				}
			}
		}
	}

}
