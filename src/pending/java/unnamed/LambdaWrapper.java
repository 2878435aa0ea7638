/*
 * Adapts a ComposeFunction to a three-argument lambda whose behaviour depends on mode. Mode 0
 * takes a scope, a composer and change flags, and calls render with EmptyModifier. Every other
 * mode calls invoke(composer, 0). Both paths call skipToGroupEnd when shouldExecute returns false.
 */
package unnamed;

public final class LambdaWrapper implements ThreeArgFunction {
    public final byte mode;
    public final ComposeFunction composer;

    public LambdaWrapper(ComposeFunction content, byte mode) {
        this.mode = mode;
        this.composer = content;
    }

    @Override
    public final Object invoke(Object animatedState, Object animatedState2, Object value) {
        Unit unit = Unit.INSTANCE;
        ComposeFunction content = this.composer;
        switch (mode) {
            case 0:
                ItemScope schemeBox = (ItemScope) animatedState;
                Composer composer = (Composer) animatedState2;
                int changed = ((Integer) value).intValue();
                schemeBox.getClass();

                // When bits 2 and 4 (mask 6) are both clear, the composer is asked about the
                // scope, giving 4 if it changed and 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(schemeBox) ? 4 : 2;
                }
                // For example, changed 18 makes the second argument false, while changed 20 makes
                // it true.
                if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    composer.skipToGroupEnd();

                } else {
                    // Keeps the scope bits (changed & 14) and ORs in 432.
                    content.render(schemeBox, EmptyModifier.INSTANCE, composer, Integer.valueOf((changed & 14) | 432));

                }
                return unit;
            default:
                BoxContentScope unaryParam = (BoxContentScope) animatedState;
                Composer composer2 = (Composer) animatedState2;
                int changedFlag = ((Integer) value).intValue();
                unaryParam.getClass();
                // Same check with mask 17 against 16; the default path never asks the composer
                // about the scope.
                if (!composer2.shouldExecute(changedFlag & 1, (changedFlag & 17) != 16)) {
                    composer2.skipToGroupEnd();

                } else {
                    content.invoke(composer2, 0);

                }
                return unit;
        }

    }
}
