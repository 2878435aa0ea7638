/*
 * Holds the arguments of one labeledField call and replays it when invoked with a composer,
 * forcing bit 1 into the change flags through mergeFlags.
 */
package unnamed;

public final class ComposeContent2 implements BinaryOperation {
    public final Command onClick;
    public final ColorSet colors;
    public final Modifier modifier;
    public final ShapeSet shape;
    public final String label;
    public final boolean enabled;
    public final int limit;
    public final byte style;
    public final byte align;
    public final int changed;
    public final short flags;

    public ComposeContent2(String str, Modifier modifier, ColorSet colors, Command composableLambda0, int style, boolean z, int limit,
                           int align, ShapeSet shape, int i, int s) {
        this.label = str;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = composableLambda0;
        // style and align are narrowed to byte and flags to short, so only values within those
        // ranges survive unchanged.
        this.style = (byte) style;
        this.enabled = z;
        this.limit = limit;
        this.align = (byte) align;
        this.shape = shape;
        this.changed = i;
        this.flags = (short) s;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // composer must be a Composer; the second argument must be a non-null Integer, which the
        // next line checks before the value is ignored.
        Composer currentComposer = (Composer) composer;
        ((Integer) unused).getClass();

        int changed = AppHelpers.mergeFlags(this.changed | 1);
        CollectionUtils.labeledField(this.label, this.modifier, this.colors, this.onClick, this.style, this.enabled, this.limit, this.align, this.shape, currentComposer, changed, flags);

        return UnitValue.INSTANCE;
    }
}
