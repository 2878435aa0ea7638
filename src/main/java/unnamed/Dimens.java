/*
 * Shared corner shapes: eight CornerShape constants made by ct1.a from sizes 4 to 48, plus size0,
 * a FixedCornerSize of 0 set in the static block.
 */
package unnamed;

public abstract class Dimens {
    /**
     * Each name carries the size passed in, so size48 comes from 48.0F; all of these are built
     * once, when the class loads.
     */
    public static final CornerShape size48 = ct1.a(48.0F);
    public static final CornerShape size28 = ct1.a(28.0F);
    public static final CornerShape size32 = ct1.a(32.0F);
    public static final CornerShape size4 = ct1.a(4.0F);
    public static final CornerShape size16 = ct1.a(16.0F);
    public static final CornerShape size20 = ct1.a(20.0F);
    public static final CornerShape size12 = ct1.a(12.0F);
    public static final CornerShape size8 = ct1.a(8.0F);
    public static final FixedCornerSize size0;

    static {
        new FixedCornerSize(48.0F);
        new FixedCornerSize(28.0F);
        new FixedCornerSize(32.0F);
        new FixedCornerSize(4.0F);
        new FixedCornerSize(16.0F);
        new FixedCornerSize(20.0F);
        new FixedCornerSize(12.0F);
        // size0 is the only FixedCornerSize held in a field.
        size0 = new FixedCornerSize(0.0F);
        new FixedCornerSize(8.0F);
    }
}
