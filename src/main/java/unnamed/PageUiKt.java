package unnamed;

import java.util.List;

/**
 * The page screens' kit: labelled values, progress bars, chips, cards and a two-pane layout, made
 * of the build's layout nodes, text and modifiers. Colours come from the theme (ThemeLocals), icons
 * are drawn by IconPainter2 on its 24-unit grid.
 *
 * Each composable is restartable: an argument's slot in the changed flags is 3 bits wide (slot i
 * at bit 3i + 1), 2 meaning unchanged, 4 changed and 6 static; a set bit i of defaults means
 * argument i was left out and takes its default.
 */
public abstract class PageUiKt {
    private static final SpacedArrangement GAP2 = Arrangements.spacedBy(2.0F);
    private static final SpacedArrangement GAP4 = Arrangements.spacedBy(4.0F);
    private static final SpacedArrangement GAP6 = Arrangements.spacedBy(6.0F);
    private static final SpacedArrangement GAP8 = Arrangements.spacedBy(8.0F);
    private static final SpacedArrangement GAP12 = Arrangements.spacedBy(12.0F);
    private static final MeasurePolicy TOP_START = BoxPolicy.of(Colors.topStart, false);
    private static final MeasurePolicy CENTER = BoxPolicy.of(Colors.center, false);

    /** The tile cache of the map being shown, provided around the map's content; null outside it. */
    public static final CompositionLocal local = new CompositionLocal(() -> null);

