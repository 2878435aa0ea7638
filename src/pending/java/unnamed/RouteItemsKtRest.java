package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Members of RouteItemsKt, moved unchanged, that nothing in the program calls yet: the vehicle-model
 * list and card of another version (its Area has names, codes, stops, costs, which the built Area
 * doesn't hold) with their restart lambdas, the locals only they read, and the row and counter
 * composables that only uncreated lambda kinds call. BrushSource, TrackLookup, SurfaceKt, CardsKt
 * and its string holders exist nowhere.
 */
public abstract class RouteItemsKtRest extends RouteItemsKt {

    /**
     * These factories are read back with consume. DividerSmall yields a DimensionsHolder whose
     * spacing pads the list, DividerMedium a Boolean that gates frontType in showRouteDetails, and
     * DividerLarge an optional TrackLookup.
     */
    public static final LazyFactory DividerSmall;
    public static final LazyFactory DividerMedium;
    public static final LazyFactory DividerLarge;

    static {
        BrushSource qg1 = new BrushSource((byte) 21);
        DividerSmall = new LazyFactory(qg1, (byte) 1);
        BrushSource qg2 = new BrushSource((byte) 22);
        DividerMedium = new LazyFactory(qg2, (byte) 1);
        BrushSource qg3 = new BrushSource((byte) 23);
        DividerLarge = new LazyFactory(qg3, (byte) 1);
    }

    /**
     * slot.getClass() throws NullPointerException on a null slot; z is the only parameter with a
     * default, selected by bit 4 of defaults.
     */
    public static final void showDuration(long startMillis, long endMillis, boolean z, ContentSlot3 slot, Composer composer, int changed, int defaults) {
        slot.getClass();
        composer.startGroup(-1178761640);
        // Each parameter owns a three-bit field in dirty, where 4 means changed and 2 means
        // unchanged, shifted three bits per position. Here that gives startMillis 2/4, endMillis
        // 16/32, z 128/256 and slot 1024/2048.
        int dirty = changed | (composer.changed(startMillis) ? 4 : 2) | (composer.changed(endMillis) ? 32 : 16);
        int zDefault = defaults & 4;
        if (zDefault != 0) {
            // A defaulted z sets both low bits of its field (384 = 128 + 256), so it counts as
            // unchanged and never forces the body to run by itself.
            dirty |= 384;
        } else {
            dirty |= composer.changed(z) ? 256 : 128;
        }
        dirty |= composer.changed(slot) ? 2048 : 1024;
        // 1171 is 1 + 2 + 16 + 128 + 1024, bit 0 plus each parameter's "unchanged" bit. The skip
        // flag passed to shouldExecute is true only when the masked value equals 1170, meaning all
        // four parameters were reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (zDefault != 0) {
                z = false;
            }
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colorScheme);
            // Negative means the end lies before the start. Only then is the minus sign drawn in
            // the warn colour, and the third renderLabel argument is false whenever negative or z
            // holds.
            boolean negative = endMillis < startMillis;
            if (negative) {
                // Each branch opens a replace group with its own key, and the shared endGroup
                // below closes whichever one ran. Both branches therefore need a start call, even
                // the one that draws nothing.
                composer.startReplaceGroup(1081435374);
                TextKt.styledText(ComposerUtil.resolveString((StringResourceEntry) DayStrings.minusSign.getValue(), composer), null, colorScheme.warn, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.bodyStyle, composer, 0, 12582912, 131066);
            } else {
                composer.startReplaceGroup(-835159126);
            }
            composer.end(false);
            // The label is formatted from startMillis alone; endMillis only decides the minus
            // sign.
            String formatted = ComposerUtil.formatString((StringResourceEntry) ThemeStyles.durationLabel.getValue(), new Object[]{DurationFormatKt.formatDuration(startMillis, composer)}, composer);
            // 3120 is 48 + 3072, marking the fields of renderLabel's second and fourth arguments
            // (the constant true and Series.Plus). slot's field (mask 7168) moves up six bits into
            // bits 16-18 (7168 << 6 = 458752), the field of the sixth argument, where slot is
            // passed.
            int combined = 3120 | ((dirty << 6) & 458752);
            UiComponents.renderLabel(formatted, true, (negative || z) ? false : true, Series.Plus, null, slot, composer, combined, 0x10);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the block receives every argument
        // plus the original changed and defaults, not dirty.
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            update.block = new ShowDurationLambda(startMillis, endMillis, z, slot, changed, defaults);
        }
    }

    /**
     * durationMapper, callback and lookup are required. costMapper, trackMapper and areaMapper are
     * replaced by remembered defaults when bits 32, 64 and 128 of defaults are set.
     */
    public static final void showItemsList(ArrayList itemsList, int selectedIndex, int focusedIndex, Command durationMapper, Command callback, Command costMapper, Command trackMapper, Command areaMapper, Command lookup, Composer composer, int changed, int defaults) {
        durationMapper.getClass();
        callback.getClass();
        lookup.getClass();
        composer.startGroup(234835274);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(itemsList) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(focusedIndex) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(durationMapper) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(callback) ? 16384 : 8192;
        }
        int costDefault = defaults & 32;
        Command costItem = costMapper;
        if (costDefault != 0) {
            // A defaulted mapper sets both bits of its field (196608 = 65536 + 131072), so it
            // never marks the call as changed. The actual default is resolved inside the body.
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changed(costMapper) ? 131072 : 65536;
        }
        int trackDefault = defaults & 64;
        Command trackItem = trackMapper;
        if (trackDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.changed(trackMapper) ? 1048576 : 524288;
        }
        int areaDefault = defaults & 128;
        Command areaItem = areaMapper;
        if (areaDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.changed(areaMapper) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changed(lookup) ? 67108864 : 33554432;
        }
        // 38347923 is bit 0 plus the "unchanged" bit of all nine parameter fields (2, 16, 128, up
        // to 33554432). The body is skipped only when every one was reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 38347923) != 38347922)) {
            // Each default is remembered once, so every recomposition sees the same instance.
            // These remember calls are read back by position and must keep their order.
            if (costDefault != 0) {
                Object next = composer.rememberedValue();
                if (next == Composer.EMPTY) {
                    next = new ActionLambda((byte) 11);
                    composer.updateRememberedValue(next);
                }
                costItem = (Command) next;
            }
            if (trackDefault != 0) {
                Object next = composer.rememberedValue();
                if (next == Composer.EMPTY) {
                    next = new ActionLambda((byte) 8);
                    composer.updateRememberedValue(next);
                }
                trackItem = (Command) next;
            }
            if (areaDefault != 0) {
                Object next = composer.rememberedValue();
                if (next == Composer.EMPTY) {
                    next = new ActionLambda((byte) 9);
                    composer.updateRememberedValue(next);
                }
                areaItem = (Command) next;
            }
            // DividerLarge supplies an optional TrackLookup. When it is absent, every item falls
            // back to the mappers and gets no auxiliary time.
            TrackLookup lookupTable = (TrackLookup) composer.consume(DividerLarge);
            Modifier columnModifier = ModifierWrappers.wrap(PackedValues.applyRow(Sizes.paddingArea(Sizes.fillWidthFraction(Fill.instance, 1.0f), 0f, ((DimensionsHolder) composer.consume(DividerSmall)).spacing, 1), PackedValues.rememberRowArrangement(composer), 14));
            SurfaceParams measurePolicy = SurfaceKt.surface(new PaddingValues(6f, true, new Logger((byte) 2)), Colors.surface, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Launcher.composeModifier(composer, columnModifier);
            ThemeHolder.THEME.getClass();
            // A node is created only while inserting; otherwise the existing node is reused. The
            // measure policy, local map, key hash and modifier are then applied, in the same order
            // as in the other layouts of this file.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(FocusModifier.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(Colors.setDensity, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(Colors.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.reconcile(composer, Colors.setCompositionLocals);
            NodeUpdater.set(Colors.setModifier, composer, modifier);
            composer.startReplaceGroup(822007269);
            // The size is read once and each element is cast to Area, so the list must hold only
            // Area values.
            int size = itemsList.size();
            int position = 0;
            while (position < size) {
                Object item = itemsList.get(position);
                position++;
                Area area = (Area) item;
                long[] bounds;
                if (lookupTable != null) {
                    bounds = lookupTable.boundsOf(area);
                    Area areaItemResult = (Area) areaItem.invoke(area);
                    if (areaItemResult != null) {
                        long[] areaBounds = lookupTable.boundsOf(areaItemResult);
                        // When areaItem returns an area, the two bounds are added pairwise. For
                        // example, [300, 60] and [120, 0] give [420, 60]. Only the first two
                        // entries are used.
                        bounds = new long[]{bounds[0] + areaBounds[0], bounds[1] + areaBounds[1]};
                    }
                } else {
                    bounds = null;
                }
                long referenceCost = ((Number) durationMapper.invoke(costItem.invoke(area))).longValue();
                // Without a lookup table, the period comes from durationMapper applied to
                // trackItem's result and auxMillis is 0. A zero then makes showRouteDetails use
                // the single-time label.
                long periodMillis = bounds != null ? bounds[0] : ((Number) durationMapper.invoke(trackItem.invoke(area))).longValue();
                long auxMillis = bounds != null ? bounds[1] : 0L;
                // An item counts as selected when its index field equals selectedIndex; its list
                // position plays no part.
                boolean isSelected = area.index == selectedIndex;
                // 57344 is callback's field, and 16384 means callback was reported changed. The
                // per-item action is rebuilt when either the callback or the area changes.
                boolean changed2 = (dirty & 57344) == 16384 | composer.changed(area);
                // Two remembered values are read per item in this fixed order. Another remember
                // call inside the loop would shift the slots every later item reads.
                Object action = composer.rememberedValue();
                if (changed2 || action == Composer.EMPTY) {
                    action = new DeferredAction(callback, area, (byte) 0);
                    composer.updateRememberedValue(action);
                }
                ContentSlot3 actionRef = (ContentSlot3) action;
                // 234881024 is lookup's field and 67108864 its "changed" value. The thunk is
                // rebuilt only when lookup changed, not per area.
                boolean selectChanged = (dirty & 234881024) == 67108864;
                Object next2 = composer.rememberedValue();
                if (selectChanged || next2 == Composer.EMPTY) {
                    next2 = new SnapshotThunk(lookup, (byte) 0);
                    composer.updateRememberedValue(next2);
                }
                Command costData = (Command) next2;
                // focusedIndex's field (bits 7-9) moves up nine bits to bits 16-18 (mask 458752).
                // That is the field of the sixth argument of showRouteDetails, firstVisibleIdx,
                // which receives focusedIndex.
                showRouteDetails(area, referenceCost, periodMillis, auxMillis, isSelected, focusedIndex, actionRef, costData, composer, (dirty << 9) & 458752);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            // The mapper values stored here are the resolved defaults when the body ran, and the
            // passed ones when it was skipped.
            update.block = new ItemsListLambda(itemsList, selectedIndex, focusedIndex, durationMapper, callback, costItem, trackItem, areaItem, lookup, changed, defaults);
        }
    }

    public static final void showHeaderRow(ComposeFunction content, RestartableLambda firstContent, RestartableLambda secondContent, RestartableLambda thirdContent, Composer composer, int changed) {
        content.getClass();
        composer.startGroup(-55113950);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(content) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(firstContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(secondContent) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(thirdContent) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ComposeFunction leading = ComposableLambdas.rememberComposableLambda(1316823281, new MultiFunction(content, (byte) 6), composer);
            ComposeFunction centerContent = ComposableLambdas.rememberComposableLambda(-1454381393, new PairDrawFunction(secondContent, thirdContent, (byte) 0), composer);
            // The order is fixed: the wrapped content comes first, then firstContent, then
            // centerContent, which draws secondContent and thirdContent together.
            List items = Launcher.asList(new ComposeFunction[]{leading, firstContent, centerContent});
            Object next = composer.rememberedValue();
            if (next == Composer.EMPTY) {
                next = new StateFactory((byte) 0);
                composer.updateRememberedValue(next);
            }
            ScrollState scrollState = (ScrollState) next;
            ContentLambda part = new ContentLambda(items, (byte) 1);
            RestartableLambda rowContent = new RestartableLambda(1271844412, true, part);
            // The measure policy is remembered once with the scroll state remembered just above,
            // so it keeps that same state object across recompositions.
            Object next2 = composer.rememberedValue();
            if (next2 == Composer.EMPTY) {
                next2 = new MultiContentMeasurePolicy(scrollState);
                composer.updateRememberedValue(next2);
            }
            ParcelableMutableState listState = (ParcelableMutableState) next2;
            int idHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier = Launcher.composeModifier(composer, Fill.instance);
            ThemeHolder.THEME.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(FocusModifier.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, composer, listState);
            NodeUpdater.set(Colors.setDensity, composer, currentCompositionLocalMap);
            Integer keyHash = idHash;
            NodeUpdater.set(Colors.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.reconcile(composer, Colors.setCompositionLocals);
            NodeUpdater.set(Colors.setModifier, composer, modifier);
            rowContent.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            update.block = new ComposeLambda3(content, firstContent, secondContent, thirdContent, changed, (byte) 2);
        }
    }

    public static final void showTitleDialog(String title, boolean z, ContentSlot3 slot, ContentSlot3 secondaryLabel, ContentSlot3 isOverridden, Composer composer, int changed) {
        title.getClass();
        slot.getClass();
        isOverridden.getClass();
        composer.startGroup(-2133301714);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(z) ? 32 : 16)
                | (composer.changed(slot) ? 256 : 128) | (composer.changed(secondaryLabel) ? 2048 : 1024)
                | (composer.changed(isOverridden) ? 16384 : 8192);
        // 9363 is 1171 + 8192, adding the fifth parameter's "unchanged" bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colorScheme);
            Spacing spacing = Colors.spacing;
            Box info = BoxBuilder.buildBox(new PaddingValues(8f, true, new Logger((byte) 2)), spacing, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap ctx = composer.currentCompositionLocalMap();
            Modifier modifier = Launcher.composeModifier(composer, Fill.instance);
            ThemeHolder.THEME.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(FocusModifier.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, composer, info);
            NodeUpdater.set(Colors.setDensity, composer, ctx);
            Integer keyHash = hashCode;
            NodeUpdater.set(Colors.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.reconcile(composer, Colors.setCompositionLocals);
            NodeUpdater.set(Colors.setModifier, composer, modifier);
            long j = colors.text;
            TextStyleSpec header = Fonts.titleStyle;
            // dirty & 14 passes title's field as is, since title is the first argument here too.
            TextKt.styledText(title, new AlphaSpec(1f, true), j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, header, composer, dirty & 14, 12582912, 131064);
            String title2 = ComposerUtil.resolveString((StringResourceEntry) DayStrings.titleText.getValue(), composer);
            // slot's field (bits 7-9) moves up three bits into bits 10-12, the fourth argument of
            // renderLabeledRow, where slot is passed. secondaryLabel already sits in those bits,
            // and isOverridden is shifted down three.
            DurationFormatKt.renderLabeledRow(title2, false, false, slot, composer, (dirty << 3) & 7168, 6);
            // secondaryLabel is optional. Without it no row is drawn, but a replace group is still
            // opened so the endGroup below stays balanced.
            if (secondaryLabel != null) {
                composer.startReplaceGroup(-1264033559);
                DurationFormatKt.renderLabeledRow(ComposerUtil.resolveString((StringResourceEntry) Texts.secondaryLabel.getValue(), composer), false, false, secondaryLabel, composer, dirty & 7168, 6);
            } else {
                composer.startReplaceGroup(-530274120);
            }
            composer.end(false);
            String conditionLabel = ComposerUtil.resolveString(z ? (StringResourceEntry) StringCatalog.yesLabel.getValue() : (StringResourceEntry) StringCatalog.noLabel.getValue(), composer);
            // The third argument is true only when z is false; isOverridden is required even then.
            DurationFormatKt.renderLabeledRow(conditionLabel, false, !z, isOverridden, composer, (dirty >> 3) & 7168, 2);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            update.block = new TitleLambda(title, z, slot, secondaryLabel, isOverridden, changed);
        }
    }

    public static final void showSelectedBadge(FrameResult frame, int index, boolean z, Command command, Composer composer, int changed) {
        frame.getClass();
        command.getClass();
        composer.startGroup(1955055181);
        // frame and z are always compared, while index is compared only when the caller has not
        // already filled its field.
        int dirty = (composer.changed(frame) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        dirty |= composer.changed(z) ? 256 : 128;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            SegmentInfo segment = null;
            // The first segment whose index matches wins.
            Iterator it = frame.segments.iterator();
            while (it.hasNext()) {
                SegmentInfo candidate = (SegmentInfo) it.next();
                if (candidate.index == index) {
                    segment = candidate;
                    break;
                }
            }
            // A frame with no segment for this index, or a count of zero or less, renders nothing.
            // This path closes the restart group itself before returning, because the return skips
            // the shared close at the end. Every path must end the group opened by startGroup
            // exactly once.
            if (segment == null || segment.count <= 0) {
                // Nothing to show: finish the restart group here
                RecomposeScope update = composer.endRestartGroup();
                if (update != null) {
                    update.block = new RowLambda(frame, index, z, command, changed, (byte) 0);
                }
                return;
            }
            StringFormatter value = (StringFormatter) LabelResources.countFormatter.getValue();
            int count = segment.count;
            Object[] objArr = {count};
            // (dirty >> 3) & 112 moves z's field (bits 7-9) down into bits 4-6, the second
            // argument, where z is passed. 0xd80 (384 + 3072) marks the fields of the third and
            // fourth arguments.
            UiComponents.renderToggleItem(BoardUtils.formatString(value, count, objArr, composer, 0), z, Sizes.fillWidthFraction(Fill.instance, 1.0f), command, composer, ((dirty >> 3) & 112) | 0xd80);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            update.block = new RowLambda(frame, index, z, command, changed, (byte) 1);
        }
    }

    public static final void showRouteDetails(Area area, long eventMillis, long timeMillis, long startMillis, boolean z, int firstVisibleIdx, ContentSlot3 slot, Command onSelectionChanged, Composer composer, int changed) {
        // area is dereferenced before the group opens, so a null area throws NullPointerException
        // before any composer state changes.
        int kind = area.kind;

        composer.startGroup(1261031129);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(area) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(eventMillis) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(timeMillis) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(startMillis) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(z) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(firstVisibleIdx) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changed(slot) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changed(onSelectionChanged) ? 8388608 : 4194304;
        }
        // 4793491 covers bit 0 and the "unchanged" bit of all eight parameters.
        if (composer.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            String language = ComposerUtil.currentLanguage(composer);
            Object next2 = composer.rememberedValue();
            if (next2 == Composer.EMPTY) {
                next2 = new CallbackQueue();
                composer.updateRememberedValue(next2);
            }
            CallbackQueue memo = (CallbackQueue) next2;
            Boolean previousSelection = z;
            // 57344 is z's field, and 16384 means z changed. The effect lambda is rebuilt when z
            // or the remembered queue changes, and observeEffect is keyed on z.
            boolean changedSelection = (57344 & dirty) == 16384 | composer.changed(memo);
            Object next3 = composer.rememberedValue();
            if (changedSelection || next3 == Composer.EMPTY) {
                next3 = new StateLambda(z, memo, null, (byte) 0);
                composer.updateRememberedValue(next3);
            }
            Effects.observeEffect((ComposeFunction) next3, composer, previousSelection);
            PluralFormatter formatter = DistanceFormatKt.rememberPluralFormatter(composer);
            String title = area.localName(language);
            int[] ids = area.codes;
            int year = area.year;
            Modifier pointerOnly = PointerModifiers.withPointerModifier(Fill.instance, memo);
            RestartableLambda condition = ComposableLambdas.rememberComposableLambda(-1700005875, new ItemLambda(area, (byte) 0), composer);
            String durationLabel = DurationFormatKt.formatDuration(eventMillis, composer);
            Map names = area.names;
            // The name falls back from the current language to "en" and then to an empty string.
            // It becomes a second name only when it is non-empty and differs from
            // localName(language).
            String line1 = (String) names.get(language);
            if (line1 == null) {
                line1 = (String) names.get("en");
                if (line1 == null) {
                    line1 = "";
                }
            }
            String alternateName = line1.length() <= 0 || line1.equals(area.localName(language)) ? null : line1;

            // The year label is built from year - 1, so 2024 gives 2023. The label is left out for
            // year 2100 or later, and filterNonNull drops missing parts before joining.
            String status = ComposerUtil.formatString((StringResourceEntry) DayStrings.yearLabel.getValue(), new Object[]{year - 1}, composer);
            String subtitle2 = ListUtils.joinToString(Launcher.filterNonNull(new String[]{alternateName, year >= 2100 ? null : status}), "  \u00b7  ", null, null, null, 62);
            String status2;
            // A startMillis above zero selects the range label built from both timeMillis and
            // startMillis. Zero or less shows timeMillis alone.
            if (startMillis > 0L) {
                composer.startReplaceGroup(670167100);
                status2 = ComposerUtil.formatString((StringResourceEntry) ThemeStyles.timeRangeLabel.getValue(), new Object[]{DurationFormatKt.formatDuration(timeMillis, composer), DurationFormatKt.formatDuration(startMillis, composer)}, composer);
            } else {
                composer.startReplaceGroup(670169418);
                status2 = ComposerUtil.formatString((StringResourceEntry) ThemeStyles.timeLabel.getValue(), new Object[]{DurationFormatKt.formatDuration(timeMillis, composer)}, composer);
            }
            composer.end(false);
            // When the row is not selected this is -1, so ids[0] is used unless ids contains -1.
            int actualSelected = z ? firstVisibleIdx : -1;
            ArrayList action = new ArrayList<>();
            int extra = area.extra;
            int str = area.secondary;
            TransportMode mode = area.mode;
            int precision = area.precision;
            int depth = area.distance;
            int stops = area.stops;
            // Kind 4 selects the long stop and distance formats, which also show stopCount and
            // capacity.
            boolean disabled = kind == 4;
            if (stops > 0) {
                composer.startReplaceGroup(1410177195);
                String formatted;
                if (disabled) {
                    composer.startReplaceGroup(1410177739);
                    formatted = ComposerUtil.formatString((StringResourceEntry) Strings.stopCountLong.getValue(), new Object[]{stops, area.stopCount}, composer);
                } else {
                    composer.startReplaceGroup(1410179799);
                    formatted = ComposerUtil.formatString((StringResourceEntry) Strings.stopCount.getValue(), new Object[]{stops}, composer);
                }
                composer.end(false);
                action.add(formatted);
            } else {
                composer.startReplaceGroup(765938290);
            }
            composer.end(false);
            // This group must be closed on both branches. The non-empty branch opens a nested
            // replace group and ends both with two endGroup calls; the other branch ends it once.
            // A new branch must keep the counts equal.
            composer.startReplaceGroup(1055884839);
            String planLabel;
            // The plan label needs a positive precision and at least one id; otherwise it stays
            // null and is not added.
            if (precision > 0 && ids.length != 0) {
                int bestPlan = !ArrayUtils.containsValue(ids, actualSelected) ? ids[0] : actualSelected;
                planLabel = DistanceFormatKt.rememberPluralFormatter(composer).formatPlural(bestPlan, precision);
                // With more than one id on a row that is not selected, the label is wrapped with
                // the number of other ids. For example, three ids pass 2.
                if (ids.length > 1 && !z) {
                    composer.startReplaceGroup(1093057794);
                    planLabel = BoardUtils.formatString((StringFormatter) LabelResources.pluralFormatter.getValue(), ids.length - 1, new Object[]{planLabel, ids.length - 1}, composer, 0);
                } else {
                    composer.startReplaceGroup(1093060813);
                }
                composer.end(false);
                composer.end(false);
            } else {
                composer.end(false);
                planLabel = null;
            }
            if (planLabel != null) {
                action.add(planLabel);
            }
            // Distance appears only when positive, but the capacity entry is always added for
            // shared areas.
            if (area.isShared()) {
                composer.startReplaceGroup(766024222);
                if (depth > 0) {
                    composer.startReplaceGroup(1410184543);
                    String distanceLabel;
                    if (disabled) {
                        composer.startReplaceGroup(766063716);
                        distanceLabel = ComposerUtil.formatString((StringResourceEntry) Strings.distanceLong.getValue(), new Object[]{ComposeUtils.formatNumber(depth), ComposeUtils.formatNumber(area.capacity)}, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1410189720);
                        distanceLabel = ComposerUtil.formatString((StringResourceEntry) Strings.distance.getValue(), new Object[]{ComposeUtils.formatNumber(depth)}, composer);
                        composer.end(false);
                    }
                    action.add(distanceLabel);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(766277554);
                    composer.end(false);
                }
                action.add(ComposerUtil.formatString((StringResourceEntry) Strings.capacity.getValue(), new Object[]{Integer.valueOf(area.level)}, composer));
                composer.end(false);
            } else {
                composer.startReplaceGroup(766350962);
                composer.end(false);
            }
            int frontType;
            // frontType stays -1 unless DividerMedium is true. Then kinds 5 and 6 keep their
            // value, an unflagged ROAD of kind 2 gets 5, and everything else gets -1.
            if ((Boolean) composer.consume(DividerMedium)) {
                frontType = 5;
                if (kind == 5 || kind == 6) {
                    frontType = kind;
                } else if (mode != TransportMode.ROAD || kind != 2 || area.flagged) {
                    frontType = -1;
                }
            } else {
                frontType = -1;
            }
            boolean frontChanged = frontType >= 0;
            // With a frontType and any mode but AIRCRAFT, the icon (large only for 6) and the cost
            // from Column.costOf are shown. Otherwise a positive secondary shows its own cost,
            // with the icon only when frontType was set.
            if (frontChanged && mode != TransportMode.AIRCRAFT) {
                composer.startReplaceGroup(766794510);
                action.add(ComposerUtil.resolveString(frontType == 6 ? (StringResourceEntry) IconResources.iconLarge.getValue() : (StringResourceEntry) IconResources.iconSmall.getValue(), composer));
                action.add(ComposerUtil.formatString((StringResourceEntry) CostStrings.estimatedCost.getValue(), new Object[]{ComposeUtils.formatNumber(Column.costOf(area))}, composer));
                composer.end(false);
            } else {
                if (str > 0) {
                    composer.startReplaceGroup(767043874);
                    if (frontChanged) {
                        composer.startReplaceGroup(1410217382);
                        action.add(ComposerUtil.resolveString(frontType == 6 ? (StringResourceEntry) IconResources.iconLarge.getValue() : (StringResourceEntry) IconResources.iconSmall.getValue(), composer));
                    } else {
                        composer.startReplaceGroup(767179282);
                    }
                    composer.end(false);
                    action.add(ComposerUtil.formatString((StringResourceEntry) CostStrings.cost.getValue(), new Object[]{ComposeUtils.formatNumber(str)}, composer));
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(767274514);
                    composer.end(false);
                }
            }
            if (kind == 7) {
                composer.startReplaceGroup(1410224771);
                action.add(ComposerUtil.resolveString((StringResourceEntry) IconResources.iconDisabled.getValue(), composer));
            } else {
                composer.startReplaceGroup(767343954);
            }
            composer.end(false);
            if (area.highlighted) {
                composer.startReplaceGroup(1410227143);
                action.add(ComposerUtil.resolveString((StringResourceEntry) IconResources.iconFavorite.getValue(), composer));
            } else {
                composer.startReplaceGroup(767421330);
            }
            composer.end(false);
            if (kind == 8) {
                composer.startReplaceGroup(1410229606);
                action.add(ComposerUtil.resolveString((StringResourceEntry) IconResources.iconBus.getValue(), composer));
            } else {
                composer.startReplaceGroup(767496722);
            }
            composer.end(false);
            if (extra > 0) {
                composer.startReplaceGroup(1410232204);
                action.add(ComposerUtil.formatString((StringResourceEntry) ThemeStyles.extraLabel.getValue(), new Object[]{Integer.valueOf(extra)}, composer));
            } else {
                composer.startReplaceGroup(767583026);
            }
            composer.end(false);
            Object next4 = composer.rememberedValue();
            if (next4 == Composer.EMPTY) {
                next4 = new ActionLambda((byte) 10);
                composer.updateRememberedValue(next4);
            }
            // Entries appear in the order they were added, separated by a middle dot with two
            // spaces on each side.
            String detailsText = ListUtils.joinToString(action, "  \u00b7  ", null, null, (Command) next4, 30);
            RestartableLambda routesContent;
            // Route choices are composed only for a selected area with more than one id.
            if (z && ids.length > 1) {
                composer.startReplaceGroup(-699321051);
                routesContent = ComposableLambdas.rememberComposableLambda(-1395608384, new UiBlock(area, firstVisibleIdx, formatter, onSelectionChanged), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-699157372);
                composer.end(false);
                routesContent = null;
            }
            // z's field (bits 13-15) moves up twelve bits into bits 25-27, and slot's field (bits
            // 19-21) moves up nine bits into bits 28-30. These are the ninth and tenth arguments
            // of detailCard, where z and slot are passed. 0x180 marks the third argument,
            // condition.
            CardsKt.detailCard(title, pointerOnly, condition, null, durationLabel, subtitle2, status2, detailsText, z, slot, 3, null, routesContent, composer, 0xe000000 & dirty << 12 | 0x180 | 0x70000000 & dirty << 9, 0, 2056);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            update.block = new RouteLambda(area, eventMillis, timeMillis, startMillis, z, firstVisibleIdx, slot, onSelectionChanged, changed);
        }
    }

    public static final void showCounterRow(int count, Command onCountChanged, Composer composer, int changed) {
        onCountChanged.getClass();
        composer.startGroup(-1331134039);
        int dirty = changed | (composer.changed(count) ? 4 : 2) | (composer.changed(onCountChanged) ? 32 : 16);
        // 19 is 1 + 2 + 16, bit 0 plus the "unchanged" bits of count and onCountChanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Spacing spacing = Colors.spacing;
            Box box = BoxBuilder.buildBox(new PaddingValues(8f, true, new Logger((byte) 2)), spacing, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Fill fill = Fill.instance;
            Modifier modifier = Launcher.composeModifier(composer, fill);
            ThemeHolder.THEME.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(FocusModifier.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, composer, box);
            NodeUpdater.set(Colors.setDensity, composer, currentCompositionLocalMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(Colors.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.reconcile(composer, Colors.setCompositionLocals);
            NodeUpdater.set(Colors.setModifier, composer, modifier);
            String minusLabel = ComposerUtil.resolveString((StringResourceEntry) CountTitles.minusLabel.getValue(), composer);
            // Minus is enabled only above 1 and plus only below 20, so count 1 disables minus and
            // count 20 disables plus.
            boolean highlighted = count > 1;
            // 112 is onCountChanged's field and 14 is count's. Each action captures both, so it is
            // rebuilt when either changed.
            boolean changed2 = (dirty & 112) == 32 | (dirty & 14) == 4;
            Object next = composer.rememberedValue();
            if (changed2 || next == Composer.EMPTY) {
                next = new CounterAction(onCountChanged, count, (byte) 0);
                composer.updateRememberedValue(next);
            }
            DurationFormatKt.renderCounterButton(32f, 390, 8, (ContentSlot3) next, composer, Series.Minus, minusLabel, false, highlighted);
            String countText = String.valueOf(count);
            long primaryColor = ((ColorScheme) composer.consume(ThemeLocals.colorScheme)).text;
            TextStyleSpec labelStyle = Fonts.labelStyle;
            TextKt.styledText(countText, Sizes.sizeOfWidth(fill, 24f), primaryColor, 0L, null, null, null, 0L, new ArrowSpec(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 12582912, 130040);
            String plusLabel = ComposerUtil.resolveString((StringResourceEntry) Labels.maxCountLabel.getValue(), composer);
            boolean canIncrement = count < 20;
            boolean changed3 = (dirty & 14) == 4 | (dirty & 112) == 32;
            Object next2 = composer.rememberedValue();
            if (changed3 || next2 == Composer.EMPTY) {
                next2 = new CounterAction(onCountChanged, count, (byte) 1);
                composer.updateRememberedValue(next2);
            }
            DurationFormatKt.renderCounterButton(32f, 390, 8, (ContentSlot3) next2, composer, Series.Plus, plusLabel, false, canIncrement);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope update = composer.endRestartGroup();
        if (update != null) {
            update.block = new CounterLambda((byte) 0, count, changed, onCountChanged);
        }
    }

}
