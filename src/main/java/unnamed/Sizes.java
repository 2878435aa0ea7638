/*
 * Each helper adds one element to the given modifier through then and returns the result. The fill
 * forms get their element from fillElement, which hands back one of the shared full-fraction
 * instances when the fraction is exactly 1. The width, height and size forms build a SizeElement
 * from a min and a max per axis: equal min and max fix that side, and NaN leaves it open. The mask
 * overloads first swap each masked argument for NaN, or for 0 in paddingArea, and then call the
 * plain overload. The other methods only forward to these.
 */
package unnamed;

/**
 * Size and fill modifiers in dp (NaN leaves a bound to the incoming constraints), under the name
 * and the short names that composables call them by. The int mask of the default-argument forms
 * marks the arguments left out, which take their defaults.
 */
public class Sizes {
    // The whole incoming width, height or size.
    public static final FillSizeModifier fillWidth = new FillSizeModifier(FillSizeModifier.HORIZONTAL, 1.0F);
    /**
     * Because the vertical and whole-size fills are built once, every full-fraction fill of the
     * same direction appends this same instance.
     */
    public static final FillSizeModifier fillHeight = new FillSizeModifier(FillSizeModifier.VERTICAL, 1.0F);
    public static final FillSizeModifier fillSize = new FillSizeModifier(FillSizeModifier.BOTH, 1.0F);
    /**
     * fillParent and FILL point to the fillSize object itself, so a reference comparison sees all
     * three as one element.
     */
    public static final FillSizeModifier fillParent = fillSize;
    public static final FillSizeModifier FILL = fillSize;

    // Sizing, SizeModifiers and ModifierSizes extend it to give these helpers the names their callers use.
    protected Sizes() {
    }

    /**
     * The cast needs the passed object to be a Modifier as well; any other UiModifier throws
     * ClassCastException here, before then is reached.
     */
    private static Modifier then(UiModifier modifier, Modifier element) {
        return ((Modifier) modifier).then(element);
    }

    private static FillSizeModifier fillElement(int direction, float fraction) {
        // Only an exact 1.0F reuses a shared constant. fillMaxWidth(m, 1.0F) appends fillWidth,
        // while fillMaxWidth(m, 0.5F) appends a new FillSizeModifier(HORIZONTAL, 0.5F).
        if (fraction == 1.0F) {
            // Any direction other than HORIZONTAL or VERTICAL falls through to fillSize.
            return direction == FillSizeModifier.HORIZONTAL ? fillWidth : direction == FillSizeModifier.VERTICAL ? fillHeight : fillSize;
        }
        return new FillSizeModifier(direction, fraction);
    }

    public static final Modifier fillMaxWidth(UiModifier modifier, float fraction) {
        return then(modifier, fillElement(FillSizeModifier.HORIZONTAL, fraction));
    }

    public static final Modifier fillWidth(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static final Modifier fillWidthFraction(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static final Modifier fillFraction(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static final Modifier c(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static final Modifier fillMaxHeight(UiModifier modifier, float fraction) {
        return then(modifier, fillElement(FillSizeModifier.VERTICAL, fraction));
    }

    public static final Modifier fillMaxSize(UiModifier modifier, float fraction) {
        return then(modifier, fillElement(FillSizeModifier.BOTH, fraction));
    }

    public static final Modifier fill(UiModifier modifier, float fraction) {
        return fillMaxSize(modifier, fraction);
    }

    public static final Modifier width(UiModifier modifier, float width) {
        // Setting min and max width to the same value fixes the width. Passing NaN for both height
        // bounds leaves the height to the incoming constraints.
        return then(modifier, new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }

    public static final Modifier sizeOfWidth(UiModifier modifier, float width) {
        return width(modifier, width);
    }

    public static final Modifier padded(UiModifier modifier, float width) {
        return width(modifier, width);
    }

    public static final Modifier height(UiModifier modifier, float height) {
        // This mirrors width: the height is fixed, and both width bounds are NaN.
        return then(modifier, new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    public static final Modifier e(UiModifier modifier, float height) {
        return height(modifier, height);
    }

    public static final Modifier offset(UiModifier modifier, float height) {
        return height(modifier, height);
    }

    public static final Modifier size(UiModifier modifier, float size) {
        // All four bounds equal size, so the result is a square. For size 24, the element is (24,
        // 24, 24, 24, true).
        return then(modifier, new SizeElement(size, size, size, size, true));
    }

    public static final Modifier size(UiModifier modifier, float width, float height) {
        return then(modifier, new SizeElement(width, height, width, height, true));
    }

    public static final Modifier i(UiModifier modifier, float size) {
        return size(modifier, size);
    }

    public static final Modifier withSize(UiModifier modifier, float size) {
        return size(modifier, size);
    }

    public static final Modifier requiredSize(UiModifier modifier, float size) {
        // This call differs from size(modifier, size) only in the false passed as the last
        // argument.
        return then(modifier, new SizeElement(size, size, size, size, false));
    }

    public static final Modifier sizeIn(UiModifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        // The argument order here is minWidth, minHeight, maxWidth, maxHeight, which matches the
        // SizeElement constructor. The pair-based helpers put their NaN values by following this
        // same order.
        return then(modifier, new SizeElement(minWidth, minHeight, maxWidth, maxHeight, true));
    }

    public static final Modifier sizeIn(UiModifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        // The bits map in argument order: 1 is minWidth, 2 minHeight, 4 maxWidth and 8 maxHeight.
        // For example, mask 5 makes minWidth and maxWidth NaN and keeps both height bounds.
        return sizeIn(modifier, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
                (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight);
    }

    public static final Modifier widthIn(UiModifier modifier, float min, float max) {
        return then(modifier, new SizeElement(min, Float.NaN, max, Float.NaN, true));
    }

    public static final Modifier widthIn(UiModifier modifier, float min, float max, int mask) {
        // Bit 1 drops min and bit 2 drops max. With mask 1, this gives the same result as
        // maxWidth(modifier, max).
        return widthIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    public static final Modifier constrain(UiModifier modifier, float min, float max, int mask) {
        return widthIn(modifier, min, max, mask);
    }

    public static final Modifier maxWidth(UiModifier modifier, float max) {
        // Passing NaN as the minimum leaves the lower bound open, so only the largest width is
        // limited.
        return widthIn(modifier, Float.NaN, max);
    }

    public static final Modifier heightIn(UiModifier modifier, float min, float max) {
        // min and max go to the height slots of the element, and both width bounds stay NaN.
        return then(modifier, new SizeElement(Float.NaN, min, Float.NaN, max, true));
    }

    public static final Modifier heightIn(UiModifier modifier, float min, float max, int mask) {
        return heightIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /**
     * Padding of horizontal dp on the left and right and vertical dp on top and bottom; a masked-out
     * side takes 0.
     */
    public static final Modifier paddingArea(UiModifier modifier, float horizontal, float vertical, int mask) {
        // A masked side takes 0, not NaN, because padding has no incoming value to fall back on.
        float h = (mask & 1) != 0 ? 0.0F : horizontal;
        float v = (mask & 2) != 0 ? 0.0F : vertical;
        // For horizontal 8, vertical 4 and mask 2, the element is PaddingElement(8, 0, 8, 0).
        return then(modifier, new PaddingElement(h, v, h, v));
    }
}
