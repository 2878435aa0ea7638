/*
 * Composable callback holding the arguments for UiComponents.DeferredText and rendering with them
 * whenever invoked with a Composer, returning UnitValue.INSTANCE.
 */
package unnamed;

public final class DeferredTextAction implements ComposeFunction {
    public final int count;
    public final SeedHolder document;
    public final String label;
    public final int retries;
    public final Modifier range;
    public final ArrowSpec policy;
    public final byte code;
    public final long timestamp;

    public DeferredTextAction(String str, SeedHolder seedHolder, long j, Modifier modifier, ArrowSpec arrowSpec, int i, int i2, int i3) {
        this.label = str;
        this.document = seedHolder;
        this.timestamp = j;
        this.range = modifier;
        this.policy = arrowSpec;
        this.count = i;
        this.retries = i2;
        // The byte cast keeps only the low eight bits of i3, later passed as the last argument.
        this.code = (byte) i3;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is retries with bit 0 forced on, passed through
        // ComposerUtil.updateChangedFlags; the invocation's Integer argument does not feed into
        // it.
        int changed = ComposerUtil.updateChangedFlags(this.retries | 1);
        ArrowSpec arrowSpec = this.policy;
        UiComponents.DeferredText(this.label, this.document, this.timestamp, this.range, arrowSpec, this.count, composer, changed, this.code);
        return UnitValue.INSTANCE;
    }
}
