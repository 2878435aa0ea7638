package unnamed;

/**
 * The new-game screen's layout (CityUiSections.ScreenLayout's card content), given the room the
 * card has. Wide (at least CityUiSections.gridEndX): a column of heading, map preview and seed
 * beside the settings, which take the rest of the width; the bottom bar below both keeps its back
 * button as wide as that column, so start sits under the settings. Narrow: heading, preview, seed
 * and settings scroll in one column above a bar whose buttons share its width.
 */
public final class LayoutLambda2 implements ThreeArgFunction {
    public final RestartableLambda heading;
    public final RestartableLambda preview;
    public final RestartableLambda bar;
    public final RestartableLambda seed;
    public final RestartableLambda settings;

    public LayoutLambda2(RestartableLambda heading, RestartableLambda preview, RestartableLambda bar, RestartableLambda seed,
            RestartableLambda settings) {
        this.heading = heading;
        this.preview = preview;
        this.bar = bar;
        this.seed = seed;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        float maxWidth = scope.maxWidth();
        Identity none = Identity.DEFAULT;
        FormRows.openColumn(composer, ModifierSizes.fillMaxSize, 16f);
        if (maxWidth >= CityUiSections.gridEndX) {
            composer.startReplaceableGroup(-1524381716);
            float side = maxWidth >= CityUiSections.gridWideX ? CityUiSections.gridMidX : CityUiSections.gridStartX;
            FormRows.openRow(composer, Sizes.fillMaxWidth(new WeightModifier(1f, true), 1f), UiScreensKt.xSmallPadding, LocalKeys.rowTop);
            FormRows.openColumn(composer, ArrayUtilsKt.verticalScroll(Sizes.width(none, side), ArrayUtilsKt.rememberScrollState(composer), true), 10f);
            parts(composer, side);
            composer.end(true);
            FormRows.openColumn(composer, ArrayUtilsKt.verticalScroll(new WeightModifier(1f, true), ArrayUtilsKt.rememberScrollState(composer), true),
                    10f);
            // Rows of pairs and six regions only where the settings get the wide side's room; beside the narrower
            // preview (440 of under 1100) they have about 300 dp, one setting a row.
            this.settings.invoke(Boolean.valueOf(maxWidth >= CityUiSections.gridWideX), composer, 0);
            composer.end(true);
            composer.end(true);
            this.bar.invoke(new DpValue(side), composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceableGroup(-1524174581);
            FormRows.openColumn(composer, ArrayUtilsKt.verticalScroll(Sizes.fillMaxWidth(new WeightModifier(1f, true), 1f),
                    ArrayUtilsKt.rememberScrollState(composer), true), 10f);
            parts(composer, Math.min(maxWidth, CityUiSections.gridStartX));
            this.settings.invoke(Boolean.FALSE, composer, 0);
            composer.end(true);
            this.bar.invoke(null, composer, 0);
            composer.end(false);
        }
        composer.end(true);
        return UnitValue.INSTANCE;
    }

    /** Heading, the square map preview of the given side, and the seed. */
    private void parts(Composer composer, float side) {
        this.heading.invoke(composer, 0);
        this.preview.invoke(Sizes.size(Identity.DEFAULT, side, side), composer, 0);
        this.seed.invoke(composer, 0);
    }
}
