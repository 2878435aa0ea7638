package unnamed;

/**
 * The title screen's content (CityUiSections.TitledDialog, drawn by Panel inside its centred
 * column): the game's name, then the entries in the order the title takes its actions. Continue
 * shows only when there is a last save (text is its summary, shown under the entry) and is then
 * the highlighted entry; otherwise new game is.
 */
public final class UiLambda implements ComposeFunction {
    public final String text;
    public final ContentSlot3 onContinue;
    public final Colors colors;
    public final ContentSlot3 onNewGame;
    public final ContentSlot3 onLoad;
    public final ContentSlot3 onScenarios;
    public final ContentSlot3 onSettings;
    public final ContentSlot3 onPacks;
    public final ContentSlot3 onPlayers;

    public UiLambda(String text, ContentSlot3 onContinue, Colors colors, ContentSlot3 onNewGame, ContentSlot3 onLoad,
            ContentSlot3 onScenarios, ContentSlot3 onSettings, ContentSlot3 onPacks, ContentSlot3 onPlayers) {
        this.text = text;
        this.onContinue = onContinue;
        this.colors = colors;
        this.onNewGame = onNewGame;
        this.onLoad = onLoad;
        this.onScenarios = onScenarios;
        this.onSettings = onSettings;
        this.onPacks = onPacks;
        this.onPlayers = onPlayers;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Colors colors = this.colors;
        // Given: modifier, color, fontWeight, overflow (ellipsis), maxLines and style (TextKt's
        // default bits for the rest).
        TextKt.Text(entry(TitleStrings.appName, composer), Fill.INSTANCE, colors.titleColor, 0L, null, FontWeight.Bold, null,
                0L, null, 0L, 2, true, 2, 1, null, TypographyDefaults.headlineLarge, composer, 0, 0, 0x1afb8);
        boolean saved = this.text != null;
        if (saved) {
            composer.startReplaceableGroup(-1902442379);
            CommonWidgets.button(entry(TitleStrings.continueGame, composer), true, true, this.onContinue, composer, 0, 0);
            TextKt.Text(this.text, Fill.INSTANCE, colors.onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 2, true, 2, 1,
                    null, TypographyDefaults.bodyMedium, composer, 0, 0, 0x1aff8);
            composer.end(false);
        } else {
            composer.startReplaceableGroup(-1902185106);
            composer.end(false);
        }
        CommonWidgets.button(entry(TitleStrings.newGame, composer), true, !saved, this.onNewGame, composer, 0, 0);
        CommonWidgets.button(entry(TitleStrings.load, composer), true, false, this.onLoad, composer, 0, 0);
        CommonWidgets.button(entry(TitleStrings.scenarios, composer), true, false, this.onScenarios, composer, 0, 0);
        CommonWidgets.button(entry(TitleStrings.settings, composer), true, false, this.onSettings, composer, 0, 0);
        CommonWidgets.button(entry(TitleStrings.packs, composer), true, false, this.onPacks, composer, 0, 0);
        CommonWidgets.button(entry(TitleStrings.multiplayer, composer), true, false, this.onPlayers, composer, 0, 0);
        return UnitValue.INSTANCE;
    }

    // The holders' values are string resources of several entry classes (app_name's is a plain
    // StringResource), all resolved by key and items.
    private static String entry(TokenRef key, Composer composer) {
        return ComposeUiUtils.resolveStringResource((NamedSetBase) key.getValue(), composer);
    }
}
