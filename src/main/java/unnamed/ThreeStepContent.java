/*
 * Composable body that, in mode 0, runs three restartable lambdas in order with the same composer
 * and a changed value of 6. It skips to the group end when the composer declines to execute. The
 * mode is fixed at construction, and invoke throws IllegalArgumentException for any other mode.
 */
package unnamed;

public final class ThreeStepContent implements ComposeFunction {
    public final byte mode;
    public final RestartableLambda first;
    public final RestartableLambda second;
    public final RestartableLambda third;

    public ThreeStepContent(RestartableLambda lambdaA, RestartableLambda lambdaB, RestartableLambda lambdaC, byte mode) {
        this.mode = mode;
        this.first = lambdaA;
        this.second = lambdaB;
        this.third = lambdaC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // shouldExecute receives bit 0 of the changed value and whether its low two bits
                // differ from 2; a changed value of 2 passes 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    this.first.invoke(composer, 6);
                    this.second.invoke(composer, 6);
                    this.third.invoke(composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // The other modes' container (Registry.render, which exists nowhere yet) waits in
                // ThreeStepContentRest; nothing creates those modes.
                throw new IllegalArgumentException("No ThreeStepContent body for mode " + mode);
        }

    }
}
