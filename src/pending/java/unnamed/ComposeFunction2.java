/*
 * Composable body that draws StreamIndicator for the captured stream state and fraction.
 */
package unnamed;

public final class ComposeFunction2 implements ComposeFunction {
    public final StreamState layout;
    public final float fraction;

    public ComposeFunction2(StreamState streamState, float fraction, int flags) {
        this.layout = streamState;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer; the forwarded flags come
        // from the constant 49, not from it.
        int flags = ComposerUtil.updateChangedFlags(49);
        StreamIndicator.render(this.layout, this.fraction, composer, flags);
        return UnitValue.INSTANCE;
    }
}
