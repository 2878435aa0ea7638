/*
 * Composable screen pieces for a selectable list of item cards, a duration row with an over-limit
 * warning, a title bar with two action buttons, and a three-part pane layout. Each function
 * follows the same protocol. It opens a restart group and folds each parameter's change state into
 * a flag word, and it runs the body only when shouldExecute allows, otherwise skipping to the
 * group end. It then stores a recompose block that calls the function again. showItemList emits
 * one showItemCard per item, and showItemCard builds the card's strings and delegates drawing to
 * itemCard. Flag slots are forwarded between calls by shifting them into the callee's parameter
 * positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ComposeScreens {
    public static final float lowDpi = 96.0f;
    /**
     * Works out to 96 * 5 / 4 = 120.
     */
    public static final float highDpi = (96.0f * 5.0f) / 4.0f;
    /**
     * Used in showItemList as the key passed to composer.consume, where the value read is cast to
     * ListDimensions for its maxHeight.
     */
    public static final StyleHolder defaultTextStyle = new StyleHolder(new ResourceFactory((byte) 11), (byte) 1);

    /**
     * Shows an optional exceeded warning and a labelled duration for j, where j2 is the value
     * compared against it. i carries the caller's change flags, and i2 is a defaults mask in which
     * bit 4 means z was not supplied.
     */
    public static final void showDuration(final long j, final long j2, boolean z, final ContentSlot3 valueProvider, Composer composer, final int i, final int i2) {
        // Throws a NullPointerException for a null valueProvider before any group is opened.
        valueProvider.getClass();
        composer.startRestartGroup(-1178761640);
        // Each parameter owns a bit pair: 4 or 2 for j, 32 or 16 for j2, 256 or 128 for z, and
        // 2048 or 1024 for valueProvider; the higher value means the composer reported a change.
        int i3 = i | (composer.changed(j) ? 4 : 2) | (composer.changed(j2) ? 32 : 16);
        // When z was not supplied, its slot gets 384, both bits, instead of a query about a value
        // that will be replaced.
        int i4 = i2 & 4;
        int i5;
        if (i4 != 0) {
            i5 = i3 | 384;
        } else {
            i5 = i3 | (composer.changed(z) ? 256 : 128);
        }
        int i6 = i5 | (composer.changedInstance(valueProvider) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024, the no-change value of all four slots, and 1171 adds bit 0;
        // so the second argument is false only when every slot reports no change and bit 0 is
        // clear.
        if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170)) {
            if (i4 != 0) {
                z = false;
            }
            Colors colors = (Colors) composer.consume(AnyObject.localColors);
            // A j2 of 40 against a j of 60 counts as exceeded; equal values do not.
            boolean z3 = j2 < j;
            if (z3) {
                // Each branch opens its own replace group with a distinct key, and the single
                // end(false) after the if closes whichever was opened, keeping the groups
                // balanced.
                composer.startReplaceGroup(1081435374);
                TextComposables.text(StringResources.stringResource((ResourceEntry) StringsHolder.exceededWarning.getValue(), composer), null, colors.alertColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.caption, composer, 0, 12582912, 131066);
            } else {
                composer.startReplaceGroup(-835159126);
            }
            composer.end(false);
            String durationText = StringResources.formatResource((ResourceEntry) Strings.durationLabel.getValue(), new Object[]{SettingsComponentsKt.formatDuration(j, composer)}, composer);
            // The label is enabled only when there is no warning and z is false. (i6 << 6) &
            // 0x70000 moves valueProvider's slot from bits 10..12 to bits 16..18, label's
            // sixth-parameter slot. 0xc30 sets both low bits of the slots for the literal true and
            // IconType.Plus.
            DefenseRules.label(durationText, true, !z3 && !z, IconType.Plus, null, valueProvider, composer, (0x70000 & (i6 << 6)) | 0xc30, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            // Captures z after the default was applied; i2 still carries bit 4, so a rerun resets
            // z to false anyway.
            final boolean z4 = z;
            // Recomposes this row with the same arguments.
            recomposeScopeT.block = new ComposeFunction() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // i | 1 sets bit 0 before updateChangedFlags, and i2 is passed unchanged so
                    // the same defaults apply.
                    showDuration(j, j2, z4, valueProvider, composer2, ValueUtils.updateChangedFlags(i | 1), i2);
                    return UnitValue.INSTANCE;
                }
            };
        }
    }

    /**
     * Lays out a scrollable column with one showItemCard per element of arrayList; i is the
     * selected id and i2 is forwarded to every card as its level. lambda03 and lambda04 pick two
     * values from an item, and lambda0 converts each one to a Number. lambda02 is wrapped with the
     * item into each card's click handler, and lambda05 is forwarded to every card. Bits 32 and 64
     * of i4 mark lambda03 and lambda04 as not supplied.
     */
    public static final void showItemList(final ArrayList arrayList, final int i, final int i2, final Command lambda0, final Command lambda02, Command lambda03, Command lambda04, final Command lambda05, Composer composer, final int i3, final int i4) {
        lambda0.getClass();
        lambda02.getClass();
        lambda05.getClass();
        composer.startRestartGroup(139158711);
        int i5 = (composer.changedInstance(arrayList) ? 4 : 2) | i3 | (composer.changed(i) ? 32 : 16);
        // i2's slot is queried only when the caller left its bits clear in i3; otherwise the
        // caller's bits are kept.
        int i6 = ((i3 & 384) == 0 ? i5 | (composer.changed(i2) ? 256 : 128) : i5) | (composer.changedInstance(lambda0) ? 2048 : 1024);
        int i7 = i4 & 32;
        int i8;
        Command lambda06;
        // An omitted lambda03 gets 196608 = 65536 + 131072, both bits of its slot; the passed
        // value is replaced by the remembered default below.
        if (i7 != 0) {
            i8 = i6 | 196608;
            lambda06 = lambda03;
        } else {
            lambda06 = lambda03;
            i8 = i6 | (composer.changedInstance(lambda03) ? 131072 : 65536);
        }
        int i9 = i4 & 64;
        int i10;
        Command lambda07;
        if (i9 != 0) {
            i10 = i8 | 1572864;
            lambda07 = lambda04;
        } else {
            lambda07 = lambda04;
            i10 = i8 | (composer.changedInstance(lambda04) ? 1048576 : 524288);
        }
        if (composer.shouldExecute(i10 & 1, (4793491 & i10) != 4793490)) {
            Object empty = Composer.EMPTY;
            // Fall back to the default extractors when none were passed.
            if (i7 != 0) {
                // Each default extractor is created on first composition and stored with
                // updateRememberedValue, so later compositions reuse that instance.
                Object obj = composer.rememberedValue();
                if (obj == empty) {
                    obj = new ItemEntryFactory((byte) 27);
                    composer.updateRememberedValue(obj);
                }
                lambda06 = (Command) obj;
            }
            if (i9 != 0) {
                Object obj = composer.rememberedValue();
                if (obj == empty) {
                    obj = new ItemEntryFactory((byte) 28);
                    composer.updateRememberedValue(obj);
                }
                lambda07 = (Command) obj;
            }
            // Full-width column whose height is capped at the consumed maxHeight and which scrolls
            // vertically with a remembered scroll state, its children spaced 6 units apart.
            Modifier modifier = LayoutModifiers.decorate(Collections2.verticalScroll(Sizing.heightIn(Sizing.fillMaxWidth(BaseModifier.instance, 1.0f), 0.0f, ((ListDimensions) composer.consume(ComposeScreens.defaultTextStyle)).maxHeight, 1), Collections2.rememberScrollState(composer), true));
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(new Spacing(6.0f, true, new ArrangementLambdas((byte) 3)), LayoutStyles.start, composer, 6);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap ref = composer.currentCompositionLocalMap();
            Modifier modifier2 = ModifierMaterializer.materialize(composer, modifier);
            NodeSupport.instance.getClass();
            // Opens a reusable layout node, creating one while inserting and reusing it otherwise,
            // then sets its measure policy, local map, key hash and modifier; end(true) after the
            // cards closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Price.nodeFactory);
            } else {
                composer.useNode();
            }
            Require.set(LayoutStyles.setMeasurePolicy, composer, columnMeasurePolicy);
            Require.set(LayoutStyles.setLocalMap, composer, ref);
            Integer integer = iHashCode;
            Require.set(LayoutStyles.setKeyHash, composer, integer);
            NodeUpdater.reconcile(composer, LayoutStyles.onKeyHashSet);
            Require.set(LayoutStyles.setModifier, composer, modifier2);
            composer.startReplaceGroup(-717700946);
            int size = arrayList.size();
            int i11 = 0;
            while (i11 < size) {
                Object obj = arrayList.get(i11);
                i11++;
                NegatableKey negatableKey = (NegatableKey) obj;
                // Both values go through the same converter: lambda06 or lambda07 picks a value
                // from the item, and lambda0 turns it into a Number read as a long.
                long longValue = ((Number) lambda0.invoke(lambda06.invoke(negatableKey))).longValue();
                long longValue2 = ((Number) lambda0.invoke(lambda07.invoke(negatableKey))).longValue();
                boolean selected = negatableKey.id == i;
                boolean changed = composer.changedInstance(negatableKey);
                Object onClick = composer.rememberedValue();
                // The click handler is rebuilt whenever the item instance changes, so it always
                // carries the current item.
                if (changed || onClick == empty) {
                    onClick = new ClickLambda(lambda02, negatableKey, (byte) 16);
                    composer.updateRememberedValue(onClick);
                }
                ContentSlot3 valueProvider = (ContentSlot3) onClick;
                boolean forwardChanged = composer.changedInstance(lambda05);
                Object forward = composer.rememberedValue();
                // Rebuilt whenever lambda05 changes, so card actions reach the current handler.
                if (forwardChanged || forward == empty) {
                    forward = new ForwardLambda(lambda05, (byte) 0);
                    composer.updateRememberedValue(forward);
                }
                // (i10 << 6) & 57344 moves i2's slot from bits 7..9 to bits 13..15, showItemCard's
                // slot for its fifth parameter, where i2 is passed.
                showItemCard(negatableKey, longValue, longValue2, selected, i2, valueProvider, (Command) forward, composer, (i10 << 6) & 57344);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            // Captures the resolved extractors, so a rerun passes the remembered defaults
            // explicitly while i4 still marks them as not supplied.
            final Command lambda08 = lambda06;
            final Command lambda09 = lambda07;
            // Recomposes the list with the same arguments.
            recomposeScopeT.block = new ComposeFunction() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    showItemList(arrayList, i, i2, lambda0, lambda02, lambda08, lambda09, lambda05, composer2, ValueUtils.updateChangedFlags(i3 | 1), i4);
                    return UnitValue.INSTANCE;
                }
            };
        }
    }

    /**
     * Builds the strings for one item and hands them to itemCard. j becomes the price text, j2 the
     * total text and z the selection flag. i is the level used while selected, valueProvider is
     * the click handler, and lambda0 goes to the level picker.
     */
    public static final void showItemCard(final NegatableKey negatableKey, final long j, final long j2, final boolean z, final int i, final ContentSlot3 valueProvider, final Command lambda0, Composer composer, final int i2) {
        composer.startRestartGroup(-807133141);
        int i3;
        // Each slot is queried only when the caller left it clear in i2, so a caller that already
        // knows a parameter's state passes it in those bits.
        if ((i2 & 6) == 0) {
            i3 = (composer.changedInstance(negatableKey) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(j) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(j2) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(z) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= composer.changed(i) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i3 |= composer.changedInstance(valueProvider) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            i3 |= composer.changedInstance(lambda0) ? 1048576 : 524288;
        }
        // 599186 = 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the no-change value of all seven
        // slots, and 599187 adds bit 0.
        if (composer.shouldExecute(i3 & 1, (599187 & i3) != 599186)) {
            String language = ProfileUtils2.currentLanguage(composer);
            Object obj = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (obj == empty) {
                // One ScrollRequester per card, created once and kept across compositions; it is
                // attached to the card's modifier and handed to the selection effect.
                obj = new ScrollRequester();
                composer.updateRememberedValue(obj);
            }
            ScrollRequester scrollRequester = (ScrollRequester) obj;
            Boolean selectedKey = z;
            // (i3 & 7168) == 2048 holds when z's slot reports a change, so the effect is rebuilt
            // when selection changes or the requester instance differs; the launch is also keyed
            // on the boxed z.
            boolean z3 = (i3 & 7168) == 2048 | composer.changedInstance(scrollRequester);
            Object obj2 = composer.rememberedValue();
            if (z3 || obj2 == empty) {
                obj2 = new SelectionEffect(z, scrollRequester, null, (byte) 0);
                composer.updateRememberedValue(obj2);
            }
            ComposeUtils2.launchedEffect((ComposableBlock) obj2, composer, selectedKey);
            List labels = Maps.stringArray((ResourceTable) StringArrays.labels.getValue(), composer);
            String name = negatableKey.displayName(language);
            int[] iArr = negatableKey.levels;
            int quantity = negatableKey.quantity;
            int year = negatableKey.year;
            Modifier modifier = Coerce.withRequester(BaseModifier.instance, scrollRequester);
            RestartableLambda icon = ComposableLambdas.composableLambda(147981943, new ItemIconLambda(negatableKey, (byte) 0), composer);
            String priceText = SettingsComponentsKt.formatDuration(j, composer);
            Map map = negatableKey.descriptions;
            // Falls back from the current language to the English entry and then to an empty
            // string, so description is never null afterwards.
            String description = (String) map.get(language);
            if (description == null) {
                description = (String) map.get("en");
                if (description == null) {
                    description = "";
                }
            }
            // The description is only shown when it differs from the name.
            String shownDescription = description.length() <= 0 || description.equals(negatableKey.displayName(language)) ? null : description;
            // The shown year is one less than the stored year, so a stored 1970 reads as 1969;
            // this text is dropped for stored years of 2100 or later.
            String yearText = StringResources.formatResource((ResourceEntry) StringsHolder.untilYearLabel.getValue(), new Object[]{year - 1}, composer);
            // Only the non-null parts are joined, separated by two spaces, a middle dot and two
            // spaces.
            String subtitle = CollectionUtils.joinToString(CollectionUtils.listOfNotNull(new String[]{shownDescription, year >= 2100 ? null : yearText}), "  \u00b7  ", null, null, null, 62);
            String totalText = StringResources.formatResource((ResourceEntry) Strings.totalLabel.getValue(), new Object[]{SettingsComponentsKt.formatDuration(j2, composer)}, composer);
            int level;
            // Only a selected card uses the passed level; others start from -1, which the check
            // below replaces with the first level unless levels contains -1.
            if (z) {
                level = i;
            } else {
                level = -1;
            }
            ArrayList arrayList = new ArrayList<>();
            int capacity = negatableKey.capacity;
            int output = negatableKey.output;
            int power = negatableKey.power;
            int baseValue = negatableKey.baseValue;
            if (quantity > 0) {
                composer.startReplaceGroup(1410173504);
                arrayList.add(StringResources.formatResource((ResourceEntry) Strings3.quantityLabel.getValue(), new Object[]{Integer.valueOf(quantity)}, composer));
            } else {
                composer.startReplaceGroup(765751794);
            }
            composer.end(false);
            // This group is closed on both paths: after the inner group at the end of the if
            // branch, or immediately in the else branch.
            composer.startReplaceGroup(1055884839);
            String levelText;
            // Needs a positive baseValue and at least one level. Example: levels {2, 5, 7} on an
            // unselected card gives level -1, which is not contained, so the level becomes 2 and
            // formats[2] is used, and the plural text reports 3 - 1 = 2 more variants.
            if (baseValue > 0 && iArr.length != 0) {
                if (!Bits.contains(iArr, level)) {
                    level = iArr[0];
                }
                List formats = Maps.stringArray((ResourceTable) StringArrays.formats.getValue(), composer);
                // A level outside the formats list falls back to the bare pattern %d, which yields
                // just the formatted baseValue.
                levelText = TextUtil.replace((String) (level >= 0 && level < formats.size() ? formats.get(level) : "%d"), "%d", Behaviors.formatNumber(baseValue));
                if (iArr.length > 1 && !z) {
                    composer.startReplaceGroup(1093057794);
                    levelText = FocusHelper.pluralResource((PluralEntry) Plurals.moreVariants.getValue(), iArr.length - 1, new Object[]{levelText, iArr.length - 1}, composer, 0);
                } else {
                    composer.startReplaceGroup(1093060813);
                }
                composer.end(false);
                composer.end(false);
            } else {
                composer.end(false);
                levelText = null;
            }
            if (levelText != null) {
                arrayList.add(levelText);
            }
            // Power and speed lines are added only for the ENGINE category; power needs a positive
            // value, while speed is always added for engines.
            if (negatableKey.category == Category.ENGINE) {
                composer.startReplaceGroup(765832828);
                if (power > 0) {
                    composer.startReplaceGroup(1410178369);
                    arrayList.add(StringResources.formatResource((ResourceEntry) Presets.powerLabel.getValue(), new Object[]{Behaviors.formatNumber(power)}, composer));
                } else {
                    composer.startReplaceGroup(765934322);
                }
                composer.end(false);
                arrayList.add(StringResources.formatResource((ResourceEntry) Strings3.speedLabel.getValue(), new Object[]{Integer.valueOf(negatableKey.speed)}, composer));
                composer.end(false);
            } else {
                composer.startReplaceGroup(766007730);
                composer.end(false);
            }
            // Output and capacity are added only when positive, so details runs quantity, level,
            // power, speed, output, capacity, with absent parts omitted.
            if (output > 0) {
                composer.startReplaceGroup(1410184033);
                arrayList.add(StringResources.formatResource((ResourceEntry) StringsHolder.outputLabel.getValue(), new Object[]{Behaviors.formatNumber(output)}, composer));
            } else {
                composer.startReplaceGroup(766109906);
            }
            composer.end(false);
            if (capacity > 0) {
                composer.startReplaceGroup(1410187468);
                arrayList.add(StringResources.formatResource((ResourceEntry) Strings.capacityLabel.getValue(), new Object[]{Integer.valueOf(capacity)}, composer));
            } else {
                composer.startReplaceGroup(766196210);
            }
            composer.end(false);
            Object obj3 = composer.rememberedValue();
            if (obj3 == empty) {
                obj3 = new ItemEntryFactory((byte) 26);
                composer.updateRememberedValue(obj3);
            }
            String details = CollectionUtils.joinToString(arrayList, "  \u00b7  ", null, null, (Command) obj3, 30);
            RestartableLambda levelPicker;
            // The level picker is offered only on a selected card with more than one level;
            // otherwise itemCard gets null.
            if (z && iArr.length > 1) {
                composer.startReplaceGroup(-2075299917);
                levelPicker = ComposableLambdas.composableLambda(-635378204, new LevelPickerLambda(negatableKey, i, labels, lambda0), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2075136238);
                composer.end(false);
                levelPicker = null;
            }
            // (i3 << 15) & 0xe000000 moves z's slot from bits 10..12 to 25..27, and (i3 << 12) &
            // 0x70000000 moves valueProvider's from 16..18 to 28..30; these are itemCard's ninth
            // and tenth parameter slots. 0x180 sets both low bits of the third slot, the icon. The
            // defaults 2056 = 2048 + 8 mark parameter indices 3 and 11, both passed as null.
            ScoreComponentsKt.itemCard(name, modifier, icon, null, priceText, subtitle, totalText, details, z, valueProvider, 3, null, levelPicker, composer, ((i3 << 15) & 0xe000000) | 0x180 | ((i3 << 12) & 0x70000000), 2056);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            // Recomposes this card with the same arguments.
            recomposeScopeT.block = new ComposeFunction() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    showItemCard(negatableKey, j, j2, z, i, valueProvider, lambda0, composer2, ValueUtils.updateChangedFlags(i2 | 1));
                    return UnitValue.INSTANCE;
                }
            };
        }
    }

    /**
     * Lays out a row in which the title takes the remaining width, followed by two action buttons
     * handled by valueProvider and valueProvider2; the second button's label switches on z between
     * an enabled and a disabled string.
     */
    public static final void showTitleBar(final String str, final boolean z, final ContentSlot3 valueProvider, final ContentSlot3 valueProvider2, Composer composer, final int i) {
        str.getClass();
        valueProvider.getClass();
        valueProvider2.getClass();
        composer.startRestartGroup(200419130);
        // Slots: str 2/4, z 16/32, valueProvider 128/256, valueProvider2 1024/2048; unlike
        // showItemCard, all are queried regardless of the caller's bits.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(valueProvider) ? 256 : 128) | (composer.changedInstance(valueProvider2) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Colors colors = (Colors) composer.consume(AnyObject.localColors);
            VerticalAlignment verticalAlignment = LayoutStyles.centerVertically;
            RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(new Spacing(8.0f, true, new ArrangementLambdas((byte) 3)), verticalAlignment, composer, 54);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap ref = composer.currentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composer, BaseModifier.instance);
            NodeSupport.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Price.nodeFactory);
            } else {
                composer.useNode();
            }
            Require.set(LayoutStyles.setMeasurePolicy, composer, rowMeasurePolicy);
            Require.set(LayoutStyles.setLocalMap, composer, ref);
            Integer integer = iHashCode;
            Require.set(LayoutStyles.setKeyHash, composer, integer);
            NodeUpdater.reconcile(composer, LayoutStyles.onKeyHashSet);
            Require.set(LayoutStyles.setModifier, composer, modifier);
            long titleColor = colors.titleColor;
            TextAppearance heading = TextStyles.heading;
            // i2 & 14 forwards str's slot unchanged, as text's first parameter.
            TextComposables.text(str, new WeightModifier(1.0f, true), titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, heading, composer, i2 & 14, 12582912, 131064);
            // (i2 << 3) & 7168 moves valueProvider's slot from bits 7..9 to bits 10..12, the
            // button's fourth-parameter slot.
            SettingsComponentsKt.actionButton(StringResources.stringResource((ResourceEntry) StringsHolder.firstActionLabel.getValue(), composer), false, false, valueProvider, composer, (i2 << 3) & 7168, 6);
            // Passes !z as the third argument; i2 & 7168 already holds valueProvider2's slot in
            // the fourth-parameter position, so no shift is needed.
            SettingsComponentsKt.actionButton(StringResources.stringResource(z ? (ResourceEntry) Strings2.enabledLabel.getValue() : (ResourceEntry) Strings2.disabledLabel.getValue(), composer), false, !z, valueProvider2, composer, i2 & 7168, 2);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            // Recomposes the title bar with the same arguments.
            recomposeScopeT.block = new ComposeFunction() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    showTitleBar(str, z, valueProvider, valueProvider2, composer2, ValueUtils.updateChangedFlags(i | 1));
                    return UnitValue.INSTANCE;
                }
            };
        }
    }

    /**
     * Places three contents in one layout node: composableBlock wrapped in a SwitchLambda, effect
     * as given, and effect2 with effect3 combined in a PanePair, all measured by a
     * MultiContentMeasurePolicy.
     */
    public static final void showTwoPane(final ComposableBlock composableBlock, final RestartableLambda effect, final RestartableLambda effect2, final RestartableLambda effect3, Composer composer, final int i) {
        composableBlock.getClass();
        composer.startRestartGroup(-55113950);
        int i3 = (i & 6) == 0 ? i | (composer.changedInstance(composableBlock) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(effect) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(effect2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(effect3) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            // The content list and its wrappers are rebuilt on every execution, while the policy
            // below persists.
            List contents = CollectionUtils.listOf(new ComposableBlock[]{ComposableLambdas.composableLambda(1316823281, new SwitchLambda(composableBlock, (byte) 5), composer), effect, ComposableLambdas.composableLambda(-1454381393, new PanePair(effect2, effect3), composer)});
            Object obj = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (obj == empty) {
                // The Placeholder policy and the measure policy built on it are each created once
                // and remembered without keys, so new content never replaces them.
                obj = new Placeholder();
                composer.updateRememberedValue(obj);
            }
            Policy policy = (Policy) obj;
            ContentListLambda contentListLambda = new ContentListLambda(contents, (byte) 1);
            RestartableLambda content = new RestartableLambda(1271844412, true, contentListLambda);
            Object obj2 = composer.rememberedValue();
            if (obj2 == empty) {
                obj2 = new MultiContentMeasurePolicy(policy);
                composer.updateRememberedValue(obj2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) obj2;
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap ref = composer.currentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composer, BaseModifier.instance);
            NodeSupport.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Price.nodeFactory);
            } else {
                composer.useNode();
            }
            Require.set(LayoutStyles.setMeasurePolicy, composer, measurePolicy);
            Require.set(LayoutStyles.setLocalMap, composer, ref);
            Integer integer = iHashCode;
            Require.set(LayoutStyles.setKeyHash, composer, integer);
            NodeUpdater.reconcile(composer, LayoutStyles.onKeyHashSet);
            Require.set(LayoutStyles.setModifier, composer, modifier);
            content.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            // Recomposes both panes with the same arguments.
            recomposeScopeT.block = new ComposeFunction() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    showTwoPane(composableBlock, effect, effect2, effect3, composer2, ValueUtils.updateChangedFlags(i | 1));
                    return UnitValue.INSTANCE;
                }
            };
        }
    }
}
