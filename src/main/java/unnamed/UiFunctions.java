/*
 * Holds one composable lambda, created once when the class loads, that draws a 24-unit package
 * icon in the theme's accent colour, so every pack row refers to the same instance.
 */
package unnamed;

/**
 * The packs screen's fixed lambdas (LanguageListContent): the icon at the head of a pack's row.
 */
public final class UiFunctions {
    private UiFunctions() {
    }

    public static final RestartableLambda itemIcon = ComposableLambdas.composableLambdaInstance(-1766331585, false,
            (ComposeFunction) (c, ch) -> {
                Composer composer = (Composer) c;
                // The bits in ch are the changed flags: with ch = 2, (2 & 3) == 2 makes the second
                // argument false.
                if (composer.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                    Colors colors = (Colors) composer.consume(ThemeLocals.colors);
                    PageUiKt.Icon(ToolIcon.Package, colors.accent, Sizes.size(Fill.INSTANCE, 24.0F), composer, 0);
                } else {
                    // When the body is not run, the icon emitted on the last pass is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });
}
