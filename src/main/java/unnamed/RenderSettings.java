/*
 * An Action carrying a style, which getCompany reports, plus an enabled flag, width, height and an
 * int array of lengths.
 */
package unnamed;

public final class RenderSettings implements Action {
    public final boolean enabled;
    public final int[] lengths;
    public final int style;
    public final int width;
    public final int height;

    public RenderSettings(int i, boolean z, int i2, int i3, int[] iArr) {
        this.style = i;
        this.enabled = z;
        this.width = i2;
        this.height = i3;
        this.lengths = iArr;
    }

    @Override
    public final int getCompany() {
        return this.style;
    }

    /**
     * Argument order differs from the main constructor; lengths becomes an empty array, not null.
     */
    public RenderSettings(int i, int i2, int i3, boolean z) {
        this(i, z, i2, i3, new int[0]);
    }
}
