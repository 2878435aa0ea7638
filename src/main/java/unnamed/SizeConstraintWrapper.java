/*
 * Measurable wrapper that forwards every intrinsic size query and getParentData to the wrapped
 * measurable, and answers measure with a fixed size built from one intrinsic dimension. index
 * tells which pair of enum types minMax and widthHeight hold and is passed on as the tag of the
 * FixedSizeResult. The measured axis comes from the wrapped measurable's min or max intrinsic size
 * for the other axis's maximum constraint; the other axis takes its maximum constraint, or 32767
 * when that axis is unbounded.
 */
package unnamed;

public final class SizeConstraintWrapper implements Measurable
{
    /**
     * Selects the enum family: 0 for Extremum with IntrinsicDimension, 1 for MinMax with
     * LayoutDimension, any other value for SizeExtremum with SizeDimension.
     */
    public final byte index;
    public final Measurable measurable;
    /**
     * Only compared against the Max constant of its family; any other value selects the min
     * intrinsic query.
     */
    public final Enum minMax;
    /**
     * Only compared against the Width constant of its family; any other value measures the height.
     */
    public final Enum widthHeight;
    
    public SizeConstraintWrapper(final Measurable measurable, final Enum minMax, final Enum widthHeight, final byte b) {
        this.index = b;
        this.measurable = measurable;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
    }
    
    @Override
    public final int minIntrinsicWidth(final int n) {
        // Each branch returns the same delegated value, so the result does not depend on index.
        switch (this.index) {
            default: {
                return this.measurable.minIntrinsicWidth(n);
            }
            case 0: {
                return this.measurable.minIntrinsicWidth(n);
            }
            case 1: {
                return this.measurable.minIntrinsicWidth(n);
            }
        }
    }
    
    @Override
    public final int maxIntrinsicWidth(final int n) {
        switch (this.index) {
            default: {
                return this.measurable.maxIntrinsicWidth(n);
            }
            case 0: {
                return this.measurable.maxIntrinsicWidth(n);
            }
            case 1: {
                return this.measurable.maxIntrinsicWidth(n);
            }
        }
    }
    
    @Override
    public final int minIntrinsicHeight(final int n) {
        switch (this.index) {
            default: {
                return this.measurable.minIntrinsicHeight(n);
            }
            case 0: {
                return this.measurable.minIntrinsicHeight(n);
            }
            case 1: {
                return this.measurable.minIntrinsicHeight(n);
            }
        }
    }
    
    @Override
    public final SizedLayoutNode measure(final long n) {
        final byte index = this.index;
        final Enum minMax = this.minMax;
        final Enum widthHeight = this.widthHeight;
        final Measurable measurable = this.measurable;
        // size used when the constraint along that axis is unbounded
        final int notConstrained = 32767;
        // The casts in each branch throw ClassCastException if the enums passed to the constructor
        // do not belong to the family that index selects.
        switch (index) {
            case 0: {
                final IntrinsicDimension dimension = (IntrinsicDimension)widthHeight;
                final Extremum extremum = (Extremum)minMax;
                final Extremum max = Extremum.Max;
                FixedSizeResult result;
                if (dimension == IntrinsicDimension.Width) {
                    // Example: Width with Max, a bounded maxHeight of 100 and a max intrinsic
                    // width of 40 give FixedSizeResult(40, 100); with unbounded height it is (40,
                    // 32767).
                    final int width = extremum == max ? measurable.maxIntrinsicWidth(ConstraintBits.maxHeight(n)) : measurable.minIntrinsicWidth(ConstraintBits.maxHeight(n));
                    final int height = ConstraintBits.hasBoundedHeight(n) ? ConstraintBits.maxHeight(n) : notConstrained;
                    result = new FixedSizeResult(width, height, (byte)0);
                }
                else {
                    // The cross-axis input is now the maximum width, and the width side falls back
                    // to 32767 when unbounded.
                    final int height = extremum == max ? measurable.maxIntrinsicHeight(ConstraintBits.maxWidth(n)) : measurable.minIntrinsicHeight(ConstraintBits.maxWidth(n));
                    final int width = ConstraintBits.hasBoundedWidth(n) ? ConstraintBits.maxWidth(n) : notConstrained;
                    result = new FixedSizeResult(width, height, (byte)0);
                }
                return result;
            }
            case 1: {
                final LayoutDimension dimension = (LayoutDimension)widthHeight;
                final MinMax extremum = (MinMax)minMax;
                final MinMax max = MinMax.Max;
                FixedSizeResult result;
                if (dimension == LayoutDimension.Width) {
                    final int width = extremum == max ? measurable.maxIntrinsicWidth(ConstraintBits.maxHeight(n)) : measurable.minIntrinsicWidth(ConstraintBits.maxHeight(n));
                    final int height = ConstraintBits.hasBoundedHeight(n) ? ConstraintBits.maxHeight(n) : notConstrained;
                    result = new FixedSizeResult(width, height, (byte)1);
                }
                else {
                    final int height = extremum == max ? measurable.maxIntrinsicHeight(ConstraintBits.maxWidth(n)) : measurable.minIntrinsicHeight(ConstraintBits.maxWidth(n));
                    final int width = ConstraintBits.hasBoundedWidth(n) ? ConstraintBits.maxWidth(n) : notConstrained;
                    result = new FixedSizeResult(width, height, (byte)1);
                }
                return result;
            }
            // Reached by any index other than 0 or 1, so an index of 5 also yields tag 2 here.
            default: {
                final SizeDimension dimension = (SizeDimension)widthHeight;
                final SizeExtremum extremum = (SizeExtremum)minMax;
                final SizeExtremum max = SizeExtremum.Max;
                FixedSizeResult result;
                if (dimension == SizeDimension.Width) {
                    final int width = extremum == max ? measurable.maxIntrinsicWidth(ConstraintBits.maxHeight(n)) : measurable.minIntrinsicWidth(ConstraintBits.maxHeight(n));
                    final int height = ConstraintBits.hasBoundedHeight(n) ? ConstraintBits.maxHeight(n) : notConstrained;
                    result = new FixedSizeResult(width, height, (byte)2);
                }
                else {
                    final int height = extremum == max ? measurable.maxIntrinsicHeight(ConstraintBits.maxWidth(n)) : measurable.minIntrinsicHeight(ConstraintBits.maxWidth(n));
                    final int width = ConstraintBits.hasBoundedWidth(n) ? ConstraintBits.maxWidth(n) : notConstrained;
                    result = new FixedSizeResult(width, height, (byte)2);
                }
                return result;
            }
        }
    }
    
    @Override
    public final int maxIntrinsicHeight(final int n) {
        // Like the other intrinsic queries, all branches delegate identically.
        switch (this.index) {
            default: {
                return this.measurable.maxIntrinsicHeight(n);
            }
            case 0: {
                return this.measurable.maxIntrinsicHeight(n);
            }
            case 1: {
                return this.measurable.maxIntrinsicHeight(n);
            }
        }
    }
    
    @Override
    public final Object getParentData() {
        // Parent data always comes from the wrapped measurable.
        switch (this.index) {
            default: {
                return this.measurable.getParentData();
            }
            case 0: {
                return this.measurable.getParentData();
            }
            case 1: {
                return this.measurable.getParentData();
            }
        }
    }
}
