/*
 * A composable body over two stored lambdas, dispatched on kind. Kind 1, which the first
 * constructor always sets, hands both lambdas to PageUiKt.TwoPaneLayout. Any other kind runs the
 * two lambdas back to back in the current group, first then second.
 */
package unnamed;

public final class PairDrawFunction implements ComposeFunction {
    public final byte kind;
    public final RestartableLambda first;
    public final RestartableLambda second;

    public PairDrawFunction(RestartableLambda first, RestartableLambda second, int i) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 1: {
                Composer composer = (Composer) p0;
                PageUiKt.TwoPaneLayout(this.first, this.second, composer, ComposerUtil.rememberKey(55));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int i = (Integer) p1;
                // When shouldExecute declines, skipToGroupEnd keeps the previous output. For
                // example, p1 = 2 gives i & 1 = 0, and (i & 3) != 2 is false.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    this.first.invoke(composer, 6);
                    this.second.invoke(composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PairDrawFunction(RestartableLambda first, RestartableLambda second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
