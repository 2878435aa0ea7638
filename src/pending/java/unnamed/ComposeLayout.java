/*
 * Holds a fixed set of text-call arguments in final fields and, when invoked with a Composer,
 * passes them all to IntRangeFactory.TextInternal together with that composer. Only minHeight and
 * maxHeight are transformed on the way, through AppHelpers.spreadBits; every other field is
 * forwarded as stored.
 */
package unnamed;

/**
 * Captures every argument so the text call can be replayed later with the same values.
 */
public final class ComposeLayout implements BinaryOperation {
    public final String value;
    public final Command onTextLayout;
    public final Modifier modifier;
    public final boolean softWrap;
    public final Density2 textDirection;
    public final ComposeFunction isOptional;
    public final ComposeFunction method;
    public final ParagraphSpacing nores;
    public final TextMeasurer textMeasurer;
    public final InputOptions inputOptions;
    public final boolean ellipsis;
    public final int maxLines;
    public final int flags;
    public final LineBreakStyle lineBreak;
    public final TextDirectionType fontFamilyResolver;
    /**
     * minHeight and maxHeight keep their raw values, and each invoke spreads them again, so
     * repeated calls pass identical arguments.
     */
    public final int minHeight;
    public final int maxHeight;
    public final int all;

    /**
     * Each parameter is stored in the field at the same position without checks, so null
     * references are kept as given.
     */
    public ComposeLayout(String str, Command composableLambda0, Modifier modifier, boolean z, Density2 density2, ComposeFunction binaryOperation, ComposeFunction binaryOperation2, ParagraphSpacing paragraphSpacing, TextMeasurer textMeasurer, InputOptions inputOptions, boolean z2, int i, int i2, LineBreakStyle lineBreakStyle, TextDirectionType textDirectionType, int i3, int i4, int i5) {
        this.value = str;
        this.onTextLayout = composableLambda0;
        this.modifier = modifier;
        this.softWrap = z;
        this.textDirection = density2;
        this.isOptional = binaryOperation;
        this.method = binaryOperation2;
        this.nores = paragraphSpacing;
        this.textMeasurer = textMeasurer;
        this.inputOptions = inputOptions;
        this.ellipsis = z2;
        this.maxLines = i;
        this.flags = i2;
        this.lineBreak = lineBreakStyle;
        this.fontFamilyResolver = textDirectionType;
        this.minHeight = i3;
        this.maxHeight = i4;
        this.all = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the cast or the getClass call
        // throws; the integer's value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of minHeight is always set before spreading, so 6 becomes 7. maxHeight is spread
        // unchanged.
        int spreadMin = AppHelpers.spreadBits(this.minHeight | 1);
        int spreadMax = AppHelpers.spreadBits(this.maxHeight);
        // The composer goes in after fontFamilyResolver, the spread values take the places of
        // minHeight and maxHeight, and all is passed last, unchanged.
        IntRangeFactory.TextInternal(this.value, this.onTextLayout, this.modifier, this.softWrap, this.textDirection, this.isOptional, this.method, this.nores, this.textMeasurer, this.inputOptions, this.ellipsis, this.maxLines, this.flags, this.lineBreak, this.fontFamilyResolver, composer, spreadMin, spreadMax, this.all);
        // The result of TextInternal is not used; the caller always gets UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }
}
