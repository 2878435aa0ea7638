/*
 * CompositionLambda's kind 1 and its default branch (kinds other than 0; only kind 0 is made, by
 * MenuSetSection), moved here unchanged with the fields as parameters so CompositionLambda can
 * build. They call UiScreensKt.flagScreen and moneyScreen, which wait in UiScreensKtRest (their
 * own restart block there is ContentWrapper). They move back with those screens.
 */
package unnamed;

final class CompositionLambdaRest {
    private CompositionLambdaRest() {
    }

    static Object invoke(byte kind, WorldMap scope, ComposeFunction content, ContentSlot3 effect, Composer composer) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 1:
                UiScreensKt.flagScreen(scope, content, effect, composer, cw0.K(433));
                return unit;
            default:
                UiScreensKt.moneyScreen(scope, content, effect, composer, cw0.K(433));
                return unit;
        }
    }
}
