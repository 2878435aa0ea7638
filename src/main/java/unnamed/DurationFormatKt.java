package unnamed;

/**
 * The settings kit (SettingsComponentsKt) under the name other screens call it by: its rows,
 * buttons and the money format come down through the class, and the buttons named after their use
 * here draw the kit's piece with the same parameters in the same order, so change and default bits
 * pass through.
 */
public abstract class DurationFormatKt extends SettingsComponentsKt {

    /**
     * The date of a game day counted from the start year, as formatDate gives it.
     */
    public static final String formatDuration(int day, int baseYear, Composer composer) {
        return formatDate(day, baseYear, composer);
    }

    /**
     * An amount of money in the format for gains or for losses (formatDuration); the screens show
     * costs and the amounts of their ledger entries through it.
     */
    public static final String format(long amount, Composer composer) {
        return formatDuration(amount, composer);
    }

    public static final void button(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void ActionButton(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderStringResource(String label, boolean enabled, boolean highlighted,
            ContentSlot3 onClick, Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderLabeledRow(String label, boolean enabled, boolean highlighted,
            ContentSlot3 onClick, Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderText(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderIconChip(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, Series icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, (ToolIcon) icon, label, z, z2);
    }

    public static final void h(float size, int changed, int defaultsPresent, ContentSlot3 onClick, Composer composer,
            ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    public static final void iconButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    public static final void renderIconButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    public static final void renderCounterButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    /**
     * The kit's tool button in a row: icon, label, selected state and click (IconLabel).
     */
    public static final void toolButton(VectorScaler row, ToolIcon icon, String label, boolean selected,
            ContentSlot3 onClick, Composer composer, int changed) {
        IconLabel(row, icon, label, selected, onClick, composer, changed);
    }

    /**
     * The tool bar's button (ListItemsContent): icon on the button colour, or on the accent while
     * active, filling modifier (the bar sizes each button) with the icon in the middle; label is
     * what it reads out. A compact bar (the column's 56-high buttons, not 64) draws a smaller icon.
     */
    public static final void toolButton(ToolIcon icon, String label, boolean active, boolean compact, Modifier modifier,
            ContentSlot3 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-471187881);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(icon.ordinal()) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        dirty |= (composer.changed(active) ? 256 : 128) | (composer.changed(compact) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 0x12492)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            Modifier background = CollectionUtils.background(modifier, active ? colors.accent : colors.button,
                    Geometry.shape);
            // The read-out is rebuilt when the label or the active state changes.
            Object semantics = composer.rememberedValue();
            if ((dirty & 0x70) == 32 | (dirty & 0x380) == 256 || semantics == Composer.EMPTY) {
                semantics = new LabelSemantics(label, active, (byte) 0);
                composer.updateRememberedValue(semantics);
            }
            Modifier clickable = AppUtils.focusableModifier(FlowUtils.withCallbackEnabled(background, false, (Command) semantics), false,
                    null, new RoleSpec(0), onClick, 11);
            MeasurePolicy contentPolicy = LayoutPolicies.rememberPolicy(LocalKeys.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = Geometry.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            Require.set(LocalKeys.setMeasurePolicy, composer, contentPolicy);
            Require.set(LocalKeys.setDensity, composer, locals);
            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));
            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);
            Require.set(LocalKeys.setModifier, composer, materialized);
            Behaviors.Icon(icon, active ? colors.onAccent : colors.text, SizeModifiers.size(Identity.companion, compact ? 24.0f : 32.0f),
                    composer, dirty & 0xe);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                toolButton(icon, label, active, compact, modifier, onClick, (Composer) c, ComposeBits.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    public static final void drawSwitch(VectorScaler row, Series icon, String label, boolean selected,
            ContentSlot3 onClick, Composer composer, int changed) {
        IconLabel(row, (ToolIcon) icon, label, selected, onClick, composer, changed);
    }

    public static final void renderSection(VectorScaler row, Series icon, String label, boolean selected,
            ContentSlot3 onClick, Composer composer, int changed) {
        IconLabel(row, (ToolIcon) icon, label, selected, onClick, composer, changed);
    }
}
