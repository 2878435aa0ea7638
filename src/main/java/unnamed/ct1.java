/*
 * Builds corner shapes that use one size on all four corners. There is a shared shape at 50
 * percent, and a new fixed-size shape is built on each request.
 */
package unnamed;

public abstract class ct1 {
    public static final CornerShape a;

    static {
        PercentCornerSize cornerSizeFixed = new PercentCornerSize(50.0f);
        a = new CornerShape(cornerSizeFixed, cornerSizeFixed, cornerSizeFixed, cornerSizeFixed);
    }

    public static final CornerShape a(float f) {
        // One size object serves all four corners.
        FixedCornerSize cornerSizeRelative = new FixedCornerSize(f);
        return new CornerShape(cornerSizeRelative, cornerSizeRelative, cornerSizeRelative, cornerSizeRelative);
    }
}
