/*
 * Measures and places a slider. Mode 0 takes the size Dimensions.width and Dimensions.height read
 * from the constraints and leaves placement to a MemoFunction. Any other mode finds the THUMB and
 * TRACK children by layout id and measures the thumb first. It then gives the track the length
 * left along the SliderModel's axis and places the thumb from the model's fraction. The chosen
 * total size is written into the model's measuredWidth and measuredHeight before layout returns.
 */
package unnamed;

import java.util.List;

public final class SliderMeasurePolicy implements ParcelableMutableState {
    public final Object state;
    public final byte mode;

    public SliderMeasurePolicy(Object state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final ViewHost measure(LayoutScope measureScope, List measurables, long constraints) {
        byte mode = this.mode;
        EmptyAlignments emptyAlignments = EmptyAlignments.INSTANCE;
        switch (mode) {
            case 0:
                return measureScope.layout(Dimensions.width(constraints), Dimensions.height(constraints), emptyAlignments, new MemoFunction(measurables, this, (byte) 21));

            default:
                SliderModel model = (SliderModel) state;
                final int steps = model.steps;
                final float[] levels = model.levels;
                final Axis direction = model.orientation;
                // Only the first child whose id is THUMB is used, and likewise for TRACK. The
                // track search restarts from the first child.
                int thumbSearchSize = measurables.size();
                for (int i3 = 0; i3 < thumbSearchSize; i3++) {
                    LayoutChild thumbMeasurable = (LayoutChild) measurables.get(i3);
                    if (TileArrayUtils.layoutId(thumbMeasurable) == SliderPart.THUMB) {
                        // The thumb gets the incoming constraints unchanged. Here and below, posX
                        // and posY of a measured child serve as its width and height.
                        MeasuredChild thumb = thumbMeasurable.measure(constraints);
                        int trackSearchSize = measurables.size();
                        for (int i4 = 0; i4 < trackSearchSize; i4++) {
                            LayoutChild trackMeasurable = (LayoutChild) measurables.get(i4);
                            if (TileArrayUtils.layoutId(trackMeasurable) == SliderPart.TRACK) {
                                boolean atBounds = true;
                                MeasuredChild track;
                                if (direction == Axis.Vertical) {
                                    // the track takes the height the thumb leaves over
                                    track = trackMeasurable.measure(Dimensions.copy(LongUtils.offset(0, -thumb.posY, 1, constraints), 0, 0, 0, 0, 14));
                                } else {
                                    // the track takes the width the thumb leaves over
                                    track = trackMeasurable.measure(Dimensions.copy(LongUtils.offset(-thumb.posX, 0, 2, constraints), 0, 0, 0, 0, 11));
                                }
                                // thumbY is held in a Counter that SliderPlacement receives as an
                                // object. The vertical branch computes it along the track, and the
                                // horizontal branch centres it.
                                Counter thumbY = new Counter();
                                float fraction = model.fraction();
                                Float low;
                                int stepsExcludingBounds;
                                // With no levels, low stays null; stepsExcludingBounds starts at 0
                                // in both branches.
                                if (levels.length == 0) {
                                    low = null;
                                    stepsExcludingBounds = 0;
                                } else {
                                    stepsExcludingBounds = 0;
                                    low = levels[0];
                                }
                                // atBounds stays true only when the fraction equals the first or
                                // the last level. Any fraction in between turns on the inset rule
                                // used below.
                                if (!Equality.floatEquals(fraction, low) && !Equality.floatEquals(fraction, ArrayUtil.last(levels))) {
                                    atBounds = false;
                                }
                                // Despite its name, stepsExcludingBounds takes the track's
                                // ThumbAlign.LINE value. Integer.MIN_VALUE means the track reports
                                // no such line, and the value stays 0.
                                int alignmentValue = track.get(ThumbAlign.LINE);
                                if (alignmentValue != Integer.MIN_VALUE) {
                                    stepsExcludingBounds = alignmentValue;
                                }
                                int width;
                                int height;
                                int trackX;
                                int trackY;
                                int thumbX;
                                // Vertical: the column is as wide as the wider child and as tall
                                // as thumb plus track. Both children are centred across it, and
                                // the track starts half a thumb height down.
                                if (direction == Axis.Vertical) {
                                    width = Math.max(track.posX, thumb.posX);
                                    int thumbHeight = thumb.posY;
                                    int trackHeight = track.posY;
                                    height = thumbHeight + trackHeight;
                                    trackX = (width - track.posX) / 2;
                                    trackY = thumbHeight / 2;
                                    thumbX = (width - thumb.posX) / 2;
                                    // With steps and a fraction off the bounds, the travel is
                                    // shortened by the inset at each end and then shifted by one
                                    // inset.
                                    thumbY.value = steps > 0 && !atBounds
                                            ? BoardUtils.round((trackHeight - stepsExcludingBounds * 2) * fraction) + stepsExcludingBounds
                                            : BoardUtils.round(trackHeight * fraction);
                                } else {
                                    // Horizontal: the track starts half a thumb width in, and
                                    // thumbX runs over the track length, so at fraction 1 the
                                    // thumb's right edge meets the total width. Example: thumb 40,
                                    // track 200, inset 10, fraction 0.25, steps > 0 gives
                                    // round(180 × 0.25) + 10 = 55, against 50 without the inset. A
                                    // fraction of 0 or 1 counts as at bounds and gives 0 or 200.
                                    width = thumb.posX + track.posX;
                                    height = Math.max(track.posY, thumb.posY);
                                    trackX = thumb.posX / 2;
                                    trackY = (height - track.posY) / 2;
                                    thumbX = steps > 0 && !atBounds
                                            ? BoardUtils.round((track.posX - stepsExcludingBounds * 2) * fraction) + stepsExcludingBounds
                                            : BoardUtils.round(track.posX * fraction);
                                    thumbY.value = (height - thumb.posY) / 2;
                                }
                                // Written on every measure pass, before layout returns.
                                model.measuredWidth.set(width);
                                model.measuredHeight.set(height);
                                return measureScope.layout(width, height, emptyAlignments, new SliderPlacement(track, trackX, trackY, thumb, thumbX, thumbY));
                            }
                        }
                        // Reached when a THUMB child exists but no TRACK child does.
                        CollectionJoiner.throwNoSuchElement("Collection contains no element matching the predicate.");
                        Check.unreachable();
                        return null;
                    }
                }
                // Reached when no child has the THUMB id.
                CollectionJoiner.throwNoSuchElement("Collection contains no element matching the predicate.");
                Check.unreachable();
                return null;
        }
    }
}
