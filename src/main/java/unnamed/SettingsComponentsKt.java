/*
 * Builds settings-screen UI pieces as composable functions driven by a Composer: a clickable text
 * row, a bordered container that hosts a content lambda, and two icon toggles. It also provides
 * formatters for dates and for signed amounts. Each composable opens a restart group and folds
 * three-bit change flags per parameter into changedN, with bit 0 forcing execution. It then either
 * emits a layout node with its children or skips to the group end. Finally it closes the group and
 * stores a recompose block built from its arguments and the incoming flags. Node emission follows
 * one fixed order: startReusableNode, create or reuse the node, write the policy, locals, key hash
 * and modifier, draw the children, then end(true). SmallIconButton and the aliases delegate to
 * IconButton and SettingsRow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SettingsComponentsKt {

    /**
     * Outer spacing: ContentContainer pads by it, then passes the same value to withBorder
     * alongside the 1.0 border width.
     */
    public static final float largeSpacing = 12.0F;
    /**
     * Inner spacing: SettingsRow, IconLabel and IconButton each pad their modifier by it before
     * drawing the background.
     */
    public static final float smallSpacing = 8.0F;

    public static final int[] bitMasks = {1, 2, 4, 8};

    /**
     * Flag slots in changed start at bit 1 for label, then bits 4-6 for enabled, 7-9 for
     * highlighted and 10-12 for onClick. In defaultsPresent, the value 2 marks enabled omitted and
     * 4 marks highlighted omitted.
     */
    public static final void SettingsRow(
            String label,
            boolean enabled,
            boolean highlighted,
            ContentSlot3 onClick,
            Composer composer,
            int changed,
            int defaultsPresent) {

        // A null label or onClick throws NullPointerException here, before the restart group is
        // opened.
        label.getClass();
        onClick.getClass();

        composer.startRestartGroup(1388738953);

        // change flags, one bit group per parameter
        int changedN;

        // A zero slot means this function must compare the value itself: changed(label) yields 4
        // for changed and 2 for same. A nonzero slot, including 6 for static, is kept as the
        // caller gave it.
        if ((changed & 6) == 0) {
            changedN = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            changedN = changed;
        }

        int enabledDefault = defaultsPresent & 2;

        // An omitted enabled sets both its bits (0x30), so no comparison runs and it counts as
        // unchanged in the skip test below.
        if (enabledDefault != 0) {
            changedN |= 0x30;
        } else if ((changed & 0x30) == 0) {
            changedN |= composer.changed(enabled) ? 32 : 16;
        }

        int highlightedDefault = defaultsPresent & 4;

        if (highlightedDefault != 0) {
            changedN |= 0x180;
        } else if ((changed & 0x180) == 0) {
            changedN |= composer.changed(highlighted) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            changedN |= composer.changedInstance(onClick) ? 2048 : 1024;
        }

        // The mask 0x493 keeps bit 0 plus the low bit of each of the four slots. The result equals
        // 1170 (0x492) only when bit 0 is clear and every slot reads same or static. For example,
        // label changed (4) clears bit 1 and makes the second argument true. When shouldExecute
        // returns false, the body is skipped through skipToGroupEnd.
        if (composer.shouldExecute(changedN & 1, (changedN & 0x493) != 1170)) {
            // Defaults are substituted only inside the executing branch: enabled becomes true and
            // highlighted becomes false.
            if (enabledDefault != 0) {
                enabled = true;
            }

            if (highlightedDefault != 0) {
                highlighted = false;
            }

            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            // Disabled rows get 40% alpha, applied to the whole row modifier before padding and
            // background.
            float fAlpha = enabled ? 1.0f : 0.4f;

            Modifier rowModifier = Geometry.padding(ProfileUtils.applyAlpha(Identity.companion, fAlpha), smallSpacing);

            // The replaceable group wraps the conditional consume of localContentColor, which runs
            // only when highlighted is false.
            composer.startReplaceableGroup(-1156686661);

            // Background order: accent when highlighted. Otherwise, when localContentColor reads
            // true, text at 12% alpha blended with button through lerpColor. Otherwise, plain
            // button.
            long bgColor = highlighted
                    ? colors.accent
                    : ((Boolean) composer.consume(ScoreComponentsKt.localContentColor)).booleanValue()
                            ? AppUtils.lerpColor(Alpha.withAlpha(0.12f, colors.text), colors.button)
                            : colors.button;

            composer.end(false);

            Modifier rowFocusable = ArrayUtilsKt.paddingSymmetric(
                    AppUtils.focusableModifier(CollectionUtils.background(rowModifier, bgColor, Geometry.shape),
                            enabled,
                            null,
                            new RoleSpec(0),
                            onClick,
                            10),
                    12.0f,
                    8.0f);

            MeasurePolicy policy = LayoutPolicies.rememberPolicy(LocalKeys.layoutKey, false);

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, rowFocusable);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            // When composer.inserting, a new LayoutNode is created; otherwise the current node is
            // reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            // These writes must come after the node is created or reused and before end(true)
            // closes it.
            Require.set(LocalKeys.setMeasurePolicy, composer, policy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            long labelColor = highlighted ? colors.onAccent : colors.text;

            TextStyle textStyle = TextStyle.DEFAULT;

            // changedN & 0xe passes label's own flag slot through as Text's first-parameter flags,
            // so Text treats label as changed exactly when this row did.
            TextKt.Text(label, null, labelColor, 0L, null,
                    null,
                    null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer,
                    changedN & 0xe | 0x180000,
                    12607488,
                    114618);

            // end(true) closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The block is stored only when a scope is returned. It captures the incoming changed and
        // defaultsPresent, not changedN, along with enabled and highlighted after any default
        // substitution.
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new TextBody(label, enabled, highlighted, onClick, changed, defaultsPresent);
        }
    }

    /**
     * i2 holds flags for modifier at bits 1-3 and effect at bits 4-6, with bit 0 forcing
     * execution.
     */
    public static final void ContentContainer(Modifier modifier, RestartableLambda effect, Composer composer, int i2) {
        composer.startRestartGroup(56877469);

        int changedN;

        if ((i2 & 6) == 0) {
            changedN = (composer.changed(modifier) ? 4 : 2) | i2;
        } else {
            changedN = i2;
        }

        if ((i2 & 0x30) == 0) {
            changedN |= composer.changedInstance(effect) ? 32 : 16;
        }

        // 0x13 keeps bit 0 and the low bit of both slots; 18 means neither slot changed and
        // nothing forces the run.
        if (composer.shouldExecute(changedN & 1, (changedN & 0x13) != 18)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            float padding = largeSpacing;

            // Padding by largeSpacing comes first, then the chrome background, then a 1.0 border
            // in chromeEdge using the same spacing.
            Modifier bordered = AppUtils.withBorder(
                    CollectionUtils.background(Geometry.padding(modifier, padding), colors.chrome, Geometry.shape),
                    1.0f, colors.chromeEdge, padding);

            MeasurePolicy policy = LayoutPolicies.rememberPolicy(LocalKeys.layoutKey, false);

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, bordered);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.setMeasurePolicy, composer, policy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            // Shifting right by 3 moves effect's flags from bits 4-6 to bits 1-3 for the lambda.
            // For example, effect changed (0x20) becomes 4 and effect same (0x10) becomes 2.
            effect.invoke(composer, changedN >> 3 & 0xe);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ContentContainerRecompose(modifier, effect, i2, (byte) 2);
        }
    }

    /**
     * Flag slots in v: painter at bits 1-3, toolIcon at 4-6 (compared by ordinal), str at 7-9, z
     * at 10-12 and valueProvider at 13-15.
     */
    public static final void IconLabel(VectorScaler painter,
            ToolIcon toolIcon,
            String str,
            boolean z,
            ContentSlot3 valueProvider,
            Composer composer,
            int v) {

        painter.getClass();
        toolIcon.getClass();
        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(-471187882);

        int changedN;

        if ((v & 6) == 0) {
            changedN = (composer.changed(painter) ? 4 : 2) | v;
        } else {
            changedN = v;
        }

        if ((v & 0x30) == 0) {
            changedN |= composer.changed(toolIcon.ordinal()) ? 32 : 16;
        }

        if ((v & 0x180) == 0) {
            changedN |= composer.changed(str) ? 256 : 128;
        }

        if ((v & 0xc00) == 0) {
            changedN |= composer.changed(z) ? 2048 : 1024;
        }

        if ((v & 0x6000) == 0) {
            changedN |= composer.changedInstance(valueProvider) ? 16384 : 8192;
        }

        // 0x2493 checks bit 0 and the low bit of all five slots; 9362 (0x2492) is the value when
        // nothing changed.
        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            Identity identity = Identity.companion;

            // The modifier is scaled by painter at factor 1.0, then fixed to 34 by 34 before
            // padding.
            Modifier sized = SizeModifiers.dimensions(painter.scale(identity, 1.0f), 34.0f, 34.0f);

            float padding = smallSpacing;

            Modifier padded = Geometry.padding(sized, padding);

            long bgColor;

            if (z) {
                bgColor = colors.accent;
            } else {
                bgColor = colors.button;
            }

            Modifier background = CollectionUtils.background(padded, bgColor, Geometry.shape);

            // 256 within 0x380 means str changed, and 2048 within 0x1c00 means z changed. A static
            // or same slot does not match; for example, str flags 0x180 mask to 0x180, not 256.
            // The | evaluates both sides.
            boolean combined = ((changedN & 0x380) == 256) | ((changedN & 0x1c00) == 2048);

            Object rememberedValue = composer.rememberedValue();

            // The LabelSemantics built from str and z is rebuilt when either input changed or the
            // slot still holds Composer.EMPTY; otherwise the remembered instance is reused.
            if (combined || rememberedValue == Composer.EMPTY) {
                rememberedValue = new LabelSemantics(str, z, (byte) 0);

                composer.updateRememberedValue(rememberedValue);
            }

            Command semantics = (Command) rememberedValue;

            Modifier described = FlowUtils.withCallbackEnabled(background, false, semantics);

            Modifier clickable = AppUtils.focusableModifier(described, false, null,
                    new RoleSpec(0), valueProvider, 11);

            MeasurePolicy contentPolicy = LayoutPolicies.rememberPolicy(LocalKeys.contentKey, false);

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, clickable);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.setMeasurePolicy, composer, contentPolicy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            long iconColor = z ? colors.onAccent : colors.text;

            Modifier iconModifier = SizeModifiers.size(identity, 24.0f);

            // changedN >> 3 & 0xe moves toolIcon's flags from bits 4-6 into Icon's first slot, and
            // 0x180 sets both bits of the third slot, which carries iconModifier.
            Behaviors.Icon(toolIcon, iconColor, iconModifier, composer,
                    changedN >> 3 & 0xe | 0x180);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new IconLabelRecompose(painter, toolIcon, str, z, valueProvider, v);
        }
    }

    /**
     * Flag slots in changed follow an order that differs from the Java parameter list: icon at
     * bits 1-3, str 4-6, size 7-9, z 10-12, z2 13-15 and valueProvider 16-18. In defaultsPresent,
     * 8 marks z omitted and 16 marks z2 omitted.
     */
    public static final void IconButton(float size,
            int changed,
            int defaultsPresent,
            ContentSlot3 valueProvider,
            Composer composer,
            ToolIcon icon,
            String str,
            boolean z,
            boolean z2) {

        icon.getClass();
        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(-1328167358);

        int changedN;

        if ((changed & 6) == 0) {
            changedN = (composer.changed(icon.ordinal()) ? 4 : 2) | changed;
        } else {
            changedN = changed;
        }

        if ((changed & 0x30) == 0) {
            changedN |= composer.changed(str) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            changedN |= composer.changed(size) ? 256 : 128;
        }

        int selectedDefault = defaultsPresent & 8;

        if (selectedDefault != 0) {
            changedN |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            changedN |= composer.changed(z) ? 2048 : 1024;
        }

        int enabledDefault = defaultsPresent & 0x10;

        if (enabledDefault != 0) {
            changedN |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            changedN |= composer.changed(z2) ? 16384 : 8192;
        }

        if ((changed & 0x30000) == 0) {
            changedN |= composer.changedInstance(valueProvider) ? 131072 : 65536;
        }

        // 0x12493 covers bit 0 and the low bit of all six slots; 74898 (0x12492) means nothing
        // changed and nothing forces the run.
        if (composer.shouldExecute(changedN & 1, (changedN & 0x12493) != 74898)) {
            // An omitted z becomes false and an omitted z2 becomes true.
            if (selectedDefault != 0) {
                z = false;
            }

            if (enabledDefault != 0) {
                z2 = true;
            }

            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            Identity identity = Identity.companion;

            Modifier sized = SizeModifiers.size(identity, size);

            Modifier paddedSizedSelective = Geometry.padding(sized, smallSpacing);

            long bgColor = z ? colors.accent : colors.button;

            Modifier background = CollectionUtils.background(paddedSizedSelective, bgColor, Geometry.shape);

            // This is the same rebuild rule as IconLabel, but str sits at bits 4-6 here, so 32
            // within 0x70 marks it changed.
            boolean combined = ((changedN & 0x70) == 32) | ((changedN & 0x1c00) == 2048);

            Object rememberedValue = composer.rememberedValue();

            if (combined || rememberedValue == Composer.EMPTY) {
                rememberedValue = new LabelSemantics(str, z, (byte) 1);

                composer.updateRememberedValue(rememberedValue);
            }

            Command semantics = (Command) rememberedValue;

            Modifier described = FlowUtils.withCallbackEnabled(background, false, semantics);

            Modifier clickable = AppUtils.focusableModifier(described, z2, null,
                    new RoleSpec(0), valueProvider, 10);

            MeasurePolicy contentPolicy = LayoutPolicies.rememberPolicy(LocalKeys.contentKey, false);

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, clickable);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.setMeasurePolicy, composer, contentPolicy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            // Selection wins: z gives onAccent. If not selected, an enabled button (z2) gives
            // text, and a disabled one gives textDim at 40% alpha.
            long iconColor = z ? colors.onAccent :
                             z2 ? colors.text :
                             Alpha.withAlpha(0.4f, colors.textDim);

            // The icon takes 55% of size; a 32.0 button from SmallIconButton gets a 17.6 icon.
            float iconSize = 0.55f * size;

            Modifier iconModifier = SizeModifiers.size(identity, iconSize);

            // icon already occupies bits 1-3, so changedN & 0xe passes its flags through as they
            // are.
            Behaviors.Icon(icon, iconColor, iconModifier, composer, changedN & 0xe);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The block captures the incoming changed and defaultsPresent, not changedN, together with
        // z and z2 after any default substitution.
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new IconButtonRecompose(icon, str, size, z, z2, valueProvider, changed, defaultsPresent);
        }
    }

    public static final void SmallIconButton(ToolIcon toolIcon,
            String str,
            boolean z,
            ContentSlot3 valueProvider,
            Composer composer,
            int v) {

        // toolIcon gets no null check here, but toolIcon.ordinal() below throws on a null icon.
        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(-1371707413);

        // toolIcon is compared by ordinal, and valueProvider by instance.
        int changedN = (composer.changed(str) ? 32 : 16) | v | (composer.changed(z) ? 256 : 128);

        // Every slot is queried whatever v holds, and v is ORed in as given. With v = 0 and all
        // four inputs changed, changedN is 0x924, and the remap yields 0x1A4 | 0x800 | 0x20000 =
        // 0x209A4. IconButton therefore finds every slot nonzero and queries none itself.
        changedN |= (composer.changed(toolIcon.ordinal()) ? 4 : 2) | (composer.changedInstance(valueProvider) ? 2048 : 1024);

        // This is the same 0x493 against 1170 test as SettingsRow, here over icon, str, z and
        // valueProvider.
        if (composer.shouldExecute(changedN & 1, (changedN & 0x493) != 1170)) {
            // Remaps flags into IconButton's layout. icon and str stay at bits 1-6, z moves from
            // bits 7-9 to 10-12, and the callback from bits 10-12 to 16-18. 0x180 marks size
            // static. defaultsPresent 16 makes IconButton replace the false passed for z2 with
            // true.
            IconButton(32.0f,
                    (changedN << 6 & 0x70000) | (changedN << 3 & 0x1c00 | (changedN & 0x7e | 0x180)),
                    16, valueProvider, composer, toolIcon, str, z, false);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            // The block captures the incoming v, not changedN.
            scopeUpdateScope.block =
                    new SmallIconButtonRecompose(toolIcon, str, z, valueProvider, v);
        }
    }

    /**
     * i and i2 reach the ArrayUtilsKt helpers in swapped order, as (i2, i). The month-name list is
     * resolved through the composer.
     */
    public static final String formatDate(int i, int i2, Composer composer) {
        List list = MapCapacity.resolveList(
                (NamedSetHolder) ProtocolConstants.monthNames.getValue(), composer);

        FormatResource entry = (FormatResource) Presets.formatPattern.getValue();

        Integer monthInt = ArrayUtilsKt.pickMonth(i2, i);

        int index = ArrayUtilsKt.pickIndex(i2, i);

        // An index below zero, or at or past the list size, yields an empty name instead of
        // throwing; for example, index 12 against a 12-name list.
        Object displayMonth = (index < 0 || index >= list.size()) ? "" : list.get(index);

        // Format arguments in order: the number from pickMonth, the looked-up name, then the year
        // from pickYear.
        Object[] args = new Object[] { monthInt, displayMonth, ArrayUtilsKt.pickYear(i2, i) };

        return ComposeUiUtils.resolveFormattedString(entry, args, composer);
    }

    public static final String formatDuration(long duration, Composer composer) {
        FormatResource entry;

        // Zero counts as non-negative and uses positiveAmount.
        if (duration < 0L) {
            entry = (FormatResource) ColorSpaces.negativeAmount.getValue();
        } else {
            entry = (FormatResource) ColorSpaces.positiveAmount.getValue();
        }

        // The sign is carried by the chosen format, so only the magnitude is displayed: -90 and 90
        // both pass 90. Long.MIN_VALUE has no positive counterpart, so Math.abs returns it
        // unchanged.
        Object[] args = new Object[] { Behaviors.toDisplayValue(Math.abs(duration)) };

        return ComposeUiUtils.resolveFormattedString(entry, args, composer);
    }

    // The same pieces under the names other screens call them by, with the same parameters.

    public static final void toggleRow(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void actionButton(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    /**
     * The date of a game day counted from the start year.
     */
    public static final String turnLabel(int day, int baseYear, Composer composer) {
        // day goes in as i and baseYear as i2, so the helpers inside formatDate receive (baseYear,
        // day).
        return formatDate(day, baseYear, composer);
    }
}
