package unnamed;

import java.util.Set;

/**
 * ComposeUtils3's flags dialog (the campaign overlay KeyPanels shows), moved out of ComposeUtils3Rest
 * unchanged: it is live (Localizer -> KeyPanels), while the rest of ComposeUtils3Rest is not. It waits
 * on ThemeStyles' flags labels and PanelContent's dialog-body constructor; once those exist it can
 * go back into ComposeUtils3, where its restart block (ComposeLambdaImpl2 kind 2) calls it.
 */
public abstract class ComposeUtils3Flags extends ComposeUtils3 {

    public static final void SelectableFlags(Set set, String str, ThreeArgFunction contentFn3, ContentSlot3 contentSlot3, Composer composer, int changed) {
        set.getClass();
        contentFn3.getClass();
        contentSlot3.getClass();
        composer.startRestartGroup(694079132);
        // Each compared parameter adds 4, 32 or 256 when it changed and 2, 16 or 128 when it did
        // not. The caller's flags are ORed in.
        int dirty = (composer.changed(set) ? 4 : 2) | changed | (composer.changed(str) ? 32 : 16) | (composer.changed(contentFn3) ? 256 : 128);
        // Skips only when bit 0 is clear and bits 2, 16, 128 and 1024 are all set, which means
        // none of the tracked inputs changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.LOCAL_COLORS);
            String primaryLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsPrimaryLabel.getValue(), composer);
            String tertiaryLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsTertiaryLabel.getValue(), composer);
            String secondaryLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsSecondaryLabel.getValue(), composer);
            String title = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsDialogTitle.getValue(), composer);
            // The three labels, the theme colors, the set, the text and the callback all go into
            // PanelContent, which is wrapped in a keyed lambda and used as the dialog body.
            UiComponents.showOptionDialog(title, contentSlot3, Series.Flag, 0.0f, false, null, null, null, CostTable.keyedLambda(120457185, new PanelContent(str, themeColors, set, primaryLabel, secondaryLabel, tertiaryLabel, contentFn3), composer), composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps every argument and the caller's original changed flags, not
            // the computed dirty value.
            scopeUpdate.block = new ComposeLambdaImpl2((byte) 2, changed, set, str, contentFn3, contentSlot3);
        }
    }
}
