package unnamed;

import java.util.List;

/**
 * The axis-specific half of a row or column measure policy, so one measuring routine serves
 * both: sizes along and across the main axis, main axis positions, placement, and child
 * constraints built from main and cross axis bounds.
 */
public interface RowColumnMeasurePolicy {
    /** The child's size along the main axis. */
    int getHeight(SizedLayoutNode placeable);

    /** The child's size across the main axis. */
    int getWidth(SizedLayoutNode placeable);

    ResourceSource layoutChildren(SizedLayoutNode[] placeables, MeasureScope scope, int[] positions, int width, int height, int[] crossPositions, int topBound, int rightBound, int bottomBound);

    void placeChildren(int mainAxisLayoutSize, int[] sizes, int[] outPositions, MeasureScope scope);

    long createConstraints(int width, int height, int breadth0, boolean needHorizontal);

    /**
     * Measures the children from startIndex until endIndex along the main axis: children without
     * weight first, each getting what is left of mainAxisMax, then the weighted children sharing
     * the rest by weight (a fill child is held to exactly its share). The layout is as large as
     * the children with spacing between them, at least mainAxisMin and crossAxisMin.
     */
    static ResourceSource measure(RowColumnMeasurePolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax,
            int arrangementSpacing, MeasureScope scope, List measurables, SizedLayoutNode[] placeables, int startIndex, int endIndex,
            int[] crossAxisOffset, int currentLineIndex) {
        int subSize = endIndex - startIndex;
        float totalWeight = 0.0f;
        long fixedSpace = 0L;
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        long spaceAfterLastNoWeight = 0L;
        for (int i = startIndex; i < endIndex; i++) {
            Measurable child = (Measurable) measurables.get(i);
            Object data = child.getParentData();
            float weight = data instanceof Placeholder ? ((Placeholder) data).weight : 0.0f;
            if (weight > 0.0f) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                long remaining = mainAxisMax == Constraints.INFINITY ? Constraints.INFINITY : mainAxisMax - fixedSpace;
                SizedLayoutNode placeable = placeables[i];
                if (placeable == null) {
                    int childMax = mainAxisMax == Constraints.INFINITY ? Constraints.INFINITY : (int) Math.max(0L, mainAxisMax - fixedSpace);
                    placeable = child.measure(policy.createConstraints(0, childMax, crossAxisMax, false));
                }
                int placeableMainAxisSize = policy.getHeight(placeable);
                // The spacing after a child never runs past the main axis space left.
                spaceAfterLastNoWeight = Math.min(arrangementSpacing, Math.max(0L, remaining - placeableMainAxisSize));
                fixedSpace += placeableMainAxisSize + spaceAfterLastNoWeight;
                crossAxisSpace = Math.max(crossAxisSpace, policy.getWidth(placeable));
                placeables[i] = placeable;
            }
        }
        int weightedSpace = 0;
        if (weightChildrenCount == 0) {
            // No child comes after the last spacing.
            fixedSpace -= spaceAfterLastNoWeight;
        } else {
            int targetSpace = totalWeight > 0.0f && mainAxisMax != Constraints.INFINITY ? mainAxisMax : mainAxisMin;
            long arrangementSpacingTotal = (long) arrangementSpacing * (weightChildrenCount - 1);
            long remainingToTarget = Math.max(0L, targetSpace - fixedSpace - arrangementSpacingTotal);
            float weightUnitSpace = totalWeight > 0.0f ? remainingToTarget / totalWeight : 0.0f;
            // Rounding each share leaves a few pixels over or short; they go one each to the first
            // weighted children.
            long remainder = remainingToTarget;
            for (int i = startIndex; i < endIndex; i++) {
                Object data = ((Measurable) measurables.get(i)).getParentData();
                float weight = data instanceof Placeholder ? ((Placeholder) data).weight : 0.0f;
                remainder -= Math.round(weightUnitSpace * weight);
            }
            for (int i = startIndex; i < endIndex; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                Measurable child = (Measurable) measurables.get(i);
                Object data = child.getParentData();
                float weight = data instanceof Placeholder ? ((Placeholder) data).weight : 0.0f;
                boolean fill = !(data instanceof Placeholder) || ((Placeholder) data).fill;
                int remainderUnit = Long.signum(remainder);
                remainder -= remainderUnit;
                int childMainAxisSize = Math.max(0, Math.round(weightUnitSpace * weight) + remainderUnit);
                SizedLayoutNode placeable = child.measure(policy.createConstraints(
                        fill && childMainAxisSize != Constraints.INFINITY ? childMainAxisSize : 0, childMainAxisSize, crossAxisMax, false));
                weightedSpace += policy.getHeight(placeable);
                crossAxisSpace = Math.max(crossAxisSpace, policy.getWidth(placeable));
                placeables[i] = placeable;
            }
            weightedSpace = (int) Math.max(0L, Math.min(weightedSpace + arrangementSpacingTotal, mainAxisMax - fixedSpace));
        }
        int mainAxisLayoutSize = (int) Math.max(Math.max(fixedSpace + weightedSpace, 0L), mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[subSize];
        int[] childrenMainAxisSize = new int[subSize];
        for (int i = 0; i < subSize; i++) {
            childrenMainAxisSize[i] = policy.getHeight(placeables[i + startIndex]);
        }
        policy.placeChildren(mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions, scope);
        return policy.layoutChildren(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize, crossAxisOffset, currentLineIndex, startIndex, endIndex);
    }
}
