package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Box's measure policy: every child is measured under the box's constraints (their minimum
 * dropped unless propagateMinConstraints) and placed by its own alignment (BoxChildData) or the
 * box's; the box takes the size of its largest child. A child that matches the parent's size is
 * measured after the others, exactly at the size they gave the box.
 */
public class BoxPolicy implements MeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    BoxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    /**
     * The policy for alignment; the lowered code holds it under several type names, which the
     * instance (BoxMeasurePolicy) all is.
     */
    public static final BoxMeasurePolicy of(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * of(), remembered in the current group while alignment and propagateMinConstraints stay.
     */
    public static final BoxMeasurePolicy remember(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        boolean changed = composer.changed(alignment) | composer.changed(propagateMinConstraints);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.EMPTY) {
            value = of(alignment, propagateMinConstraints);
            composer.updateRememberedValue(value);
        }
        return (BoxMeasurePolicy) value;
    }

    private static BoxChildData childData(Measurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof BoxChildData ? (BoxChildData) data : null;
    }

    private static boolean matchesParentSize(Measurable measurable) {
        BoxChildData data = childData(measurable);
        return data != null && data.matchParentSize;
    }

    @Override
    public final ResourceSource measure(final MeasureScope scope, List measurables, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        if (measurables.isEmpty()) {
            return scope.layout(minWidth, minHeight, Collections.emptyMap(), placementScope -> kotlin.Unit.INSTANCE);
        }
        long contentConstraints = this.propagateMinConstraints ? constraints
                : Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        final int count = measurables.size();
        final SizedLayoutNode[] placeables = new SizedLayoutNode[count];
        boolean hasMatchParentSizeChildren = false;
        int boxWidth = minWidth;
        int boxHeight = minHeight;
        for (int i = 0; i < count; i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            if (matchesParentSize(measurable)) {
                hasMatchParentSizeChildren = true;
            } else {
                SizedLayoutNode placeable = measurable.measure(contentConstraints);
                placeables[i] = placeable;
                boxWidth = Math.max(boxWidth, placeable.width);
                boxHeight = Math.max(boxHeight, placeable.height);
            }
        }
        if (hasMatchParentSizeChildren) {
            // With only such children the box's own minimum is the size they match.
            long matchConstraints = Constraints.create(boxWidth != Constraints.INFINITY ? boxWidth : 0, boxWidth,
                    boxHeight != Constraints.INFINITY ? boxHeight : 0, boxHeight);
            for (int i = 0; i < count; i++) {
                Measurable measurable = (Measurable) measurables.get(i);
                if (matchesParentSize(measurable)) {
                    placeables[i] = measurable.measure(matchConstraints);
                }
            }
        }
        final List children = new ArrayList(measurables);
        final int width = boxWidth;
        final int height = boxHeight;
        return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
            PlacementScope placement = (PlacementScope) placementScope;
            long space = ((long) width << 32) | (height & 0xFFFFFFFFL);
            for (int i = 0; i < count; i++) {
                SizedLayoutNode placeable = placeables[i];
                BoxChildData data = childData((Measurable) children.get(i));
                Alignment childAlignment = data != null && data.alignment != null ? data.alignment : this.alignment;
                long size = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
                PlacementScope.place(placement, placeable, childAlignment.align(size, space, scope.getLayoutDirection()));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BoxPolicy && ((BoxPolicy) other).alignment.equals(this.alignment)
                && ((BoxPolicy) other).propagateMinConstraints == this.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() * 31 + (this.propagateMinConstraints ? 1 : 0);
    }
}
