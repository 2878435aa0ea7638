/*
 * Composes report sections inside a VectorScaler scope, each drawn by
 * DurationFormatKt.renderSection with an icon from BoardHelpers.children, a text from $groups and
 * a remembered click callback. In opaque mode it draws two fixed sections whose selected flags
 * come from $visible, one inverted; otherwise it walks indices 0 to 2 and draws either only index
 * 2 or the indices $crossfadeEnabled unlocks plus the current one from $activeId. Every drawing
 * path opens and closes replace groups in matching pairs.
 */
package unnamed;

import java.util.List;

public final class ReportSectionsContent implements ContentFn3 {

    public final boolean $isOpaque;
    public final List $groups;
    public final boolean $animationSpec;
    public final int $crossfadeEnabled;
    public final StateHolder $visible;
    public final Value $activeId;

    public ReportSectionsContent(
            boolean $isOpaque,
            List $groups,
            boolean $animationSpec,
            int $crossfadeEnabled,
            StateHolder $visible,
            Value $activeId) {
        this.$isOpaque = $isOpaque;
        this.$groups = $groups;
        this.$animationSpec = $animationSpec;
        this.$crossfadeEnabled = $crossfadeEnabled;
        this.$visible = $visible;
        this.$activeId = $activeId;
    }

    @Override
    public final Object invoke(Object scopeArg, Object $composer, Object $changed) {
        VectorScaler scope = (VectorScaler) scopeArg;
        Composer composer = (Composer) $composer;
        int n = (Integer) $changed;
        List icons = BoardHelpers.children;
        scope.getClass();
        // When the bits under mask 6 of the incoming flags are both clear, the scope's state is
        // unknown, so the composer is asked: 4 if the scope changed, 2 if not.
        int changed = (n & 6) == 0 ? n | (composer.changed(scope) ? 4 : 2) : n;
        // Runs the body unless composer.shouldExecute declines, given bit 1 and whether the bits
        // under mask 19 differ from 18; when it declines, the whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            boolean active = this.$isOpaque;
            List visible = this.$groups;
            Object empty = Composer.EMPTY;
            Object fallback = "";
            if (active) {
                composer.startReplaceGroup(-1679212320);
                // Opaque mode reads icon index 2 without a bounds check, so BoardHelpers.children
                // must hold at least three entries; the text falls back to an empty string when
                // $groups is shorter.
                Series targetMedia = (Series) icons.get(2);
                String host = (String) (2 < visible.size() ? visible.get(2) : fallback);
                StateHolder snapshot = this.$visible;
                // The first section shows the inverse of $visible and the tunnel section shows it
                // as is, so exactly one of them is marked selected.
                boolean flip = !(Boolean) snapshot.getValue();
                Object lineBreak = composer.rememberedValue();
                if (lineBreak == empty) {
                    lineBreak = new StateCallback(snapshot, (byte) 29);
                    composer.updateRememberedValue(lineBreak);
                }
                ContentSlot3 footer = (ContentSlot3) lineBreak;
                // Keeps only the scope's change bits, mask 14, to pass to each renderSection call
                // combined with fixed flags.
                int rowCount = changed & 14;
                DurationFormatKt.renderSection(
                        scope,
                        targetMedia,
                        host,
                        flip,
                        footer,
                        composer,
                        rowCount | 24576);
                String tokenLabel = ComposerUtil.resolveString(
                        (StringResourceEntry) ThemeStyles.tunnelLabel.getValue(), composer);
                boolean aligned = (Boolean) snapshot.getValue();
                Object glyph = composer.rememberedValue();
                if (glyph == empty) {
                    glyph = new ToggleAction(snapshot, (byte) 0);
                    composer.updateRememberedValue(glyph);
                }
                ContentSlot3 toggle = (ContentSlot3) glyph;
                DurationFormatKt.renderSection(
                        scope,
                        Series.Tunnel,
                        tokenLabel,
                        aligned,
                        toggle,
                        composer,
                        rowCount | 24624);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1804918559);
                // Each iteration leaves exactly one group opened and closed: a drawn unlocked
                // index closes its own group and continues past the shared end, while every other
                // path relies on that shared end.
                for (int index = 0; index < 3; index++) {
                    if (this.$animationSpec) {
                        composer.startReplaceGroup(-1678891718);
                        // With $animationSpec set, only index 2 is drawn, always marked selected;
                        // indices 0 and 1 get empty groups.
                        if (index == 2) {
                            composer.startReplaceGroup(1469863691);
                            Series selectedEntry = (Series) icons.get(index);
                            String text = (String) (index >= 0 && index < visible.size() ? visible.get(index) : "");
                            Object glyph = composer.rememberedValue();
                            if (glyph == empty) {
                                glyph = new ResetAction((byte) 12);
                                composer.updateRememberedValue(glyph);
                            }
                            DurationFormatKt.renderSection(
                                    scope,
                                    selectedEntry,
                                    text,
                                    true,
                                    (ContentSlot3) glyph,
                                    composer,
                                    changed & 14 | 27648);
                        } else {
                            composer.startReplaceGroup(-1678795680);
                        }
                        composer.end(false);
                    } else {
                        // PackedValues.limits needs at least three entries. With, say, a limit of
                        // 1 and limits[2] of 2, index 2 is drawn only while it is the current
                        // index of $activeId.
                        int minIndex = PackedValues.limits[index];
                        int limit = this.$crossfadeEnabled;
                        Value descriptor = this.$activeId;
                        if (limit >= minIndex || index == descriptor.current()) {
                            composer.startReplaceGroup(1469867816);
                            Series previewTile = (Series) icons.get(index);
                            String text = (String) (index >= 0 && index < visible.size() ? visible.get(index) : "");
                            boolean isCurrent = descriptor.current() == index;
                            // The callback captures index, so it is rebuilt whenever the index at
                            // this slot differs from the last composition, not only on first
                            // composition.
                            boolean indexChanged = composer.changed(index);
                            Object host = composer.rememberedValue();
                            if (indexChanged || host == empty) {
                                host = new ToolCallback(index, descriptor, (byte) 2);
                                composer.updateRememberedValue(host);
                            }
                            DurationFormatKt.renderSection(
                                    scope,
                                    previewTile,
                                    text,
                                    isCurrent,
                                    (ContentSlot3) host,
                                    composer,
                                    changed & 14);
                            composer.end(false);
                            continue;
                        }
                        composer.startReplaceGroup(-1678639936);
                    }
                    composer.end(false);
                }
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
