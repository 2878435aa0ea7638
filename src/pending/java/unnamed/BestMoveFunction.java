/*
 * Adapts BoardUtils2.selectBest to a two-argument compose function. The scope must be a DrawScope
 * and the value a Float, or the casts throw. The stored rules array is passed through on every
 * call.
 */
package unnamed;

/**
 * kind 0 calls selectBest with false, any other kind with true; the float result is boxed.
 */
public final class BestMoveFunction implements ComposeFunction {
    public final byte kind;
    public final KeyObject[] context;

    /**
     * The array is stored by reference, so later changes to it reach selectBest.
     */
    public BestMoveFunction(KeyObject[] rules, byte kind) {
        this.kind = kind;
        this.context = rules;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        byte kind = this.kind;
        KeyObject[] context = this.context;

        switch (kind) {
            case 0:
                return Float.valueOf(
                    BoardUtils2.selectBest((DrawScope) scope, false, context, ((Float) value).floatValue())
                );
            default:
                return Float.valueOf(
                    BoardUtils2.selectBest((DrawScope) scope, true, context, ((Float) value).floatValue())
                );
        }
    }
}
