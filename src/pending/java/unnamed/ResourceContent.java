/*
 * Stores the arguments of one ComposeUtils2.MonthPickerContent call and replays it on invoke. The
 * passed changed value is ignored. Bit 0 is forced on in the saved flags, which pass through
 * ComposerUtil.updateChangedFlags before reaching the call with source, width, height and painter.
 */
package unnamed;

public final class ResourceContent implements ComposeFunction {

    public final FrameResult source;
    public final int width;
    public final int height;
    public final Command painter;
    public final short flags;

    public ResourceContent(FrameResult window, int i, int i2, Command command, int i3) {
        this.source = window;
        this.width = i;
        this.height = i2;
        this.painter = command;
        // Narrowing to short keeps only the low 16 bits of the passed flags.
        this.flags = (short) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = ComposerUtil.updateChangedFlags(this.flags | 1);
        ComposeUtils2.MonthPickerContent(this.source, this.width, this.height, this.painter, composer, i);
        return Unit.INSTANCE;
    }
}
