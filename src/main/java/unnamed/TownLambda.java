package unnamed;

/**
 * The goal form's fixed lambdas (TownPanelContent): the key of a goal kind in its grid (the kind
 * itself) and the leading icon of a town in the town list.
 */
public final class TownLambda {
    private TownLambda() {
    }

    public static final Command gridLabel = kind -> kind;

    public static final RestartableLambda leading = ComposableLambdas.composableLambdaInstance(-1202557330, false,
            (ComposeFunction) (c, ch) -> {
                Composer composer = (Composer) c;
                if (composer.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                    Colors colors = (Colors) composer.consume(ThemeLocals.colors);
                    PageUiKt.Icon(ToolIcon.Home, colors.accent, Sizes.size(Fill.INSTANCE, 24.0F), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });
}
