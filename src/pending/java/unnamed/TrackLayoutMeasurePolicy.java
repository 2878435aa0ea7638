/*
 * Sizes a layout of tagged children in one of two ways, chosen by kind. Kind 0 fills the maximum
 * width and height of the constraints and hands placement to a SwitchLambda built from the
 * children and this policy. Every other kind lays out one THUMB child and one TRACK child from the
 * TrackState. The thumb is measured first, the track is measured with constraints shrunk by the
 * thumb's size, and the thumb's offset follows trackState.fraction(). The final size is written
 * back to the state before TrackPlacement positions both children.
 */
package unnamed;

import java.util.List;

public final class TrackLayoutMeasurePolicy implements MeasurePolicy {
    public final byte kind;
    public final Object state;

    public TrackLayoutMeasurePolicy(Object obj, byte b) {
        this.kind = b;
        this.state = obj;
    }

    @Override // unnamed.MeasurePolicy
    public final ResourceSource measure(MeasureScope measureScope, List list, long j) {
        switch (this.kind) {
            case 0:
                ResourceSource layout = measureScope.layout(Constraints.maxWidth(j), Constraints.maxHeight(j), EmptyMaps.instance, new SwitchLambda(list, this, (byte) 22));
                return layout;
            default: {
                TrackState trackState = (TrackState) this.state;
                int i = trackState.stepCount;
                float[] fArr = trackState.steps;
                Orientation orientation = trackState.orientation;
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Measurable measurable = (Measurable) list.get(i2);
                    // Takes the first child tagged THUMB and measures it with the incoming
                    // constraints unchanged.
                    if (NodeUtils.getNodeValue(measurable) == SwitchPart.THUMB) {
                        SizedLayoutNode sizedLayoutNode = measurable.measure(j);
                        int size2 = list.size();
                        for (int i3 = 0; i3 < size2; i3++) {
                            Measurable measurable2 = (Measurable) list.get(i3);
                            if (NodeUtils.getNodeValue(measurable2) == SwitchPart.TRACK) {
                                SizedLayoutNode sizedLayoutNode2;
                                // The track gets the space left over beside the thumb
                                if (orientation == Orientation.Vertical) {
                                    sizedLayoutNode2 = measurable2.measure(Constraints.of(ConstraintUtils.adjust(j, 0, -sizedLayoutNode.height, 1), 0, 0, 0, 0, 14));
                                } else {
                                    sizedLayoutNode2 = measurable2.measure(Constraints.of(ConstraintUtils.adjust(j, -sizedLayoutNode.width, 0, 2), 0, 0, 0, 0, 11));
                                }
                                IntBox intBox = new IntBox();
                                float fraction = trackState.fraction();
                                // z3 is true when the fraction sits on the first or last entry of
                                // steps.
                                boolean isEqual = CollectionUtils.isEqual(fraction, fArr.length == 0 ? null : Float.valueOf(fArr[0]));
                                boolean z3 = isEqual || CollectionUtils.areEqual(fraction, ArrayUtils.last(fArr));
                                int measure = sizedLayoutNode2.measure(IntrinsicSize.min);
                                // An intrinsic result of Integer.MIN_VALUE is treated as an inset
                                // of 0.
                                if (measure == Integer.MIN_VALUE) {
                                    measure = 0;
                                }
                                int layoutWidth;
                                int layoutHeight;
                                int trackX;
                                int trackY;
                                int thumbX;
                                if (orientation == Orientation.Vertical) {
                                    layoutWidth = Math.max(sizedLayoutNode2.width, sizedLayoutNode.width);
                                    int thumbHeight = sizedLayoutNode.height;
                                    int trackHeight = sizedLayoutNode2.height;
                                    layoutHeight = thumbHeight + trackHeight;
                                    trackX = (layoutWidth - sizedLayoutNode2.width) / 2;
                                    // The track starts half a thumb down, so the thumb can be
                                    // centred on either end of the track.
                                    trackY = thumbHeight / 2;
                                    thumbX = (layoutWidth - sizedLayoutNode.width) / 2;
                                    // With steps present and the fraction away from the ends, the
                                    // position is inset by measure on both sides. For track 200,
                                    // measure 10 and fraction 0.25 this gives round(180*0.25)+10 =
                                    // 55; at an end, or with stepCount 0, it is round(200*0.25) =
                                    // 50.
                                    intBox.value = i > 0 && !z3 ? ComposeUtils.roundToInt((trackHeight - measure * 2) * fraction) + measure : ComposeUtils.roundToInt(trackHeight * fraction);
                                } else {
                                    layoutWidth = sizedLayoutNode.width + sizedLayoutNode2.width;
                                    layoutHeight = Math.max(sizedLayoutNode2.height, sizedLayoutNode.height);
                                    trackX = sizedLayoutNode.width / 2;
                                    trackY = (layoutHeight - sizedLayoutNode2.height) / 2;
                                    // The horizontal case uses the same formula along the track
                                    // width; intBox then holds the thumb's centred y.
                                    thumbX = i > 0 && !z3 ? ComposeUtils.roundToInt((sizedLayoutNode2.width - measure * 2) * fraction) + measure : ComposeUtils.roundToInt(sizedLayoutNode2.width * fraction);
                                    intBox.value = (layoutHeight - sizedLayoutNode.height) / 2;
                                }
                                // Width always goes to mainSizeState and height to crossSizeState,
                                // in both orientations.
                                trackState.mainSizeState.set(layoutWidth);
                                trackState.crossSizeState.set(layoutHeight);
                                return measureScope.layout(layoutWidth, layoutHeight, EmptyMaps.instance, new TrackPlacement(sizedLayoutNode2, trackX, trackY, sizedLayoutNode, thumbX, intBox));
                            }
                        }
                        // A THUMB child with no TRACK child ends in failure with the no-match
                        // message.
                        Preconditions.fail("Collection contains no element matching the predicate.");
                        Errors.throwUnsupportedOperation();
                        return null;
                    }
                }
                // Reached when no child is tagged THUMB.
                Preconditions.fail("Collection contains no element matching the predicate.");
                Errors.throwUnsupportedOperation();
                return null;
            }
        }
    }
}
