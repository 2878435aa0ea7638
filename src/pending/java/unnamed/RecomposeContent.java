/*
 * Holds a state, a modifier and flags so that a later two-argument call with a Composer passes all
 * of them to LayoutStyles.render.
 */
package unnamed;

public final class RecomposeContent extends LambdaBase implements BinaryOperation {
    public final RecomposeState state;
    public final ElementModifier modifier;
    /**
     * This field is final, so each call derives new flags from it and never changes it.
     */
    public final int flags;

    public RecomposeContent(RecomposeState recomposeState, ElementModifier modifier, int i) {
        super(2);
        this.state = recomposeState;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer recompose = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before they are updated for this render.
        int updatedFlags = AppHelpers.updateFlags(this.flags | 1);
        RecomposeState action = this.state;
        ElementModifier value = this.modifier;
        LayoutStyles.render(action, value, recompose, updatedFlags);
        return NoResult.INSTANCE;
    }
}
