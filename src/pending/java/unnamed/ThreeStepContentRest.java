package unnamed;

/**
 * The first commit's ThreeStepContent body for modes other than 0, which nothing creates: it
 * needs Registry.render (a fill container), which exists nowhere yet. It stays here unchanged and
 * moves back once that exists.
 */
public final class ThreeStepContentRest {
    public final byte mode;
    public final RestartableLambda first;
    public final RestartableLambda second;
    public final RestartableLambda third;

    public ThreeStepContentRest(ThreeStepContent content) {
        this.mode = content.mode;
        this.first = content.first;
        this.second = content.second;
        this.third = content.third;
    }

    public Object invoke(Composer composer, int intValue) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The same three lambdas are handed to a ComposeLambda tagged 4, which becomes
                    // the container's content.
                    Registry.render(Sizes.fillFraction(Fill.DEFAULT, 1.0f), null, ComposableLambdas.composableLambda(-1807153422, new ComposeLambda(this.first, this.second, this.third, (byte) 4), composer), composer, 3078, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