    /**
     * A title and its value on one full-width row, with an optional leading icon. The value takes
     * tint when given, else the text colour; the icon takes tint too, else the dim text colour.
     * Defaults: icon null (bit 4), tint null (bit 8), modifier none (bit 16).
     */
    public static final void TitledValue(final String title, final String value, final ToolIcon icon, final Color2 tint,
            final Modifier modifier, Composer composer, final int changed, final int defaults) {
        composer = composer.startRestartGroup(-1186420143);
        int dirty = slot(changed, changed, 0, false, title, composer);
        dirty = slot(dirty, changed, 1, false, value, composer);
        dirty = slot(dirty, changed, 2, (defaults & 4) != 0, icon, composer);
        dirty = slot(dirty, changed, 3, (defaults & 8) != 0, tint, composer);
        dirty = slot(dirty, changed, 4, (defaults & 16) != 0, modifier, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 5))) {
            ToolIcon iconValue = (defaults & 4) != 0 ? null : icon;
            Color2 tintValue = (defaults & 8) != 0 ? null : tint;
            Modifier modifierValue = (defaults & 16) != 0 ? Fill.INSTANCE : modifier;
            final ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            RowMeasurePolicy policy = Layouts.rowPolicy(GAP8, Colors.centerVertically, composer, 0);
            final Composer c = composer;
            node(policy, Paddings.padding(Sizes.fillMaxWidth(modifierValue, 1.0F), 0.0F, 4.0F), composer, () -> {
                c.startReplaceGroup(-1186419021);
                if (iconValue != null) {
                    icon(iconValue, tintValue != null ? tintValue.value : colors.textDim, 18.0F, c);
                }
                c.end(false);
                text(title, LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), colors.textDim, Fonts.body, 1, c);
                text(value, Fill.INSTANCE, tintValue != null ? tintValue.value : colors.text, Fonts.value, 1, c);
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScheduledActionCallback(title, value, icon, tint, modifier, changed, defaults);
        }
    }

    /** TitledValue under the names the fleet and settings screens call it by. */
    public static final void InfoRow(String title, String value, ToolIcon icon, Color2 tint, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitledValue(title, value, icon, tint, modifier, composer, changed, defaults);
    }

    public static final void infoRow(String title, String value, ToolIcon icon, Color2 tint, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitledValue(title, value, icon, tint, modifier, composer, changed, defaults);
    }

    /**
     * A 6 dp bar filled to fraction (kept within 0..1) of its width in color, the accent when none
     * is given, over the chrome edge colour. Defaults: modifier none (bit 2), color null (bit 4).
     */
    public static final void ProgressBar(final float fraction, final Modifier modifier, final Color2 color, Composer composer,
            final int changed, final int defaults) {
        composer = composer.startRestartGroup(1408524715);
        int dirty = slot(changed, changed, 0, false, Float.valueOf(fraction), composer);
        dirty = slot(dirty, changed, 1, (defaults & 2) != 0, modifier, composer);
        dirty = slot(dirty, changed, 2, (defaults & 4) != 0, color, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 3))) {
            Modifier modifierValue = (defaults & 2) != 0 ? Fill.INSTANCE : modifier;
            Color2 colorValue = (defaults & 4) != 0 ? null : color;
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            Modifier track = Backgrounds.background(Clipping.clip(Sizes.height(Sizes.fillMaxWidth(modifierValue, 1.0F), 6.0F),
                    ct1.a(3.0F)), colors.chromeEdge);
            // NaN (0/0 from an empty total) draws an empty bar.
            float filled = fraction > 0.0F ? Math.min(fraction, 1.0F) : 0.0F;
            final Modifier bar = Backgrounds.background(Sizes.fillMaxHeight(Sizes.fillMaxWidth(Fill.INSTANCE, filled), 1.0F),
                    colorValue != null ? colorValue.value : colors.accent);
            final Composer c = composer;
            node(TOP_START, track, composer, () -> Boxes.box(bar, c, 0));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionWrapper(fraction, modifier, color, changed, defaults);
        }
    }

    /**
     * A label row (optional icon, label, value text at the end) over a ProgressBar of fraction.
     * Defaults: text null (bit 4), icon null (bit 8), color null (bit 16).
     */
    public static final void LabeledProgressBar(final String label, final float fraction, final String text, final ToolIcon icon,
            final Color2 color, Composer composer, final int changed, final int defaults) {
        composer = composer.startRestartGroup(-1759146560);
        int dirty = slot(changed, changed, 0, false, label, composer);
        dirty = slot(dirty, changed, 1, false, Float.valueOf(fraction), composer);
        dirty = slot(dirty, changed, 2, (defaults & 4) != 0, text, composer);
        dirty = slot(dirty, changed, 3, (defaults & 8) != 0, icon, composer);
        dirty = slot(dirty, changed, 4, (defaults & 16) != 0, color, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 5))) {
            final String textValue = (defaults & 4) != 0 ? null : text;
            final ToolIcon iconValue = (defaults & 8) != 0 ? null : icon;
            final Color2 colorValue = (defaults & 16) != 0 ? null : color;
            final ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            ColumnMeasurePolicy policy = Columns.columnMeasurePolicy(GAP4, Colors.start, composer, 0);
            final Composer c = composer;
            node(policy, Paddings.padding(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), 0.0F, 4.0F), composer, () -> {
                RowMeasurePolicy rowPolicy = Layouts.rowPolicy(GAP8, Colors.centerVertically, c, 0);
                node(rowPolicy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), c, () -> {
                    c.startReplaceGroup(-1759145412);
                    if (iconValue != null) {
                        icon(iconValue, colorValue != null ? colorValue.value : colors.textDim, 16.0F, c);
                    }
                    c.end(false);
                    text(label, LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), colors.text, Fonts.body, 1, c);
                    c.startReplaceGroup(-1759144874);
                    if (textValue != null) {
                        text(textValue, Fill.INSTANCE, colors.textDim, Fonts.bodySmall, 1, c);
                    }
                    c.end(false);
                });
                ProgressBar(fraction, Fill.INSTANCE, colorValue, c, 0, 0);
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeferredCall(label, fraction, text, icon, color, changed, defaults);
        }
    }

    /**
     * A cargo kind's row (the stop page's ratings): the kind's name and what waits (or the
     * placeholder for a kind known only from the vehicles calling) over a bar of fraction, in
     * color. Defaults: icon null (bit 16), color null (bit 32).
     */
    public static final void ProgressLabel(int kind, String value, Float fraction, String placeholder, ToolIcon icon, Color2 color,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1759146561);
        List cargoes = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        String label = kind < cargoes.size() ? (String) cargoes.get(kind) : String.valueOf(kind);
        LabeledProgressBar(label, fraction.floatValue(), placeholder != null ? placeholder : value, (defaults & 16) != 0 ? null : icon,
                (defaults & 32) != 0 ? null : color, composer, 0, 0);
        composer.end(false);
    }

    /**
     * The items in lines of columns (0 or 1: one a line), each drawn by content (item, composer,
     * changed), the lines one under another.
     */
    public static final void ColumnsGrid(List items, int columns, RestartableLambda content, Composer composer, int changed) {
        composer.startReplaceGroup(-1759146562);
        int perLine = Math.max(1, columns);
        for (int start = 0; start < items.size(); start += perLine) {
            List line = items.subList(start, Math.min(items.size(), start + perLine));
            composer.startMovableGroup(-1759146563, Integer.valueOf(start));
            if (perLine == 1) {
                content.invoke(line.get(0), composer, 0);
            } else {
                final Composer c = composer;
                node(Layouts.rowPolicy(GAP8, Colors.centerVertically, c, 0), Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), c, () -> {
                    for (Object item : line) {
                        content.invoke(item, c, 0);
                    }
                });
            }
            composer.end(false);
        }
        composer.end(false);
    }

    /**
     * A toggle chip: the accent when selected, the button colour otherwise, at least 48 dp wide;
     * a tap hands onToggle the opposite of selected. Defaults: modifier none (bit 4).
     */
    public static final void ActionChip(final String text, final boolean selected, final Modifier modifier, final Command onToggle,
            Composer composer, final int changed, final int defaults) {
        composer = composer.startRestartGroup(-1488258906);
        int dirty = slot(changed, changed, 0, false, text, composer);
        dirty = slot(dirty, changed, 1, false, Boolean.valueOf(selected), composer);
        dirty = slot(dirty, changed, 2, (defaults & 4) != 0, modifier, composer);
        dirty = slot(dirty, changed, 3, false, onToggle, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 4))) {
            Modifier modifierValue = (defaults & 4) != 0 ? Fill.INSTANCE : modifier;
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            boolean inputsChanged = composer.changed(selected) | composer.changed(onToggle);
            Object onClick = composer.rememberedValue();
            if (inputsChanged || onClick == Composer.EMPTY) {
                onClick = (ContentSlot3) () -> onToggle.invoke(Boolean.valueOf(!selected));
                composer.updateRememberedValue(onClick);
            }
            Modifier chip = Paddings.padding(Sizes.widthIn(InteractionElement.clickable(Backgrounds.background(
                    Clipping.clip(modifierValue, ct1.a(8.0F)), selected ? colors.accent : colors.button), true, null, new Role(2),
                    (ContentSlot3) onClick, 2), 48.0F, 0.0F, 2), 10.0F, 6.0F);
            final long textColor = selected ? colors.onAccent : colors.text;
            final Composer c = composer;
            node(CENTER, chip, composer, () -> text(text, Fill.INSTANCE, textColor, Fonts.chip, 2, c));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StepAction(text, selected, modifier, onToggle, changed, defaults);
        }
    }

    /**
     * A card headed by icon, title and subtitle, with content below. A disabled card is drawn dim
     * and takes no taps; onClick, when given, makes the whole card tappable. The icon takes tint,
     * else the accent. Defaults: subtitle null (bit 4), onClick null (bit 8), enabled true (bit 16),
     * tint null (bit 32), content none (bit 64).
     */
    public static final void PageTitleCard(final ToolIcon icon, final String title, final String subtitle, final ContentSlot3 onClick,
            final boolean enabled, final Color2 tint, final ComposeFunction content, Composer composer, final int changed,
            final int defaults) {
        composer = composer.startRestartGroup(-1738816373);
        int dirty = slot(changed, changed, 0, false, icon, composer);
        dirty = slot(dirty, changed, 1, false, title, composer);
        dirty = slot(dirty, changed, 2, (defaults & 4) != 0, subtitle, composer);
        dirty = slot(dirty, changed, 3, (defaults & 8) != 0, onClick, composer);
        dirty = slot(dirty, changed, 4, (defaults & 16) != 0, Boolean.valueOf(enabled), composer);
        dirty = slot(dirty, changed, 5, (defaults & 32) != 0, tint, composer);
        dirty = slot(dirty, changed, 6, (defaults & 64) != 0, content, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 7))) {
            final String subtitleValue = (defaults & 4) != 0 ? null : subtitle;
            ContentSlot3 onClickValue = (defaults & 8) != 0 ? null : onClick;
            final boolean enabledValue = (defaults & 16) != 0 || enabled;
            Color2 tintValue = (defaults & 32) != 0 ? null : tint;
            final ComposeFunction contentValue = (defaults & 64) != 0 ? null : content;
            final ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            Modifier card = Backgrounds.background(Clipping.clip(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), ct1.a(8.0F)), colors.chrome);
            if (onClickValue != null) {
                card = InteractionElement.clickable(card, enabledValue, null, null, onClickValue, 4);
            }
            final long iconColor = !enabledValue ? colors.textDim : tintValue != null ? tintValue.value : colors.accent;
            ColumnMeasurePolicy policy = Columns.columnMeasurePolicy(GAP6, Colors.start, composer, 0);
            final Composer c = composer;
            node(policy, Paddings.padded(card, 10.0F), composer, () -> {
                RowMeasurePolicy rowPolicy = Layouts.rowPolicy(GAP8, Colors.centerVertically, c, 0);
                node(rowPolicy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), c, () -> {
                    icon(icon, iconColor, 20.0F, c);
                    ColumnMeasurePolicy titlePolicy = Columns.columnMeasurePolicy(GAP4, Colors.start, c, 0);
                    node(titlePolicy, LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), c, () -> {
                        text(title, Fill.INSTANCE, enabledValue ? colors.text : colors.textDim, Fonts.rowTitle, 2, c);
                        c.startReplaceGroup(-1738815121);
                        if (subtitleValue != null) {
                            text(subtitleValue, Fill.INSTANCE, colors.textDim, Fonts.rowSubtitle, 2, c);
                        }
                        c.end(false);
                    });
                });
                c.startReplaceGroup(-1738814520);
                if (contentValue != null) {
                    contentValue.invoke(c, Integer.valueOf(0));
                }
                c.end(false);
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeferredAction2(icon, title, subtitle, onClick, enabled, tint, content, changed, defaults);
        }
    }

    /**
     * A card whose title row, tapped, calls onToggle; content shows below it only while expanded.
     * The chevron at the row's end points up when expanded and down when collapsed.
     */
    public static final void ExpandableCard(final String title, final boolean expanded, final ow content, final ContentSlot3 onToggle,
            Composer composer, final int changed) {
        composer = composer.startRestartGroup(1969407302);
        int dirty = slot(changed, changed, 0, false, title, composer);
        dirty = slot(dirty, changed, 1, false, Boolean.valueOf(expanded), composer);
        dirty = slot(dirty, changed, 2, false, content, composer);
        dirty = slot(dirty, changed, 3, false, onToggle, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 4))) {
            final ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            ColumnMeasurePolicy policy = Columns.columnMeasurePolicy(GAP4, Colors.start, composer, 0);
            final Composer c = composer;
            Modifier card = Backgrounds.background(Clipping.clip(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), ct1.a(8.0F)), colors.chrome);
            node(policy, card, composer, () -> {
                RowMeasurePolicy rowPolicy = Layouts.rowPolicy(GAP8, Colors.centerVertically, c, 0);
                Modifier header = Paddings.padded(InteractionElement.clickable(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), true, null,
                        new Role(0), onToggle, 2), 10.0F);
                node(rowPolicy, header, c, () -> {
                    text(title, LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), colors.text, Fonts.sectionHeader, 2, c);
                    icon(expanded ? ToolIcon.Up : ToolIcon.Down, colors.textDim, 16.0F, c);
                });
                c.startReplaceGroup(1969408514);
                if (expanded) {
                    node(TOP_START, Paddings.pad(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), 10.0F, 0.0F, 10.0F, 10.0F, 0), c,
                            () -> content.f(c, 0));
                }
                c.end(false);
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                ExpandableCard(title, expanded, content, onToggle, (Composer) nextComposer, changed | 1);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** A full-width 1 dp line in color. Defaults: modifier none (bit 2). */
    public static final void SeparatorLine(final long color, final Modifier modifier, Composer composer, final int changed,
            final int defaults) {
        composer = composer.startRestartGroup(-354925161);
        int dirty = slot(changed, changed, 0, false, Long.valueOf(color), composer);
        dirty = slot(dirty, changed, 1, (defaults & 2) != 0, modifier, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 2))) {
            Modifier modifierValue = (defaults & 2) != 0 ? Fill.INSTANCE : modifier;
            Boxes.box(Backgrounds.background(Sizes.height(Sizes.fillMaxWidth(modifierValue, 1.0F), 1.0F), color), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                SeparatorLine(color, modifier, (Composer) nextComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * The options as chips, columns to a row (3 when left out, defaults bit 8), each named by
     * label; the one equal to selected is marked, and a tap hands its option to onSelect.
     */
    public static final void TagGrid(final List options, final Object selected, final Command label, final int columns,
            final Command onSelect, Composer composer, final int changed, final int defaults) {
        composer = composer.startRestartGroup(-1925381806);
        int dirty = slot(changed, changed, 0, false, options, composer);
        dirty = slot(dirty, changed, 1, false, selected, composer);
        dirty = slot(dirty, changed, 2, false, label, composer);
        dirty = slot(dirty, changed, 3, (defaults & 8) != 0, Integer.valueOf(columns), composer);
        dirty = slot(dirty, changed, 4, false, onSelect, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 5))) {
            final int perRow = (defaults & 8) != 0 ? 3 : Math.max(1, columns);
            ColumnMeasurePolicy policy = Columns.columnMeasurePolicy(GAP6, Colors.start, composer, 0);
            final Composer c = composer;
            node(policy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), composer, () -> {
                for (int first = 0; first < options.size(); first += perRow) {
                    final int rowStart = first;
                    c.startReplaceGroup(rowStart);
                    RowMeasurePolicy rowPolicy = Layouts.rowPolicy(GAP6, Colors.centerVertically, c, 0);
                    node(rowPolicy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), c, () -> {
                        for (int i = rowStart; i < rowStart + perRow; i++) {
                            Modifier cell = LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F);
                            // A short last row keeps its cells the width of the full rows'.
                            if (i >= options.size()) {
                                Boxes.spacer(cell, c, 0);
                                continue;
                            }
                            final Object option = options.get(i);
                            boolean optionChanged = c.changed(option) | c.changed(onSelect);
                            Object onToggle = c.rememberedValue();
                            if (optionChanged || onToggle == Composer.EMPTY) {
                                onToggle = (Command) ignored -> onSelect.invoke(option);
                                c.updateRememberedValue(onToggle);
                            }
                            ActionChip(String.valueOf(label.invoke(option)), option.equals(selected), cell, (Command) onToggle, c, 0, 0);
                        }
                    });
                    c.end(false);
                }
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                TagGrid(options, selected, label, columns, onSelect, (Composer) nextComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** TagGrid under the name the settlement panel calls it by. */
    public static final void renderIndexSelector(List options, Object selected, Command label, int columns, Command onSelect,
            Composer composer, int changed, int defaults) {
        TagGrid(options, selected, label, columns, onSelect, composer, changed, defaults);
    }

    /**
     * Two panes side by side sharing the width equally; each pane gets its share as the modifier
     * it composes with.
     */
    public static final void TwoPaneLayout(final RestartableLambda first, final RestartableLambda second, Composer composer,
            final int changed) {
        composer = composer.startRestartGroup(-1305472730);
        int dirty = slot(changed, changed, 0, false, first, composer);
        dirty = slot(dirty, changed, 1, false, second, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 2))) {
            RowMeasurePolicy policy = Layouts.rowPolicy(GAP12, Colors.verticalTop, composer, 0);
            final Composer c = composer;
            node(policy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), composer, () -> {
                first.invoke(LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), c, Integer.valueOf(0));
                second.invoke(LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), c, Integer.valueOf(0));
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                TwoPaneLayout(first, second, (Composer) nextComposer, changed | 1);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * A list card: icon (content given its 40 dp square as modifier), then title over subtitle,
     * secondary text and details (at most maxLines), then price and badge; expandedContent and
     * then the trailing content show below. Selected cards take the button colour; onClick makes
     * the card tappable. Defaults (bit i for argument i): modifier 2, icon 4, badge 8, price 16,
     * subtitle 32, secondaryText 64, details 128, selected 256, onClick 512, maxLines 1024 (no limit),
     * trailing 2048, expandedContent 4096.
     */
    public static final void renderListItem(final String title, final Modifier modifier, final RestartableLambda icon,
            final RestartableLambda badge, final String price, final String subtitle, final String secondaryText, final String details,
            final boolean selected, final ContentSlot3 onClick, final int maxLines, final RestartableLambda trailing,
            final RestartableLambda expandedContent, Composer composer, final int changed, final int changed1, final int defaults) {
        composer = composer.startRestartGroup(-1117513297);
        Object[] args = {title, modifier, icon, badge, price, subtitle, secondaryText, details, Boolean.valueOf(selected), onClick};
        int dirty = changed;
        for (int i = 0; i < args.length; i++) {
            dirty = slot(dirty, changed, i, (defaults & 1 << i) != 0, args[i], composer);
        }
        int dirty1 = slot(changed1, changed1, 0, (defaults & 1024) != 0, Integer.valueOf(maxLines), composer);
        dirty1 = slot(dirty1, changed1, 1, (defaults & 2048) != 0, trailing, composer);
        dirty1 = slot(dirty1, changed1, 2, (defaults & 4096) != 0, expandedContent, composer);
        if (composer.shouldExecute(dirty & 1, !unchanged(dirty, 10) || !unchanged(dirty1 & ~1, 3))) {
            Modifier modifierValue = (defaults & 2) != 0 ? Fill.INSTANCE : modifier;
            final RestartableLambda iconValue = (defaults & 4) != 0 ? null : icon;
            final RestartableLambda badgeValue = (defaults & 8) != 0 ? null : badge;
            final String priceValue = (defaults & 16) != 0 ? null : price;
            final String subtitleValue = (defaults & 32) != 0 ? null : subtitle;
            final String secondaryValue = (defaults & 64) != 0 ? null : secondaryText;
            final String detailsValue = (defaults & 128) != 0 ? null : details;
            boolean selectedValue = (defaults & 256) != 0 ? false : selected;
            ContentSlot3 onClickValue = (defaults & 512) != 0 ? null : onClick;
            final int detailLines = (defaults & 1024) != 0 || maxLines < 1 ? Integer.MAX_VALUE : maxLines;
            final RestartableLambda trailingValue = (defaults & 2048) != 0 ? null : trailing;
            final RestartableLambda expandedValue = (defaults & 4096) != 0 ? null : expandedContent;
            final ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            Modifier card = Backgrounds.background(Clipping.clip(Sizes.fillMaxWidth(modifierValue, 1.0F), ct1.a(8.0F)),
                    selectedValue ? colors.button : colors.chrome);
            if (onClickValue != null) {
                card = InteractionElement.clickable(card, true, null, null, onClickValue, 4);
            }
            ColumnMeasurePolicy policy = Columns.columnMeasurePolicy(GAP4, Colors.start, composer, 0);
            final Composer c = composer;
            node(policy, card, composer, () -> {
                RowMeasurePolicy rowPolicy = Layouts.rowPolicy(GAP8, Colors.centerVertically, c, 0);
                node(rowPolicy, Paddings.padded(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), 10.0F), c, () -> {
                    c.startReplaceGroup(-1117512001);
                    if (iconValue != null) {
                        iconValue.invoke(Sizes.size(Fill.INSTANCE, 40.0F), c, Integer.valueOf(0));
                    }
                    c.end(false);
                    ColumnMeasurePolicy textPolicy = Columns.columnMeasurePolicy(GAP2, Colors.start, c, 0);
                    node(textPolicy, LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), c, () -> {
                        text(title, Fill.INSTANCE, colors.text, Fonts.rowTitle, 2, c);
                        optionalText(subtitleValue, colors.textDim, Fonts.rowSubtitle, 1, -1117511342, c);
                        optionalText(secondaryValue, colors.textDim, Fonts.bodySmall, 1, -1117511100, c);
                        optionalText(detailsValue, colors.textDim, Fonts.bodySmall, detailLines, -1117510858, c);
                    });
                    optionalText(priceValue, colors.accent, Fonts.value, 1, -1117510401, c);
                    c.startReplaceGroup(-1117510117);
                    if (badgeValue != null) {
                        badgeValue.invoke(c, Integer.valueOf(0));
                    }
                    c.end(false);
                });
                c.startReplaceGroup(-1117509498);
                if (expandedValue != null) {
                    node(Columns.columnMeasurePolicy(GAP4, Colors.start, c, 0), Paddings.pad(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), 10.0F, 0.0F, 10.0F, 10.0F, 0), c,
                            () -> expandedValue.invoke(c, Integer.valueOf(0)));
                }
                c.end(false);
                // Below the row, not in it: the trailing action (a pack's Remove label) fills the
                // width it is given, which in the row would leave the weighted texts none.
                c.startReplaceGroup(-1117509869);
                if (trailingValue != null) {
                    trailingValue.invoke(c, Integer.valueOf(0));
                }
                c.end(false);
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                renderListItem(title, modifier, icon, badge, price, subtitle, secondaryText, details, selected, onClick, maxLines,
                        trailing, expandedContent, (Composer) nextComposer, changed | 1, changed1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** renderListItem under the name the sheet page heads itself by. */
    public static final void Header(String title, Modifier modifier, RestartableLambda icon, RestartableLambda badge, String price,
            String subtitle, String secondaryText, String details, boolean selected, ContentSlot3 onClick, int maxLines,
            RestartableLambda trailing, RestartableLambda expandedContent, Composer composer, int changed, int changed1, int defaults) {
        renderListItem(title, modifier, icon, badge, price, subtitle, secondaryText, details, selected, onClick, maxLines, trailing,
                expandedContent, composer, changed, changed1, defaults);
    }

    /** text in its own group when given, an empty group when null. */
    private static void optionalText(String text, long color, TextStyle style, int maxLines, int key, Composer composer) {
        composer.startReplaceGroup(key);
        if (text != null) {
            text(text, Fill.INSTANCE, color, style, maxLines, composer);
        }
        composer.end(false);
    }

    /**
     * The level to draw a width x height image from, and the scale that fits it into scope: level l
     * holds the image at 1/2^l of its size, so the coarsest level still as fine as the drawn size
     * is taken, but none finer than minLevel (the finest level kept). Returns (level, scale).
     */
    public static final Pair2 computeSampleSize(DrawScope scope, int width, int height, int minLevel) {
        long size = scope.getSize();
        float scale = Math.min(Float.intBitsToFloat((int) (size >> 32)) / width, Float.intBitsToFloat((int) size) / height);
        int level = 0;
        // The next level still draws at no more than its own size: its pixels are not stretched.
        while (level < 30 && scale * (1 << level + 1) <= 1.0F) {
            level++;
        }
        return new Pair2(Integer.valueOf(Math.max(level, minLevel)), Float.valueOf(scale));
    }

    /** An icon in color over modifier's box (its size comes from modifier); the kits' Icon. */
    public static final void Icon(ToolIcon icon, long color, Modifier modifier, Composer composer, int changed) {
        Boxes.box(modifier.then(new IconElement(icon, color)), composer, 0);
    }

    /**
     * An industry type's picture in modifier's box (ComposeContentWrapper). The stand-in art draws
     * every industry type alike (PixelBuffer), so this is the factory icon in the theme's text colour.
     */
    public static final void ItemList(Sheet sheet, s51 modifier, Composer composer, int changed) {
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        Icon(ToolIcon.Factory, colors.text, (Modifier) modifier, composer, changed);
    }

    /** modifier with its content drawn at alpha (0 to 1) on a layer of its own. */
    public static final Modifier alpha(UiModifier modifier, float alpha) {
        return modifier.then(new AlphaElement(alpha));
    }

    /**
     * A border of width dp in color drawn over the edges of modifier's box, with padding dp inside
     * it, so the content keeps clear of the border.
     */
    public static final Modifier border(UiModifier modifier, float width, long color, float padding) {
        return Paddings.padded(modifier.then(new BorderElement(width, color)), padding);
    }

    /** icon drawn at size dp square in color. */
    private static void icon(ToolIcon icon, long color, float size, Composer composer) {
        Boxes.box(Sizes.size(Fill.INSTANCE, size).then(new IconElement(icon, color)), composer, 0);
    }

    /** One line of text (or maxLines), ellipsized, in style and color. */
    private static void text(String text, Modifier modifier, long color, TextStyle style, int maxLines, Composer composer) {
        // Given: text, modifier, color, overflow (2, ellipsis), maxLines and style; the rest keep
        // their defaults (TextKt's default bits: overflow 0x1000, maxLines 0x4000, style 0x20000).
        TextKt.Text(text, modifier, color, 0L, null, null, null, 0L, null, 0L, 2, true, maxLines, 1, null, style, composer, 0, 0,
                0x1aff8);
    }

    /** Emits a layout node of policy and modifier; children compose inside it. */
    private static void node(MeasurePolicy policy, Modifier modifier, Composer composer, Runnable children) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.setLocals, composer, locals);
        NodeUpdater.set(LocalKeys.setKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.reconcile(composer, LocalKeys.applyKeyHash);
        NodeUpdater.set(LocalKeys.setModifier, composer, materialized);
        children.run();
        composer.endNode();
    }

    /**
     * Adds argument index's slot to dirty: static when left to its default, as the caller settled
     * it when its bits in changed are set, else changed (4) or unchanged (2) against the last value.
     */
    private static int slot(int dirty, int changed, int index, boolean isDefault, Object value, Composer composer) {
        int shift = 3 * index;
        if (isDefault) {
            return dirty | 6 << shift;
        }
        if ((changed & 6 << shift) != 0) {
            return dirty;
        }
        return dirty | (composer.changed(value) ? 4 : 2) << shift;
    }

    /** Whether the first count slots of dirty all hold "unchanged" and no forced run is asked. */
    private static boolean unchanged(int dirty, int count) {
        int mask = 1;
        int same = 0;
        for (int i = 0; i < count; i++) {
            mask |= 2 << 3 * i;
            same |= 2 << 3 * i;
        }
        return (dirty & mask) == same;
    }

    /** Draws an icon over the node's square, centred, on IconPainter2's 24-unit grid. */
    static final class IconElement extends ModifierElement {
        final ToolIcon icon;
        final long color;

        IconElement(ToolIcon icon, long color) {
            this.icon = icon;
            this.color = color;
        }

        @Override
        public final BaseModifierNode create() {
            IconNode node = new IconNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            IconNode iconNode = (IconNode) node;
            iconNode.icon = this.icon;
            iconNode.color = this.color;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof IconElement && ((IconElement) obj).icon == this.icon && ((IconElement) obj).color == this.color;
        }

        @Override
        public final int hashCode() {
            return this.icon.hashCode() * 31 + Long.hashCode(this.color);
        }
    }

    static final class IconNode extends BaseModifierNode implements ValueListener {
        ToolIcon icon;
        long color;

        @Override
        public final void draw(DrawContext context) {
            long size = context.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            float side = Math.min(width, height);
            new IconPainter2(context, side / 24.0F, (width - side) / 2.0F, (height - side) / 2.0F, this.color).drawIcon(this.icon);
            context.drawContent();
        }
    }

    /** Draws the content on a layer of the node's size at alpha; at full alpha it draws straight through. */
    static final class AlphaElement extends ModifierElement {
        final float alpha;

        AlphaElement(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public final BaseModifierNode create() {
            AlphaNode node = new AlphaNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            ((AlphaNode) node).alpha = this.alpha;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof AlphaElement && ((AlphaElement) obj).alpha == this.alpha;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.alpha);
        }
    }

    static final class AlphaNode extends BaseModifierNode implements ValueListener {
        float alpha;

        @Override
        public final void draw(DrawContext context) {
            if (this.alpha >= 1.0F) {
                context.drawContent();
                return;
            }
            long size = context.getSize();
            DrawPaint paint = new DrawPaint();
            paint.setAlpha(Math.max(this.alpha, 0.0F));
            PathSink canvas = context.getCanvas();
            canvas.saveLayer(new Bounds2(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)), paint);
            context.drawContent();
            canvas.restore();
        }
    }

    /** The four edges of the node's box, width dp thick, in color, over the content. */
    static final class BorderElement extends ModifierElement {
        final float width;
        final long color;

        BorderElement(float width, long color) {
            this.width = width;
            this.color = color;
        }

        @Override
        public final BaseModifierNode create() {
            BorderNode node = new BorderNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            BorderNode borderNode = (BorderNode) node;
            borderNode.width = this.width;
            borderNode.color = this.color;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof BorderElement && ((BorderElement) obj).width == this.width && ((BorderElement) obj).color == this.color;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.width) * 31 + Long.hashCode(this.color);
        }
    }

    static final class BorderNode extends BaseModifierNode implements ValueListener {
        float width;
        long color;

        @Override
        public final void draw(DrawContext context) {
            context.drawContent();
            long size = context.getSize();
            float w = Float.intBitsToFloat((int) (size >> 32));
            float h = Float.intBitsToFloat((int) size);
            // At least one pixel, and never more than half the box, so the edges don't cross.
            float px = Math.min(Math.max(this.width * context.getDensity(), 1.0F), Math.min(w, h) / 2.0F);
            context.drawRect(this.color, pack(0.0F, 0.0F), pack(w, px), 3);
            context.drawRect(this.color, pack(0.0F, h - px), pack(w, px), 3);
            context.drawRect(this.color, pack(0.0F, px), pack(px, h - 2.0F * px), 3);
            context.drawRect(this.color, pack(w - px, px), pack(px, h - 2.0F * px), 3);
        }

        private static long pack(float x, float y) {
            return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        }
    }
}
