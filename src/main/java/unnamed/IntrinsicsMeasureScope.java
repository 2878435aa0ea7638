package unnamed;

import java.util.Map;

/**
 * The measure scope an intrinsic query runs a measure policy in: density and direction come from
 * the intrinsic scope, and layout only records the size, since nothing is placed.
 */
public final class IntrinsicsMeasureScope implements MeasureScope {
    public final LayoutDirectionProvider scope;
    public final LayoutDirection layoutDirection;

    public IntrinsicsMeasureScope(LayoutDirectionProvider scope, LayoutDirection layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float getDensity() {
        return this.scope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.scope.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }

    @Override
    public final ResourceSource layout(final int width, final int height, final Map alignmentLines, Command placementBlock) {
        // Sizes that don't fit in 24 bits are rejected like any other out-of-range layout size.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new ResourceSource() {
            @Override
            public Map getValues() {
                return alignmentLines;
            }

            @Override
            public void reset() {
                // Intrinsic measurements are never placed, so there is nothing to run.
            }

            @Override
            public int getCount() {
                return width;
            }

            @Override
            public Command getSource() {
                return null;
            }

            @Override
            public int getSize() {
                return height;
            }
        };
    }
}
