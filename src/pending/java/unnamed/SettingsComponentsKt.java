package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SettingsComponentsKt {

    public static final Dp2 largeSpacing = Dp2Factory.create(12.0F);
    public static final Dp2 smallSpacing = Dp2Factory.create(8.0F);

    public static final int[] bitMasks = {1, 2, 4, 8};

    /**
     * A labelled row, drawn at 40% alpha when disabled. defaultsPresent bit 2 means enabled was
     * omitted (treated as true), and bit 4 means highlighted was omitted (treated as false).
     */
    public static final void SettingsRow(
            String label,
            boolean enabled,
            boolean highlighted,
            ContentSlot3 onClick,
            Composer composer,
            int changed,
            int defaultsPresent) {

        // Throws NullPointerException on a null label or onClick before any group is opened.
        label.getClass();
        onClick.getClass();

        composer.startRestartGroup(1388738953);

        // change flags, one bit group per parameter
        int changedN;

        // label is compared only when the caller left its group at 0 (unknown). Otherwise the
        // caller's group is kept as given.
        if ((changed & 6) == 0) {
            changedN = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            changedN = changed;
        }

        int enabledDefault = defaultsPresent & 2;

        // An omitted parameter is marked static (0x30), so its default never causes execution.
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

        // 0x493 selects the force bit and the low bit of each of the four groups. 1170 (0x492)
        // means all four are unchanged and nothing is forced.
        if (composer.shouldExecute(changedN & 1, (changedN & 0x493) != 1170)) {
            // Defaults are applied only in the executing branch. The restart block gets the
            // original defaultsPresent, so they are applied again on restart.
            if (enabledDefault != 0) {
                enabled = true;
            }

            if (highlightedDefault != 0) {
                highlighted = false;
            }

            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            float fAlpha = enabled ? 1.0f : 0.4f;

            Modifier rowModifier = Geometry.padding(ProfileUtils.applyAlpha(Identity.companion, fAlpha), smallSpacing);

            composer.startReplaceableGroup(-1156686661);

            // Highlighted takes precedence over the content flag. When the flag is true, the
            // button colour is blended with text at 12% alpha.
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

            long labelColor = highlighted ? colors.onAccent : colors.text;

            TextStyle textStyle = TextDefaults.defaultStyle;

            // changedN & 0xe forwards label's group as is, since label is Text's first argument.
            TextKt.Text(label, null, labelColor, 0L, null,
                    TextEnums.defaultFamily,
                    null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer,
                    changedN & 0xe | 0x180000,
                    12607488,
                    114618);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // Null when nothing needs a restart. Otherwise the block reruns this call with the
        // original changed and defaultsPresent, not changedN.
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new TextBody(label, enabled, highlighted, onClick, changed, defaultsPresent);
        }
    }

    /**
     * Bit 8 of i3 means z was omitted and is treated as true.
     */
    public static final void SettingsSection(String str, ContentSlot3 valueProvider,
            Modifier modifier,
            boolean z,
            RestartableLambda effect,
            Composer composer,
            int i2,
            int i3) {

        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(206640857);

        int changedN;

        if ((i2 & 6) == 0) {
            changedN = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            changedN = i2;
        }

        if ((i2 & 0x30) == 0) {
            changedN |= composer.changedInstance(valueProvider) ? 32 : 16;
        }

        if ((i2 & 0x180) == 0) {
            changedN |= composer.changed(modifier) ? 256 : 128;
        }

        int enabledDefault = i3 & 8;

        if (enabledDefault != 0) {
            changedN |= 0xc00;
        } else if ((i2 & 0xc00) == 0) {
            changedN |= composer.changed(z) ? 2048 : 1024;
        }

        if ((i2 & 0x6000) == 0) {
            changedN |= composer.changedInstance(effect) ? 16384 : 8192;
        }

        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            if (enabledDefault != 0) {
                z = true;
            }

            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            SettingsSectionContent content = new SettingsSectionContent(z,
                    colors, str, valueProvider, effect);

            // Moves modifier's group from bits 7-9 to 1-3 for ContentContainer. 0x30 marks the
            // content lambda static.
            ContentContainer(modifier, ComposableLambdas.composableLambda(1052560468, content, composer), composer,
                    changedN >> 6 & 0xe | 0x30);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new ComposableCall(str, valueProvider, modifier, z, effect, i2, i3);
        }
    }

    /**
     * Draws a padded, bordered panel with effect as its only content. In i2, bits 1-3 hold
     * modifier's group and bits 4-6 hold effect's group.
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

        if (composer.shouldExecute(changedN & 1, (changedN & 0x13) != 18)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            // The same 12 dp value is used for the outer padding and as the last argument of
            // withBorder.
            Dp2 padding = largeSpacing;

            Modifier bordered = AppUtils.withBorder(
                    CollectionUtils.background(Geometry.padding(modifier, padding), colors.chrome, Geometry.shape),
                    1.0f, colors.chromeEdge, padding);

            MeasurePolicy policy = LayoutPolicies.rememberPolicy(LocalKeys.layoutKey, false);

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, bordered);

            ComposeNodes.Companion.getClass();

            // Node setup order: start the node, then create it on first composition or reuse it.
            // Policy, density, locals, hash key and modifier are set before children are emitted,
            // and endGroup(true) closes the node.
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

            // Shifts effect's group from bits 4-6 down to 1-3, so the lambda receives its own
            // change state.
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

    public static final void ItemList(List list, float f, Modifier modifier, boolean z, RestartableLambda effect,
            Composer composer, int v) {

        composer.startRestartGroup(1623930392);

        // Only list and f are compared. The groups for modifier, z and effect come from v alone,
        // so a skip also needs the caller to mark those three unchanged.
        int changedN = (composer.changedInstance(list) ? 4 : 2) | v | (composer.changed(f) ? 32 : 16);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            // The first composition sees the empty marker and stores a new float state starting at
            // 0. Later passes reuse the same state.
            Object rememberedValue = composer.rememberedValue();

            Object empty = Composer.EMPTY;

            if (rememberedValue == empty) {
                rememberedValue = new MutableFloatStateImpl(0.0f);

                composer.updateRememberedValue(rememberedValue);
            }

            MutableFloatStateImpl mutableState = (MutableFloatStateImpl) rememberedValue;

            boolean listChanged = composer.changed(list);

            Object sortedValue = composer.rememberedValue();

            // The sorted copy is rebuilt whenever list is reported changed, and is otherwise
            // reused.
            if (listChanged || sortedValue == empty) {
                sortedValue = Lists.sortedCopy(list, new ScoreOrder((byte) 8));

                composer.updateRememberedValue(sortedValue);
            }

            List sortedItems = (List) sortedValue;

            // Created once and bound to the same float state, so the positioning callback and the
            // measure policy share one value.
            Object stateReader = composer.rememberedValue();

            if (stateReader == empty) {
                stateReader = new StateReader(mutableState, (byte) 20);

                composer.updateRememberedValue(stateReader);
            }

            Modifier before = Closeables.onGloballyPositioned(modifier, (Command) stateReader);

            // 32 in f's group means f changed.
            boolean spacingChanged = (changedN & 0x70) == 32;

            // The policy is rebuilt when the sorted list instance or f changes. A change to z
            // alone does not rebuild it.
            boolean policyChanged = composer.changedInstance(sortedItems) | spacingChanged;

            Object policyValue = composer.rememberedValue();

            if (policyChanged || policyValue == empty) {
                policyValue = new WrapMeasurePolicy(f, sortedItems, z, mutableState);

                composer.updateRememberedValue(policyValue);
            }

            MeasurePolicy wrapPolicy = (MeasurePolicy) policyValue;

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, before);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.setMeasurePolicy, composer, wrapPolicy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            // 6 marks effect's own group as static.
            effect.invoke(composer, 6);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ItemListRecompose(list, f, modifier, z, effect, v);
        }
    }

    public static final void LabeledField(String str, ComposeFunction binaryOperation,
            ContentSlot3 valueProvider, Composer composer, int v) {

        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(-2012567519);

        int changedInt = (composer.changed(str) ? 4 : 2) | v;

        // binaryOperation is compared only when the caller left its group unknown. str and
        // valueProvider are always compared.
        int changedN = ((v & 0x30) == 0
                ? changedInt | (composer.changedInstance(binaryOperation) ? 32 : 16)
                : changedInt)
                | (composer.changedInstance(valueProvider) ? 256 : 128);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x93) != 146)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            RoleSpec role = new RoleSpec(0);

            Modifier clickable = AppUtils.focusableModifier(Identity.companion, false, null, role, valueProvider, 11);

            ComposeLambda contentLambda = new ComposeLambda(binaryOperation, colors, str, (byte) 2);

            // 48 marks the content lambda static and leaves modifier unknown, so ContentContainer
            // compares it.
            ContentContainer(clickable, ComposableLambdas.composableLambda(-1065817252, contentLambda, composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new LabeledFieldRecompose(str, binaryOperation, valueProvider, v);
        }
    }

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
            // toolIcon is compared by ordinal.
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

        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            Identity identity = Identity.companion;

            Modifier sized = SizeModifiers.dimensions(painter.scale(identity, 1.0f), 34.0f, 34.0f);

            Dp2 padding = smallSpacing;

            Modifier padded = Geometry.padding(sized, padding);

            long bgColor;

            if (z) {
                bgColor = colors.accent;
            } else {
                bgColor = colors.button;
            }

            Modifier background = CollectionUtils.background(padded, bgColor, Geometry.shape);

            // 256 and 2048 are the "changed" values of the str and z groups, so the semantics
            // callback is rebuilt when either one changes.
            boolean combined = ((changedN & 0x380) == 256) | ((changedN & 0x1c00) == 2048);

            Object rememberedValue = composer.rememberedValue();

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

            // Moves toolIcon's group from bits 4-6 to 1-3 for Icon. 0x180 marks the icon modifier
            // static.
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
     * size comes first in this signature. defaultsPresent 8 means z was omitted (treated as
     * false), and 16 means z2 was omitted (treated as true).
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

        if (composer.shouldExecute(changedN & 1, (changedN & 0x12493) != 74898)) {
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

            // The semantics callback is rebuilt when str or z changes.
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

            // Selected uses onAccent. Otherwise an enabled button uses text, and a disabled one
            // uses textDim at 40% alpha.
            long iconColor = z ? colors.onAccent :
                             z2 ? colors.text :
                             Alpha.withAlpha(0.4f, colors.textDim);

            // The icon is 55% of the button, so a size of 32 gives 17.6.
            float iconSize = 0.55f * size;

            Modifier iconModifier = SizeModifiers.size(identity, iconSize);

            Behaviors.Icon(icon, iconColor, iconModifier, composer, changedN & 0xe);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new IconButtonRecompose(icon, str, size, z, z2, valueProvider, changed, defaultsPresent);
        }
    }

    public static final void RangeSlider(
            ContentSlot3 valueProvider,
            boolean z,
            ContentSlot3 valueProvider2,
            int i2,
            ContentSlot3 valueProvider3,
            boolean z2,
            ContentSlot3 valueProvider4,
            String str,
            String str2,
            boolean z3,
            ContentSlot3 valueProvider5,
            ContentSlot3 valueProvider6,
            ContentSlot3 valueProvider7,
            ContentSlot3 valueProvider8,
            String str3,
            ContentSlot3 valueProvider9,
            boolean z4,
            boolean z5,
            Modifier modifier,
            List list,
            boolean z6,
            boolean z7,
            ContentSlot3 valueProvider10,
            boolean z8,
            Composer composer,
            int i3) {

        valueProvider.getClass();
        valueProvider2.getClass();
        valueProvider3.getClass();
        valueProvider4.getClass();
        str.getClass();
        str2.getClass();
        valueProvider5.getClass();
        valueProvider6.getClass();
        valueProvider7.getClass();
        valueProvider8.getClass();
        str3.getClass();
        valueProvider9.getClass();

        composer.startRestartGroup(-1378747561);

        // First flag word. Each parameter takes 3 bits starting at bit 1: 2 means unchanged, 4
        // means changed. Bit 0 forces execution. Ten parameters fill a 32-bit word, so 26
        // parameters need three words.
        int changedN = i3 | (composer.changedInstance(valueProvider) ? 4 : 2);

        changedN |= composer.changed(z) ? 32 : 16;
        changedN |= composer.changedInstance(valueProvider2) ? 256 : 128;
        changedN |= composer.changed(i2) ? 2048 : 1024;
        changedN |= composer.changedInstance(valueProvider3) ? 16384 : 8192;
        changedN |= composer.changed(z2) ? 131072 : 65536;
        changedN |= composer.changedInstance(valueProvider4) ? 1048576 : 524288;
        changedN |= composer.changed(str) ? 8388608 : 4194304;
        changedN |= composer.changed(str2) ? 67108864 : 33554432;
        changedN |= composer.changed(z3) ? 536870912 : 268435456;

        // Second word, valueProvider5 through list. The slot for valueProvider9 (bits 16-18) is
        // fixed at 0x30000, which marks it static, so valueProvider9 is never compared.
        int iChangedInstance = 0x30000
                | (composer.changedInstance(valueProvider5) ? 4 : 2)
                | (composer.changedInstance(valueProvider6) ? 32 : 16)
                | (composer.changedInstance(valueProvider7) ? 256 : 128)
                | (composer.changedInstance(valueProvider8) ? 2048 : 1024)
                | (composer.changed(str3) ? 16384 : 8192)
                | (composer.changed(z4) ? 1048576 : 524288)
                | (composer.changed(z5) ? 8388608 : 4194304)
                | (composer.changed(modifier) ? 67108864 : 33554432)
                | (composer.changedInstance(list) ? 536870912 : 268435456);

        // Third word: z6, z7, valueProvider10, z8.
        int changedN2 = (composer.changed(z6) ? 4 : 2)
                | (composer.changed(z7) ? 32 : 16)
                | (composer.changedInstance(valueProvider10) ? 256 : 128)
                | (composer.changed(z8) ? 2048 : 1024);

        // Runs unless every compared group shows "unchanged" and the force bit is clear.
        // 0x12492493 tests the low bit of all ten groups in a full word, and 0x493 tests the four
        // groups in the third word.
        boolean execResult = composer.shouldExecute(changedN & 1,
                (changedN & 0x12492493) != 306783378 ||
                (iChangedInstance & 0x12492493) != 306783378 ||
                (changedN2 & 0x493) != 1170);

        if (execResult) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            float slotWidth;

            if (z4) {
                slotWidth = 36.0f;
            } else {
                slotWidth = 40.0f;
            }

            // Gap between slots is 4 when both z4 and z5 are set, 6 for z4 alone, and 8 otherwise.
            float betweenSpace = z4 ? z5 ? 4.0f : 6.0f : 8.0f;

            // The density and window reads sit in their own replaceable group, so their slot use
            // stays apart from the rest of this call.
            composer.startReplaceableGroup(-2126445087);

            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);

            ScreenMetrics screenMetrics = (ScreenMetrics) (WindowInfo) composer.consume(CompositionLocals.LocalWindowInfo);

            // The upper 32 bits of the packed container size hold the width, converted to dp here.
            float screenWidthDp = density.toDp((int) (screenMetrics.containerSize() >> 32));

            Iterator segmentIt = list.iterator();
            double trackContentSize = 0.0;

            while (segmentIt.hasNext()) {
                Span sym = (Span) segmentIt.next();

                // Sums end minus start over every span. An empty list leaves the whole container
                // width.
                trackContentSize += (double) (sym.end - sym.start);
            }

            float totalTrackWidth = screenWidthDp - density.toDpFloat((float) trackContentSize);

            composer.end(false);

            // 32 is taken off the remaining width before slots are sized. Nothing here stops the
            // result from going negative on a narrow container.
            float availableWidth = totalTrackWidth - 32.0f;

            int extraSymbols = (z6 ? 4 : 2) + (valueProvider10 != null ? 1 : 0);

            int totalSymbols = extraSymbols + 3;

            // totalSymbols is fixed before extraSymbols grows, so the two added gaps take width
            // from each slot without adding a slot.
            if (z5) {
                FloatComparator natural = new FloatComparator(slotWidth);

                extraSymbols += 2;

                // Example: with z6 set and valueProvider10 non-null, extraSymbols is 5 and
                // totalSymbols is 8. After the +2, extraSymbols is 7, so availableWidth 300 and
                // betweenSpace 4 give (300 - 7 * 4) / 8 = 34.
                FloatComparator stretched = new FloatComparator((availableWidth - extraSymbols * betweenSpace) / totalSymbols);

                FloatComparator minimum = new FloatComparator(28.0f);

                // stretched width, at least the minimum, limited by the natural width
                slotWidth = ((FloatComparator) Closeables.minOf(natural,
                        stretched.compareTo(minimum) < 0 ? minimum : stretched)).value;
            }

            long trackLabelSize = TextUnits.sp(z4 ? 13 : 15);

            RangeSliderState trackState = new RangeSliderState(slotWidth,
                    valueProvider, z6, z, valueProvider2, z2, valueProvider4,
                    valueProvider10, valueProvider3, i2, colors, z8);

            ValueRow captionRow = new ValueRow(str, colors, trackLabelSize,
                    valueProvider9, str3, z7, z3, valueProvider8, str2);

            RestartableLambda createdLambda2 = ComposableLambdas.composableLambda(1440206998, captionRow, composer);

            RangeSliderTrack sliderTrack = new RangeSliderTrack(betweenSpace, slotWidth,
                    valueProvider7, valueProvider5, valueProvider6);

            RestartableLambda trackDrawLambda = ComposableLambdas.composableLambda(-639254151, sliderTrack, composer);

            VehicleCardContent vehicleCard = new VehicleCardContent(
                    z5, betweenSpace, list, trackState, trackDrawLambda, createdLambda2);

            RestartableLambda createdLambda = ComposableLambdas.composableLambda(-1241232814, vehicleCard, composer);

            // Moves modifier's group from bits 25-27 of the second word down to bits 1-3, which is
            // ContentContainer's first slot. The 0x30 added below marks the content lambda static.
            int containerRow = iChangedInstance >> 24 & 0xe;

            ContentContainer(modifier, createdLambda, composer, containerRow | 0x30);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new ScenarioPanelContent(valueProvider, z, valueProvider2, i2, valueProvider3, z2,
                            valueProvider4, str, str2, z3, valueProvider5, valueProvider6, valueProvider7,
                            valueProvider8, str3, valueProvider9, z4, z5, modifier, list, z6, z7,
                            valueProvider10, z8, i3);
        }
    }

    public static final void ItemCard(PlaceKind placeKind,
            Command composableLambda0,
            String str,
            boolean z,
            Command composableLambda02,
            boolean z2,
            Modifier modifier,
            List list,
            boolean z3,
            boolean z4,
            RestartableLambda effect,
            Composer composer,
            int i2) {

        placeKind.getClass();
        composableLambda0.getClass();
        composableLambda02.getClass();

        composer.startRestartGroup(230733362);

        // Only eight parameters are compared. The two lambdas and modifier take their groups from
        // i2, and effect has no slot in the single flag word.
        int changedN = i2
                | (composer.changed(placeKind.ordinal()) ? 4 : 2)
                | (composer.changed(str) ? 256 : 128)
                | (composer.changed(z) ? 2048 : 1024)
                | (composer.changed(z2) ? 131072 : 65536)
                | (composer.changedInstance(list) ? 8388608 : 4194304)
                | (composer.changed(z3) ? 67108864 : 33554432)
                | (composer.changed(z4) ? 536870912 : 268435456);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x12492493) != 306783378)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            PlaceKindCompanion companion = PlaceKind.Companion;

            Region region = placeKind.region;

            companion.getClass();

            ArrayList arrayList = PlaceKindCompanion.kindsFor(region, z3);

            // 54 marks both the modifier and the content lambda static.
            ContentContainer(modifier,
                    ComposableLambdas.composableLambda(-1356109395,
                            new ItemCardContent(arrayList, z, list, composableLambda02, placeKind, z3, colors,
                                    composableLambda0, z2, effect, str, z4),
                            composer),
                    composer, 54);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new ItemCardRecompose(placeKind, composableLambda0, str, z, composableLambda02, z2, modifier,
                            list, z3, z4, effect, i2);
        }
    }

    public static final void SmallIconButton(ToolIcon toolIcon,
            String str,
            boolean z,
            ContentSlot3 valueProvider,
            Composer composer,
            int v) {

        // toolIcon gets no null check here, but IconButton throws on a null icon.
        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(-1371707413);

        // toolIcon and valueProvider are not compared here. Their groups come only from v.
        int changedN = (composer.changed(str) ? 32 : 16) | v | (composer.changed(z) ? 256 : 128);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x493) != 1170)) {
            // Remaps flags into IconButton's layout. str stays at bits 4-6, and z moves from bits
            // 7-9 to 10-12. 0x186 marks icon and size static, and 0x30000 marks the callback
            // static. defaultsPresent 16 makes IconButton replace the false passed for z2 with
            // true.
            IconButton(32.0f,
                    0x30000 | (changedN << 3 & 0x1c00 | (changedN & 0x70 | 0x186)),
                    16, valueProvider, composer, toolIcon, str, z, false);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new SmallIconButtonRecompose(toolIcon, str, z, valueProvider, v);
        }
    }

    public static final String formatDate(int i, int i2, Composer composer) {
        List list = MapCapacity.resolveList(
                (NamedSetHolder) ProtocolConstants.monthNames.getValue(), composer);

        FormatResource entry = (FormatResource) Presets.formatPattern.getValue();

        Integer monthInt = ArrayUtilsKt.pickMonth(i2, i);

        int index = ArrayUtilsKt.pickIndex(i2, i);

        // An index outside the month-name list gives an empty name instead of throwing.
        Object displayMonth = (index < 0 || index >= list.size()) ? "" : list.get(index);

        // Pattern arguments, in order: month number, month name, year.
        Object[] args = new Object[] { monthInt, displayMonth, ArrayUtilsKt.pickYear(i2, i) };

        return ComposeUiUtils.resolveFormattedString(entry, args, composer);
    }

    public static final String formatDuration(long duration, Composer composer) {
        FormatResource entry;

        // The sign picks the pattern, and only the magnitude is formatted.
        // Math.abs(Long.MIN_VALUE) stays negative, so that one input reaches toDisplayValue still
        // negative.
        if (duration < 0L) {
            entry = (FormatResource) ColorSpaces.negativeAmount.getValue();
        } else {
            entry = (FormatResource) ColorSpaces.positiveAmount.getValue();
        }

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
        return formatDate(day, baseYear, composer);
    }
}
