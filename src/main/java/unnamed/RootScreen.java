package unnamed;

/**
 * The root of what MainActivity shows: the settings root (Localizer.showSettings), which reads the
 * settings and under their language draws the place screen with its phases (title, new game,
 * playing), the title's sub-screens and the in-game overlays. content is the lambda MainActivity
 * sets on its ComposeView through DirectionTables.content; it is made once, outside any
 * composition.
 */
public final class RootScreen implements ComposeFunction {
    public static final RestartableLambda content = ComposableLambdas.composableLambdaInstance(-1369471932, false,
            new RootScreen());

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Localizer.showSettings(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
