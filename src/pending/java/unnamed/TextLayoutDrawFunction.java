/*
 * A composable body that renders a station label. It passes its stored source, start, end and
 * reversed flag to TextFieldUtils.stationLabel, together with a changed-bits key from
 * rememberKey(1). Kind is kept, but every branch of invoke takes this same path, so the output
 * does not depend on it.
 */
package unnamed;

public final class TextLayoutDrawFunction implements ComposeFunction {
    public final boolean reversed;
    public final int start;
    public final byte kind;
    public final Callbacks source;
    public final int end;

    public TextLayoutDrawFunction(Callbacks source, int start, int end, boolean reversed, int flags, byte kind) {
        this.kind = kind;
        this.source = source;
        this.start = start;
        this.end = end;
        this.reversed = reversed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // Only the composer in p0 is read; p1 is not used on this path.
                int nextChangedBits = ComposerUtil.rememberKey(1);
                TextFieldUtils.stationLabel(this.source, this.start, this.end, this.reversed, composer, nextChangedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int nextChangedBits = ComposerUtil.rememberKey(1);
                TextFieldUtils.stationLabel(this.source, this.start, this.end, this.reversed, composer, nextChangedBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int nextChangedBits = ComposerUtil.rememberKey(1);
                TextFieldUtils.stationLabel(this.source, this.start, this.end, this.reversed, composer, nextChangedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
