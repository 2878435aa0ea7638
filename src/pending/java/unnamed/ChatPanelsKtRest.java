package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The first commit's ChatPanelsKt members that nothing in the program calls yet and that wait on
 * classes the build doesn't have: another version's profile editor, input form, item list, message
 * details, server search and query tasks (session info, list entries, client state, string holders).
 * Each moves back once its classes exist; their restart blocks call them as ChatPanelsKt's.
 */
public abstract class ChatPanelsKtRest extends ChatPanelsKt {
    // The two constants and showMessageItem: nothing reads the constants, and only
    // RestartLambda's default (the item's own restart) calls showMessageItem; ContentItem,
    // PersonItem, TaskItem, BackLambda and RetryLambda exist nowhere.
    public static final int stable;
    // Four seconds, stored as an encoded duration value
    public static final long timeoutNanos;

    public static final void showMessageItem(final ContentItem item, final ContentSlot3 evt, final ContentSlot3 onEvent, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1318526731);
        int dirty = $changed | ($composer.changedInstance(item) ? 4 : 2) | ($composer.changedInstance(evt) ? 32 : 16) | ($composer.changedInstance(onEvent) ? 256 : 128);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = (ColorScheme) $composer.consume(ThemeLocals.COLOR_SCHEME);
            // The person branch and the task branch use different replace-group keys, so switching
            // an item's type discards the other branch's remembered slots.
            boolean isPerson = item instanceof PersonItem;
            Series series = Series.People;
            if (isPerson) {
                $composer.startReplaceGroup(-88829801);
                UiComponents.panel(ComposerUtil.stringResource((StringResource) PeopleStrings.personItemTitle.getValue(), $composer), onEvent, series, 0.0F, false, null, null,
                        ComposableLambdas.rememberComposableLambda(-927740303, new BackLambda(onEvent, (byte) 3), $composer),
                        ComposableLambdas.rememberComposableLambda(358742002, new LambdaAdapter(item, colors, (byte) 26), $composer), $composer, dirty >> 3 & 0x70 | 0x6c00180, 120);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1542058984);
                TaskItem taskItem;
                if (item instanceof TaskItem) {
                    taskItem = (TaskItem) item;
                } else {
                    taskItem = null;
                }
                // Retry is offered only for task status -1, -2, 3 or 10.
                boolean retryable = taskItem != null && ArrayUtils.listOf(new Integer[]{-1, -2, 3, 10}).contains(taskItem.status);
                UiComponents.panel(ComposerUtil.stringResource((StringResource) FormStrings.taskItemTitle.getValue(), $composer), onEvent, series, 0.0F, false, null, null,
                        ComposableLambdas.rememberComposableLambda(-680239430, new RetryLambda(retryable, onEvent, evt, (byte) 1), $composer),
                        ComposableLambdas.rememberComposableLambda(-1863256965, new LambdaAdapter(taskItem, colors, (byte) 27), $composer), $composer, dirty >> 3 & 0x70 | 0x6c00180, 120);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(item, evt, onEvent, $changed, (byte) 9);
        }
    }


    public static final String joinNames(List<String> names) {
        return CollectionUtils.joinToString(names, null, null, null, new TransformLambda((byte) 14), 31);
    }

    public static final void showInputForm(final boolean isAlliance, final Command onSend, Composer $composer, final int $changed) {
        $composer.startRestartGroup(403765633);
        // The slot for isAlliance uses 4 and 2, and the slot for onSend uses 32 and 16.
        // sendChanged == 32 below therefore means onSend changed.
        int dirty = $changed | ($composer.changed(isAlliance) ? 4 : 2) | ($composer.changedInstance(onSend) ? 32 : 16);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorScheme colors = (ColorScheme) $composer.consume(ThemeLocals.COLOR_SCHEME);
            Object rememberedText = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The typed text starts as "" and stays in the slot table across recompositions.
            if (rememberedText == empty) {
                rememberedText = StateFactory.mutableStateOf("");
                $composer.updateRememberedValue(rememberedText);
            }
            StateHolder text = (StateHolder) rememberedText;
            UiComponents.sectionHeader(ComposerUtil.stringResource((StringResource) FormStrings.formTitle.getValue(), $composer), null, $composer, 0, 2);
            // isAlliance picks between the enabled and the disabled status line.
            TextComponents.text(ComposerUtil.stringResource(isAlliance ? (StringResource) StatusStrings.enabledText.getValue() : (StringResource) InputStrings.disabledText.getValue(), $composer),
                    null, colors.secondaryTextColor, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, $composer, 0, 12582912, 131066);
            VerticalAlignment alignment = UiDefaults.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 2)), alignment, $composer, 54);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = $composer.currentCompositionLocalMap();
            Modifier rowModifier = ComposeHelpers.materializeModifier($composer, EmptyModifier.INSTANCE);
            // This starts the row node. A fresh node is created on first insertion, otherwise the
            // existing one is reused. The properties must then be set in this order: measure
            // policy, locals, key hash, then modifier.
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            ContentSlot3 factory = UiNodeFactory.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeProperty setMeasurePolicy = UiDefaults.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, $composer, rowPolicy);
            NodeProperty setLocalMap = UiDefaults.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, $composer, rowLocalMap);
            Integer rowKeyHashValue = rowKeyHash;
            NodeProperty setKeyHash = UiDefaults.SET_KEY_HASH;
            Updaters.set(setKeyHash, $composer, rowKeyHashValue);
            NodeAction applyKeyHash = UiDefaults.APPLY_KEY_HASH;
            Updaters.apply($composer, applyKeyHash);
            NodeProperty setModifier = UiDefaults.SET_MODIFIER;
            Updaters.set(setModifier, $composer, rowModifier);
            WeightModifier weight = new WeightModifier(1.0F, true);
            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(UiDefaults.TOP_START, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = $composer.currentCompositionLocalMap();
            Modifier boxModifier = ComposeHelpers.materializeModifier($composer, weight);
            // The box inside the row takes weight 1, so it fills the width the buttons leave.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, boxPolicy);
            Updaters.set(setLocalMap, $composer, boxLocalMap);
            NodeHelpers.setKeyHash(boxKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            Updaters.set(setModifier, $composer, boxModifier);
            String value = (String) text.getValue();
            String inputLabel = ComposerUtil.stringResource((StringResource) InputStrings.inputLabel.getValue(), $composer);
            Object rememberedChange = $composer.rememberedValue();
            // The change handler is built once. That is enough because it holds the remembered
            // text state, which itself never changes identity.
            if (rememberedChange == empty) {
                rememberedChange = new ValueHolder(text, (byte) 8);
                $composer.updateRememberedValue(rememberedChange);
            }
            // The $default value 16 makes keyboardType fall back to 1, but because isPassword is
            // true the field still uses keyboard type 7. The $changed value 3456 marks onOkClick
            // and isPassword as known.
            showAlertDialog(value, inputLabel, (Command) rememberedChange, true, 0, $composer, 3456, 16);
            // This closes the box. The second end(true) below closes the row.
            $composer.end(true);
            String submitText = ComposerUtil.stringResource((StringResource) ButtonStrings.submitText.getValue(), $composer);
            // Submit is enabled only while the text is non-empty.
            boolean hasText = ((String) text.getValue()).length() > 0;
            int sendChanged = dirty & 0x70;
            int submitInvalid = sendChanged == 32 ? 1 : 0;
            Object rememberedSubmit = $composer.rememberedValue();
            // Both button handlers capture onSend, so each is rebuilt exactly when onSend changed.
            if (submitInvalid != 0 || rememberedSubmit == empty) {
                rememberedSubmit = new SubmitLambda(onSend, text, (byte) 1);
                $composer.updateRememberedValue(rememberedSubmit);
            }
            Buttons.button(submitText, hasText, true, (ContentSlot3) rememberedSubmit, $composer, 384, 0);
            String secondaryText = ComposerUtil.stringResource((StringResource) CommonStrings.secondaryActionText.getValue(), $composer);
            int secondaryInvalid = sendChanged == 32 ? 1 : 0;
            Object rememberedSecondary = $composer.rememberedValue();
            if (secondaryInvalid != 0 || rememberedSecondary == empty) {
                rememberedSecondary = new CommandLambda(onSend, (byte) 4);
                $composer.updateRememberedValue(rememberedSecondary);
            }
            // The secondary action is enabled only when isAlliance is true.
            Buttons.button(secondaryText, isAlliance, false, (ContentSlot3) rememberedSecondary, $composer, dirty << 3 & 0x70, 4);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new FormRestartLambda(isAlliance, onSend, $changed, (byte) 4);
        }
    }

    public static final void showProfileEditor(final GameSettings settings, final ContentFn externalHistoryLauncher, final ContentSlot3 headerState, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1906456047);
        int dirty = $changed | ($composer.changedInstance(settings) ? 4 : 2) | ($composer.changedInstance(externalHistoryLauncher) ? 32 : 16);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = (ColorScheme) $composer.consume(ThemeLocals.COLOR_SCHEME);
            Object rememberedScope = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // Every state below is created only on first composition. A recomposition reads the
            // same holders back in the same slot order, so inserting a new remember call shifts
            // all later slots.
            if (rememberedScope == empty) {
                rememberedScope = Effects.rememberCoroutineScope($composer);
                $composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedRunning = $composer.rememberedValue();
            if (rememberedRunning == empty) {
                rememberedRunning = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedRunning);
            }
            StateHolder runningLabel = (StateHolder) rememberedRunning;
            Object rememberedResult = $composer.rememberedValue();
            if (rememberedResult == empty) {
                rememberedResult = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedResult);
            }
            StateHolder resultState = (StateHolder) rememberedResult;
            Object rememberedInfo = $composer.rememberedValue();
            if (rememberedInfo == empty) {
                rememberedInfo = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedInfo);
            }
            StateHolder serverInfo = (StateHolder) rememberedInfo;
            Object rememberedPort = $composer.rememberedValue();
            if (rememberedPort == empty) {
                // -1 is the port value before any selection is made.
                rememberedPort = StateFactory.mutableStateOf(-1);
                $composer.updateRememberedValue(rememberedPort);
            }
            StateHolder selectedPort = (StateHolder) rememberedPort;
            Object rememberedOption = $composer.rememberedValue();
            if (rememberedOption == empty) {
                rememberedOption = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedOption);
            }
            StateHolder optionEnabled = (StateHolder) rememberedOption;
            Object rememberedOptionText = $composer.rememberedValue();
            if (rememberedOptionText == empty) {
                rememberedOptionText = StateFactory.mutableStateOf("");
                $composer.updateRememberedValue(rememberedOptionText);
            }
            StateHolder optionText = (StateHolder) rememberedOptionText;
            Object rememberedIndex = $composer.rememberedValue();
            if (rememberedIndex == empty) {
                rememberedIndex = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedIndex);
            }
            StateHolder selectedIndex = (StateHolder) rememberedIndex;
            Object rememberedSecondOption = $composer.rememberedValue();
            if (rememberedSecondOption == empty) {
                rememberedSecondOption = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedSecondOption);
            }
            StateHolder secondOptionEnabled = (StateHolder) rememberedSecondOption;
            Object rememberedSecondText = $composer.rememberedValue();
            if (rememberedSecondText == empty) {
                rememberedSecondText = StateFactory.mutableStateOf("");
                $composer.updateRememberedValue(rememberedSecondText);
            }
            StateHolder secondOptionText = (StateHolder) rememberedSecondText;
            Object rememberedJob = $composer.rememberedValue();
            if (rememberedJob == empty) {
                rememberedJob = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedJob);
            }
            StateHolder activeJob = (StateHolder) rememberedJob;
            Object rememberedDispose = $composer.rememberedValue();
            if (rememberedDispose == empty) {
                // The dispose handler holds activeJob, so leaving composition can act on whatever
                // job is stored there at that time.
                rememberedDispose = new ValueHolder(activeJob, (byte) 3);
                $composer.updateRememberedValue(rememberedDispose);
            }
            Command disposeJob = (Command) rememberedDispose;
            UnitValue unit = UnitValue.INSTANCE;
            ComposeUtils2.disposableEffect(unit, disposeJob, $composer);
            Object rememberedHistory = $composer.rememberedValue();
            if (rememberedHistory == empty) {
                rememberedHistory = new HistoryMap();
                $composer.updateRememberedValue(rememberedHistory);
            }
            HistoryMap history = (HistoryMap) rememberedHistory;
            boolean scopeChanged = $composer.changedInstance(coroutineScope);
            Object rememberedCleanup = $composer.rememberedValue();
            // The cleanup handler is rebuilt when the coroutine scope instance changes. Its effect
            // is keyed on Unit, so it is not re-registered on that rebuild.
            if (scopeChanged || rememberedCleanup == empty) {
                rememberedCleanup = new DiscoveryAction(coroutineScope, history, (byte) 0);
                $composer.updateRememberedValue(rememberedCleanup);
            }
            ComposeUtils2.disposableEffect(unit, (Command) rememberedCleanup, $composer);
            Object rememberedLoader = $composer.rememberedValue();
            if (rememberedLoader == empty) {
                rememberedLoader = new LaunchBlock(history, null, (byte) 6);
                $composer.updateRememberedValue(rememberedLoader);
            }
            // Keyed on Unit, the history loader runs once per entry into composition.
            ComposeUtils2.launchedEffect((ContentFn) rememberedLoader, $composer, unit);
            String headerText = ComposerUtil.stringResource((StringResource) PeopleStrings.headerText.getValue(), $composer);
            String noticeText = ComposerUtil.stringResource((StringResource) ProfileStrings.noticeText.getValue(), $composer);
            String warningText = ComposerUtil.stringResource((StringResource) ProfileStrings.warningText.getValue(), $composer);
            String hintText = ComposerUtil.stringResource((StringResource) HintStrings.hintText.getValue(), $composer);
            String detailText = ComposerUtil.stringResource((StringResource) PeopleStrings.detailText.getValue(), $composer);
            String captionText = ComposerUtil.stringResource((StringResource) PeopleStrings.captionText.getValue(), $composer);
            String footerText = ComposerUtil.stringResource((StringResource) PeopleStrings.footerText.getValue(), $composer);
            String summaryText = ComposerUtil.stringResource((StringResource) PeopleStrings.summaryText.getValue(), $composer);
            String labelFormat = ComposerUtil.formattedStringResource((StringResource) CommonStrings.labelFormat.getValue(), new Object[]{"%s"}, $composer);
            String valueFormat = ComposerUtil.formattedStringResource((StringResource) ProfileStrings.valueFormat.getValue(), new Object[]{"%s"}, $composer);
            String detailFormat = ComposerUtil.formattedStringResource((StringResource) CommonStrings.detailFormat.getValue(), new Object[]{"%s"}, $composer);
            String rangeFormat = ComposerUtil.formattedStringResource((StringResource) ProfileStrings.rangeFormat.getValue(), new Object[]{"%1", "%2"}, $composer);
            PaddingValues paddingValues = FieldComponents.currentPaddingValues($composer);
            String placeholderText = ComposerUtil.stringResource((StringResource) StatusStrings.placeholderText.getValue(), $composer);
            String retryText = ComposerUtil.stringResource((StringResource) StatusStrings.retryText.getValue(), $composer);
            String pairFormat = ComposerUtil.formattedStringResource((StringResource) FormStrings.pairFormat.getValue(), new Object[]{"%1", "%2"}, $composer);
            String countFormat = ComposerUtil.formattedStringResource((StringResource) InputStrings.countFormat.getValue(), new Object[]{"%s"}, $composer);
            String totalFormat = ComposerUtil.formattedStringResource((StringResource) InputStrings.totalFormat.getValue(), new Object[]{"%s"}, $composer);
            Integer index = (Integer) selectedIndex.getValue();
            StreamState info = (StreamState) serverInfo.getValue();
            String label = (String) runningLabel.getValue();
            // ProfileEffect captures every string, settings, the scope, the padding and
            // externalHistoryLauncher. A change to any of them, with (dirty & 0x70) == 32 covering
            // the launcher, rebuilds it.
            boolean invalid = $composer.changedInstance(settings) | $composer.changed(retryText) | $composer.changed(headerText) | $composer.changedInstance(coroutineScope)
                    | $composer.changed(paddingValues) | $composer.changed(rangeFormat) | $composer.changed(detailFormat) | $composer.changed(labelFormat)
                    | $composer.changed(pairFormat) | $composer.changed(countFormat) | $composer.changed(totalFormat) | $composer.changed(valueFormat)
                    | (dirty & 0x70) == 32 | $composer.changed(hintText) | $composer.changed(noticeText) | $composer.changed(warningText)
                    | $composer.changed(detailText) | $composer.changed(captionText) | $composer.changed(footerText) | $composer.changed(summaryText);
            Object rememberedEffect = $composer.rememberedValue();
            if (invalid || rememberedEffect == empty) {
                rememberedEffect = new ProfileEffect(serverInfo, selectedIndex, runningLabel, settings, retryText, coroutineScope, selectedPort, secondOptionEnabled,
                        secondOptionText, resultState, headerText, optionText, valueFormat, externalHistoryLauncher, hintText, noticeText, warningText, detailText,
                        captionText, footerText, summaryText, labelFormat, countFormat, totalFormat, activeJob, pairFormat, paddingValues, rangeFormat, detailFormat,
                        optionEnabled, null);
                $composer.updateRememberedValue(rememberedEffect);
            }
            // The effect restarts whenever the selected index, the stream info or the running
            // label changes value.
            Effects.keyedLaunchedEffect(index, info, label, (ContentFn) rememberedEffect, $composer);
            // The stream info is read again here. Both panel lambdas therefore see the value
            // current at this composition.
            StreamState currentInfo = (StreamState) serverInfo.getValue();
            String profileTitle = ComposerUtil.stringResource((StringResource) ProfileStrings.profileTitle.getValue(), $composer);
            RestartableLambda profileContent = ComposableLambdas.rememberLambda(1031581427,
                    new ProfileContent(currentInfo, settings, retryText, headerText, coroutineScope, paddingValues, rangeFormat, detailFormat, labelFormat, pairFormat,
                            countFormat, totalFormat, valueFormat, externalHistoryLauncher, hintText, noticeText, warningText, detailText, captionText, footerText,
                            summaryText, placeholderText, runningLabel, serverInfo, resultState, activeJob, optionEnabled, secondOptionEnabled, selectedPort,
                            secondOptionText, optionText, selectedIndex, (byte) 0), $composer);
            RestartableLambda profileBody = ComposableLambdas.rememberLambda(-151436108,
                    new ProfileBody(settings, currentInfo, retryText, headerText, coroutineScope, paddingValues, rangeFormat, detailFormat, labelFormat, pairFormat,
                            countFormat, totalFormat, valueFormat, externalHistoryLauncher, hintText, noticeText, warningText, detailText, captionText, footerText,
                            summaryText, colors, placeholderText, history, runningLabel, selectedPort, secondOptionEnabled, secondOptionText, resultState, optionText,
                            activeJob, optionEnabled, serverInfo, selectedIndex), $composer);
            // headerState is passed through but is never compared in dirty.
            UiComponents.panel(profileTitle, headerState, Series.People, 0.0F, false, null, null, profileContent, profileBody, $composer, 113246640, 120);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(settings, externalHistoryLauncher, headerState, $changed, (byte) 8);
        }
    }

    public static final void showItemList(final List<ListEntry> itemList, WorldMap mpMap, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1237406324);
        int dirty = ($composer.changedInstance(itemList) ? 4 : 2) | $changed | ($composer.changedInstance(mpMap) ? 32 : 16);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String defaultPrintName = ComposerUtil.stringResource((StringResource) ListStrings.defaultName.getValue(), $composer);
            for (ListEntry next : itemList) {
                byte[] iconBytes = null;
                ArrayList players;
                UiDelegate findPlayerByKey;
                // A missing map, a missing player list or a key with no player all fall back to
                // the default name, with no colour and no icon.
                if (mpMap != null && (players = mpMap.players) != null) {
                    findPlayerByKey = (UiDelegate) CollectionUtils.getOrNull(next.key, players);
                } else {
                    findPlayerByKey = null;
                }
                String name = next.name;
                String str = findPlayerByKey != null ? findPlayerByKey.name : defaultPrintName;
                Color2 id;
                if (findPlayerByKey != null) {
                    long colorValue = PatternUtils.toColorLong(findPlayerByKey.colorValue);
                    id = new Color2(colorValue);
                } else {
                    id = null;
                }
                if (findPlayerByKey != null) {
                    iconBytes = findPlayerByKey.iconBytes;
                }
                UiComponents.listRow(Series.People, name, str, null, id, iconBytes, null, null, $composer, 3078, 192);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LambdaAdapter(itemList, mpMap, $changed, (byte) 28);
        }
    }

    public static final void showMessageDetails(final ClientState clientState, final InterchangeServer instance, final GameSettings manager, final boolean isConnected, final String currentChatContext, final Command onNavigateToChat, final ContentSlot3 contentState, final ContentSlot3 sidebarState, final ContentSlot3 headerState, Composer $composer, final int $changed) {
        $composer.startRestartGroup(976283313);
        int dirty = $changed | ($composer.changedInstance(clientState) ? 4 : 2) | ($composer.changedInstance(instance) ? 32 : 16) | ($composer.changedInstance(manager) ? 256 : 128)
                | ($composer.changed(isConnected) ? 2048 : 1024) | ($composer.changed(currentChatContext) ? 16384 : 8192)
                | ($composer.changedInstance(onNavigateToChat) ? 131072 : 65536) | ($composer.changedInstance(sidebarState) ? 8388608 : 4194304);
        // Only the parameters compared above take part in this skip test. contentState and
        // headerState do not.
        if ($composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ColorScheme colors = (ColorScheme) $composer.consume(ThemeLocals.COLOR_SCHEME);
            Connection2 player = clientState.player;
            MapState mapState = clientState.mapState;
            WorldMap mpMap = mapState != null ? mapState.map : null;
            // The chat text is reset to "" whenever the player or the instance changes, so a draft
            // does not carry over between them.
            boolean invalid = $composer.changed(player) | $composer.changed(instance);
            Object rememberedText = $composer.rememberedValue();
            if (invalid || rememberedText == Composer.EMPTY) {
                rememberedText = StateFactory.mutableStateOf("");
                $composer.updateRememberedValue(rememberedText);
            }
            StateHolder chatText = (StateHolder) rememberedText;
            // The replace group keeps the header lambda's remembered slot apart from the content
            // lambda's slot.
            $composer.startReplaceGroup(-1061810070);
            RestartableLambda chatMessageContent = ComposableLambdas.rememberLambda(-837973912,
                    new DetailsHeader(player, sidebarState, instance, contentState, isConnected, manager, onNavigateToChat, chatText, (byte) 1), $composer);
            $composer.end(false);
            UiComponents.panel(ComposerUtil.stringResource((StringResource) ProfileStrings.profileTitle.getValue(), $composer), headerState, Series.People, 0.0F, false, null, null, chatMessageContent,
                    ComposableLambdas.rememberComposableLambda(-1513969332, new DetailsContent(player, colors, mpMap, clientState, instance, manager, chatText, currentChatContext), $composer),
                    $composer, 100663728, 120);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new DetailsRestartLambda(clientState, instance, manager, isConnected, currentChatContext, onNavigateToChat, contentState, sidebarState, headerState, $changed);
        }
    }

    static {
        stable = 0;
        DurationCompanion companion = DurationHolder.COMPANION;
        DurationUnit unit = DurationUnit.SECONDS;
        long duration;
        // A unit compared with itself gives 0, so this branch always runs. 8,000,000,000 is
        // 4,000,000,000 nanoseconds doubled, which matches the encoded duration noted above.
        if (unit.compareTo(unit) <= 0) {
            int mode = DurationSupport.MODE;
            duration = 8000000000L;
        } else {
            duration = DurationMath.toDuration(4L, unit);
        }
        timeoutNanos = duration;
    }

    public static final void startSearch(GameSettings settings, String viewedServerName, CoroutineScope coroutineScope, StateHolder cloudSyncStatus, StateHolder lastChatUpdateTime, StateHolder newChatMessages, StateHolder cachedChatMessages, StateHolder chatConnectionState, String messageInput, StateHolder keyboardFocusRequester, String profileButtonText, ContentFn externalHistoryLauncher, String closeText, String placeholderText, String emptyListError, String isTypingError, String retryConnectionText, String settingsText, String aboutText, String achievementsText, String refreshLabel, String loadingText, StateHolder playerNameCache, String btnNoConnection, PaddingValues PD_camera, String btnTypes, String maxConnectionsAlert, StateHolder isPlayerListOpen, StreamState chatBubblePlayer, int portChoice) {
        // A non-null status means a search is already running, and the call then does nothing.
        if ((String) cloudSyncStatus.getValue() != null) {
            return;
        }
        // Settings are saved before any state changes, so a launched search starts from the stored
        // values.
        settings.save();
        // When the port choice changed since the last search, the flag is cleared and the cached
        // text is emptied. configDir, read just below, is then "" for the new port.
        if (portChoice != ((Number) lastChatUpdateTime.getValue()).intValue()) {
            newChatMessages.setValue(Boolean.FALSE);
            cachedChatMessages.setValue("");
        }
        // The status is set before the launch, so a second call made before the coroutine clears
        // it returns early.
        lastChatUpdateTime.setValue(portChoice);
        cloudSyncStatus.setValue(viewedServerName);
        chatConnectionState.setValue(null);
        String hostInput = settings.hostInput;
        String str3 = StringHelpers.trim((String) settings.playerNameState.getValue()).toString();
        // A trimmed player name that is blank falls back to messageInput.
        String playerName = StringHelpers.isBlank(str3) ? messageInput : str3;
        String configDir2 = (String) keyboardFocusRequester.getValue();
        String configDir = (String) cachedChatMessages.getValue();
        SessionInfo sessionData = new SessionInfo(113, hostInput, playerName, configDir2, portChoice, configDir);
        CoroutineBuilders.launch(coroutineScope, null, null,
                new StatusLoader(profileButtonText, externalHistoryLauncher, closeText, placeholderText, emptyListError, isTypingError, retryConnectionText, settingsText,
                        aboutText, achievementsText, chatBubblePlayer, viewedServerName, sessionData, refreshLabel, loadingText, playerNameCache, btnNoConnection,
                        cloudSyncStatus, PD_camera, btnTypes, maxConnectionsAlert, chatConnectionState, isPlayerListOpen, keyboardFocusRequester, newChatMessages,
                        cachedChatMessages, null), 3);
    }

    public static final void startQuery(GameSettings settings, String label, CoroutineScope coroutineScope, StateHolder runningLabel, StateHolder resultState, StateHolder statusState, StateHolder detailState, StateHolder countState, StateHolder listState, StateHolder flagState, StateHolder textState, String successText, String failureText, String host, int port, String detail, Integer selection) {
        // A query starts only when none is running and the host has a non-blank character.
        // Otherwise the call does nothing and does not save.
        if ((String) runningLabel.getValue() == null && !StringHelpers.isBlank(host)) {
            settings.save();
            // The running label is set before the launch, which blocks a second launch until the
            // task clears it.
            runningLabel.setValue(label);
            resultState.setValue(null);
            CoroutineBuilders.launch(coroutineScope, null, null, new QueryTask(host, port, detail, selection, statusState, detailState, countState, listState, flagState, textState,
                    successText, failureText, resultState, runningLabel, null), 3);
        }
    }
}
