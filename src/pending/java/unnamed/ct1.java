package unnamed;

public abstract class ct1 {
    public static final CornerShape a;

    static {
        CornerSizeFixed cornerSizeFixed = new CornerSizeFixed(50.0f);
        a = new CornerShape(cornerSizeFixed, cornerSizeFixed, cornerSizeFixed, cornerSizeFixed);
    }

    /**
     * Builds a new shape on every call, with the same relative size f on all four corners.
     */
    public static final CornerShape a(float f) {
        CornerSizeRelative cornerSizeRelative = new CornerSizeRelative(f);
        return new CornerShape(cornerSizeRelative, cornerSizeRelative, cornerSizeRelative, cornerSizeRelative);
    }
}
