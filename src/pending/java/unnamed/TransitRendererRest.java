package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The first commit's TransitRenderer members that nothing in the program calls yet (or only
 * TrainScreenContent, which nothing creates) and that wait on classes the build doesn't have: another
 * version's transit stops and legs, calendar picker and sheet, duration rows, entry updates, action items
 * and their command local. Each moves back once its classes exist; their restart blocks call them as
 * TransitRenderer's.
 */
public abstract class TransitRendererRest extends TransitRenderer {
	/**
	 * Consumed by buildActionItem for items with a non-negative index. The static block builds it
	 * around a CommandLocalDefault.
	 */
	public static final LocalValue LOCAL_COMMAND;

	static {
		CommandLocalDefault defaultCommand = new CommandLocalDefault((byte) 0);
		LOCAL_COMMAND = new LocalValue(defaultCommand, (byte) 1);
	}

	public static final void renderLegs(
			final FrameResult frame,
			final TransitStop stop,
			final int owner,
			final boolean editable,
			final ComposeFunction onStep,
			Composer composer,
			int $changed
	) {
		Iterable stops = frame.stops;
		int stopId = stop.id;
		composer.startRestartGroup(-2018498193);
		// Each parameter owns a 3-bit slot in $dirty. The higher bit (4, 32, 256, 2048, 16384)
		// marks a changed argument and the lower bit (2, 16, 128, 1024, 8192) an unchanged one.
		// Later checks such as ownerBits == 256 and callbackBits == 16384 read these slots.
		int $dirty = $changed | (composer.changedInstance(frame) ? 4 : 2) | (composer.changedInstance(stop) ? 32 : 16)
				| (composer.changed(owner) ? 256 : 128) | (composer.changed(editable) ? 2048 : 1024)
				| (composer.changedInstance(onStep) ? 16384 : 8192);
		RecomposeScope scope;
		RenderLegsScope restart;
		// 0x2493 keeps bit 0 and the "unchanged" bit of each of the five slots. 9362 is 0x2492,
		// the pattern where all five read unchanged and bit 0 is clear.
		if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
			ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME);
			ArrayList allEntries = stop.entries;
			boolean stopChanged = composer.changed(stopId);
			int ownerBits = $dirty & 0x380;
			// The expanded flag is re-created as false whenever the stop id or the owner changes,
			// so switching either collapses the add-stop list.
			boolean invalid = stopChanged | ownerBits == 256;
			Object remembered = composer.rememberedValue();
			Object empty = Composer.EMPTY;
			if (invalid || remembered == empty) {
				remembered = CostTable.stateOf(Boolean.FALSE);
				composer.updateRememberedValue(remembered);
			}
			StateHolder expanded = (StateHolder) remembered;
			// Only entries of this owner are listed, in the order of stop.entries.
			ArrayList entries = new ArrayList<>();
			int size = allEntries.size();
			int index = 0;
			while (index < size) {
				Object element = allEntries.get(index);
				index++;
				if (((RouteEntry) element).owner == owner) {
					entries.add(element);
				}
			}

			composer.startReplaceableGroup(1548463945);
			int entryCount = entries.size();
			int entryIndex = 0;
			while (entryIndex < entryCount) {
				Object element = entries.get(entryIndex);
				entryIndex++;
				RouteEntry entry = (RouteEntry) element;
				int lineId = entry.lineId;
				int count = entry.count;
				int baseCount = entry.baseCount;
				// The group is keyed by lineId, so the slots remembered inside belong to that line
				// rather than to a list position.
				composer.startMovableGroup(1548464441, lineId);
				TransitStop otherStop = null;
				Iterator iterator = stops.iterator();
				while (iterator.hasNext()) {
					Object candidate = iterator.next();
					// Entries refer to other stops by lineId, which is compared against the stop
					// id. The first match wins, and no match leaves otherStop null.
					if (((TransitStop) candidate).id == entry.lineId) {
						otherStop = (TransitStop) candidate;
						break;
					}
				}
				String lineNames = null;
				composer.startReplaceableGroup(1548466659);
				String label = entry.label;
				// An empty entry label falls back to the other stop's line names, or to "" when
				// that stop is not in frame.stops. The two branches open groups with distinct
				// keys.
				if (label.length() == 0) {
					if (otherStop == null) {
						composer.startReplaceableGroup(923476434);
					} else {
						composer.startReplaceableGroup(923476435);
						lineNames = describeLineNames(frame, otherStop, composer);
					}
					composer.end(false);
					if (lineNames == null) {
						label = "";
					} else {
						label = lineNames;
					}
				}
				composer.end(false);
				// When extra + baseCount is positive, the longer format also shows baseCount and
				// this sum. Otherwise only the count and the label appear.
				int total = entry.extra + baseCount;
				String countLabel = StatsUi.formatRating(count, 2, composer, false);
				// The step buttons work in small units. Decrease is enabled above 1 and increase
				// below 100. This only sets the enabled state; nothing here clamps a value already
				// outside that range.
				int smallUnits = toSmallUnits(count);
				Modifier rowModifier = Sizes.fillWidth(Modifiers.BASE, 1.0F);
				Spacing spacing = Colors.DEFAULT_SPACING;
				LinearLayout layout = LayoutFactory.rememberLayout(new PaddingValues(6.0F, true, new Logger((byte) 2)), spacing, composer, 54);
				int keyHash = Long.hashCode(composer.compositionId);
				CompositionLocalMap context = composer.currentCompositionLocalMap();
				Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
				ThemeHolder.THEME.getClass();
				// emit the row node and apply its layout, locals and modifier
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(FocusModifier.NODE_FACTORY);
				} else {
					composer.useNode();
				}
				NodeUpdater.set(Colors.SET_MEASURE_POLICY, composer, layout);
				NodeUpdater.set(Colors.SET_DENSITY, composer, context);
				Integer boxedKeyHash = keyHash;
				NodeUpdater.set(Colors.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
				NodeUpdater.reconcile(composer, Colors.SET_COMPOSITION_LOCAL_MAP);
				NodeUpdater.set(Colors.SET_MODIFIER, composer, materialized);
				String text;
				if (total > 0) {
					composer.startReplaceableGroup(-1336865713);
					text = ComposerUtil.formatString((StringResourceEntry) Texts.LEG_WITH_EXTRA_FORMAT.getValue(),
							new Object[]{countLabel, label, baseCount, total}, composer);
				} else {
					composer.startReplaceableGroup(-1336863017);
					text = ComposerUtil.formatString((StringResourceEntry) Texts.LEG_FORMAT.getValue(),
							new Object[]{countLabel, label}, composer);
				}
				composer.end(false);
				long textColor = colors.textDim;
				TextStyle style = Fonts.DEFAULT_STYLE;
				TextKt.styledText(text, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
						null, style, composer, 0, 12582912, 131064);
				if (editable) {
					composer.startReplaceableGroup(1507118641);
					String decreaseLabel = ComposerUtil.getString((StringResourceEntry) ButtonTexts.DECREASE_LABEL.getValue(), composer);
					boolean canDecrease = smallUnits > 1;
					int callbackBits = $dirty & 0xe000;
					// Each remembered action is rebuilt when the owner, onStep, the entry instance
					// or the small-unit value changes, so a task never holds a stale value. The
					// remove action below does not depend on smallUnits. The three remember calls
					// must keep their order, because each rememberedValue reads the next slot.
					boolean decreaseInvalid = ownerBits == 256 | callbackBits == 16384 | composer.changedInstance(entry)
							| composer.changed(smallUnits);
					Object decreaseAction = composer.rememberedValue();
					if (decreaseInvalid || decreaseAction == empty) {
						decreaseAction = new StepTask(onStep, owner, entry, smallUnits, (byte) 0);
						composer.updateRememberedValue(decreaseAction);
					}
					DurationFormatKt.renderIconButton(32.0F, 390, 8, (ContentSlot3) decreaseAction, composer, Series.Minus, decreaseLabel, false,
							canDecrease);
					String increaseLabel = ComposerUtil.getString((StringResourceEntry) ButtonTexts.INCREASE_LABEL.getValue(), composer);
					boolean canIncrease = smallUnits < 100;
					boolean increaseInvalid = callbackBits == 16384 | ownerBits == 256 | composer.changedInstance(entry)
							| composer.changed(smallUnits);
					Object increaseAction = composer.rememberedValue();
					if (increaseInvalid || increaseAction == empty) {
						increaseAction = new StepTask(onStep, owner, entry, smallUnits, (byte) 1);
						composer.updateRememberedValue(increaseAction);
					}
					DurationFormatKt.renderIconButton(32.0F, 390, 8, (ContentSlot3) increaseAction, composer, Series.Plus, increaseLabel, false,
							canIncrease);
					String removeLabel = ComposerUtil.getString((StringResourceEntry) Texts.REMOVE_LABEL.getValue(), composer);
					boolean removeInvalid = callbackBits == 16384 | ownerBits == 256 | composer.changedInstance(entry);
					Object removeAction = composer.rememberedValue();
					if (removeInvalid || removeAction == empty) {
						removeAction = new RemoveStopAction(onStep, owner, entry, (byte) 3);
						composer.updateRememberedValue(removeAction);
					}
					DurationFormatKt.renderIconButton(32.0F, 390, 24, (ContentSlot3) removeAction, composer, Series.Remove, removeLabel, false,
							false);
					composer.end(false);
				} else {
					// An empty group with its own key keeps the read-only branch's slot layout
					// apart from the editable one.
					composer.startReplaceableGroup(1507688514);
					composer.end(false);
				}
				// endGroup(true) closes the row node opened by startReusableNode. The
				// endGroup(false) after it closes the per-entry keyed group, so the two must stay
				// in this order.
				composer.end(true);
				composer.end(false);
			}
			composer.end(false);
			// Read-only rows end here, without the add-stop section. Every return path still calls
			// endRestartGroup and installs a restart block, so the group opened at the top is
			// closed.
			if (!editable) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					restart = new RenderLegsScope(frame, stop, owner, editable, onStep, $changed, (byte) 1);
					scope.block = restart;
					return;
				}
				return;
			}
			// other stops that are not yet listed as an entry
			ArrayList remaining = new ArrayList<>();
			for (Object element : stops) {
				TransitStop candidate = (TransitStop) element;
				// The stop itself is excluded, as is any stop already referenced by a listed
				// entry's lineId.
				if (candidate.id != stopId) {
					boolean listed = false;
					int listedCount = entries.size();
					for (int listedIndex = 0; listedIndex < listedCount; listedIndex++) {
						if (((RouteEntry) entries.get(listedIndex)).lineId == candidate.id) {
							listed = true;
							break;
						}
					}
					if (!listed) {
						remaining.add(element);
					}
				}
			}
			// The cap counts all entries of the stop across every owner, not only this owner's. At
			// 32 or more, the add section is hidden even when stops remain.
			if (remaining.isEmpty() || allEntries.size() >= 32) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					restart = new RenderLegsScope(frame, stop, owner, editable, onStep, $changed, (byte) 2);
					scope.block = restart;
					return;
				}
				return;
			}
			String addStopTitle = ComposerUtil.getString((StringResourceEntry) Texts.ADD_STOP_TITLE.getValue(), composer);
			boolean expandedValue = (Boolean) expanded.getValue();
			boolean expandedChanged = composer.changed(expanded);
			Object toggle = composer.rememberedValue();
			if (expandedChanged || toggle == empty) {
				toggle = new StateToggleAction(expanded, (byte) 27);
				composer.updateRememberedValue(toggle);
			}
			DurationFormatKt.renderSection(addStopTitle, false, expandedValue, (ContentSlot3) toggle, composer, 0, 2);

			if ((Boolean) expanded.getValue()) {
				composer.startReplaceableGroup(743643924);
				int remainingCount = remaining.size();
				int remainingIndex = 0;
				while (remainingIndex < remainingCount) {
					Object element = remaining.get(remainingIndex);
					remainingIndex++;
					TransitStop candidate = (TransitStop) element;
					composer.startMovableGroup(1548517710, candidate.id);
					int type = candidate.type;
					// Type 0 maps to Train, 1 to Bus, 2 to Ship, and every other value to Air.
					Series icon = type != 0 ? type != 1 ? type != 2 ? Series.Air : Series.Ship : Series.Bus : Series.Train;
					String names = describeLineNames(frame, candidate, composer);
					boolean selectInvalid = ($dirty & 0xe000) == 16384 | ownerBits == 256 | composer.changedInstance(candidate)
							| composer.changed(expanded);
					Object select = composer.rememberedValue();
					if (selectInvalid || select == empty) {
						select = new StopSelectionLambda((byte) 2, owner, onStep, candidate, expanded);
						composer.updateRememberedValue(select);
					}
					UiComponents.renderInfoCard(icon, names, null, (ContentSlot3) select, null, null, null, null, composer, 384, 240);
					composer.end(false);
				}
				composer.end(false);
			} else {
				composer.startReplaceableGroup(759807571);
				composer.end(false);
			}
		} else {
			composer.skipToGroupEnd();
		}
		scope = composer.endRestartGroup();
		if (scope == null) {
			return;
		}
		restart = new RenderLegsScope(frame, stop, owner, editable, onStep, $changed, (byte) 0);
		scope.block = restart;
	}

	public static final void renderStopLabel(
			final FrameResult frame,
			final int stopId,
			final int deltaMinutes,
			Composer composer,
			int $changed
	) {
		// getClass() throws NullPointerException for a null frame before any group is started.
		frame.getClass();
		composer.startRestartGroup(-267119186);
		int $dirty = $changed | (composer.changedInstance(frame) ? 4 : 2) | (composer.changed(stopId) ? 32 : 16)
				| (composer.changed(deltaMinutes) ? 256 : 128);
		RecomposeScope scope;
		// Same scheme with three slots: 0x93 keeps bit 0 plus the unchanged bits 2, 16 and 128,
		// and 146 is 0x92.
		if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
			// A negative stopId renders nothing, but the restart group is still closed.
			if (stopId < 0) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new StopLabelScope(frame, stopId, deltaMinutes, $changed, (byte) 0);
				}
				return;
			}
			TransitStop line = null;
			Iterator it = frame.stops.iterator();
			while (it.hasNext()) {
				Object element = it.next();
				if (((TransitStop) element).id == stopId) {
					line = (TransitStop) element;
					break;
				}
			}
			// A stop that is not found or not visible renders nothing.
			if (line == null || !line.visible) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new StopLabelScope(frame, stopId, deltaMinutes, $changed, (byte) 1);
				}
				return;
			}
			Modifier rowModifier = Sizes.fillWidth(Modifiers.BASE, 1.0F);
			LinearLayout layout = LayoutFactory.rememberLayout(new PaddingValues(8.0F, true, new Logger((byte) 2)), Colors.SPACING_BASE, composer, 6);
			int keyHash = Long.hashCode(composer.compositionId);
			CompositionLocalMap context = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
			ThemeHolder.THEME.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(FocusModifier.NODE_FACTORY);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(Colors.SET_MEASURE_POLICY, composer, layout);
			NodeUpdater.set(Colors.SET_DENSITY, composer, context);
			Integer boxedKeyHash = keyHash;
			NodeUpdater.set(Colors.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
			NodeUpdater.reconcile(composer, Colors.SET_COMPOSITION_LOCAL_MAP);
			NodeUpdater.set(Colors.SET_MODIFIER, composer, materialized);
			String names = describeLineNames(frame, line, composer);
			LocalValue colorLocal = ThemeLocals.COLOR_SCHEME;
			long textColor = ((ColorScheme) composer.consume(colorLocal)).textDim;
			TextStyle style = Fonts.DEFAULT_STYLE;
			TextKt.styledText(names, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, style,
					composer, 0, 12607488, 114680);
			// The delta text is tinted by selectTint, so large positive deltas stand out and
			// negative ones stay dim.
			TextKt.styledText(formatSignedMinutes(deltaMinutes, composer), null, selectTint(deltaMinutes, (ColorScheme) composer.consume(colorLocal)),
					0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, style, composer, 0, 12607488, 114682);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		scope = composer.endRestartGroup();
		if (scope == null) {
			return;
		}
		scope.block = new StopLabelScope(frame, stopId, deltaMinutes, $changed, (byte) 2);
	}

	public static final void renderCalendarPicker(
			final StateHolderFlow holder,
			final int stopId,
			final Command controlDispatcher,
			final ContentSlot3 closeAction,
			Composer composer,
			int $changed
	) {
		Object empty = Composer.EMPTY;
		controlDispatcher.getClass();
		closeAction.getClass();
		composer.startRestartGroup(1586730919);
		// Only holder and stopId get change bits here. The bits that 0x493 checks for the third
		// and fourth slots (128 and 1024) come only from $changed.
		int $dirty = $changed | (composer.changedInstance(holder) ? 4 : 2) | (composer.changed(stopId) ? 32 : 16);
		RecomposeScope scope;
		if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
			FrameResult initial = holder.state;
			boolean holderChanged = composer.changedInstance(holder);
			Object loader = composer.rememberedValue();
			// The loader is remembered per holder instance, so a new holder gets a fresh loader.
			if (holderChanged || loader == empty) {
				loader = new StateLambda(holder, null, (byte) 7);
				composer.updateRememberedValue(loader);
			}
			FrameResult value = (FrameResult) BoardUtils2.rememberEffectValue(initial, holder, (ComposeFunction) loader, composer,
					$dirty << 3 & 0x70).getValue();
			// Nothing renders until the loaded frame is non-null.
			if (value == null) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new CalendarPickerLambda(holder, stopId, controlDispatcher, closeAction, $changed, (byte) 0);
				}
				return;
			}
			TransitStop transitStop = null;
			Iterator it = value.stops.iterator();
			while (it.hasNext()) {
				Object element = it.next();
				if (((TransitStop) element).id == stopId) {
					transitStop = (TransitStop) element;
					break;
				}
			}
			Boolean missing = transitStop == null;
			boolean stopChanged = composer.changedInstance(transitStop);
			Object observer = composer.rememberedValue();
			if (stopChanged || observer == empty) {
				observer = new StopObserver(transitStop, closeAction, null, (byte) 12);
				composer.updateRememberedValue(observer);
			}
			// The effect is registered before the missing-stop return, so it still runs when the
			// stop is absent. It is keyed by missing and receives closeAction. Its remembered
			// observer is rebuilt when the found stop instance changes, including to or from null.
			ComposeUtils2.observeEffect((ComposeFunction) observer, composer, missing);
			if (transitStop == null) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new CalendarPickerLambda(holder, stopId, controlDispatcher, closeAction, $changed, (byte) 1);
				}
				return;
			}
			// This value, together with the colour scheme, is captured by the dialog content slots
			// below.
			int intValue = ((Number) composer.consume(ThemeLocals.LOCAL_INT)).intValue();
			ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME);
			UiComponents.renderActionDialog(describeLineNames(value, transitStop, composer), closeAction, Series.Calendar, 920.0F, false, null,
					ComposableLambdas.composableLambda(488292356, new CalendarLambda(stopId, transitStop, holder, intValue), composer), null,
					ComposableLambdas.composableLambda(-1804788670,
							new ComposeLambdaImpl(stopId, transitStop, value, holder, intValue, colors, controlDispatcher), composer),
					composer, 102264240, 160);
		} else {
			composer.skipToGroupEnd();
		}
		scope = composer.endRestartGroup();
		if (scope == null) {
			return;
		}
		scope.block = new CalendarPickerLambda(holder, stopId, controlDispatcher, closeAction, $changed, (byte) 2);
	}

	public static void sendEntryUpdate(TransitStop stop, StateHolderFlow holder, int lineId, int dWalkFwd, int[] line, String description2, int i) {
		// Bits 16 and 32 of i select defaults: an empty array for line and "" for description2.
		// Other bits of i are ignored.
		if ((i & 16) != 0) {
			line = new int[0];
		}
		if ((i & 32) != 0) {
			description2 = "";
		}
		// No update is sent when toBoxedOrNull gives null for stop.lineRefs.
		Integer remainingStops = ArrayUtils.toBoxedOrNull(stop.lineRefs);
		if (remainingStops != null) {
			int stopCount = remainingStops;
			EntryUpdate update = new EntryUpdate(lineId, stop.type, stopCount, dWalkFwd, line, description2);
			holder.getClass();
			holder.inbox.send(update);
		}
	}

	public static final void renderCalendarSheet(
			final StateHolderFlow holder,
			final Command controlDispatcher,
			final ContentSlot3 calendarOpenChange,
			final ContentSlot3 closeAction,
			Composer composer,
			int $changed
	) {
		controlDispatcher.getClass();
		calendarOpenChange.getClass();
		closeAction.getClass();
		composer.startRestartGroup(1755311915);
		// Only holder's slot gets a change bit here. The rest of the 0x493 pattern comes from
		// $changed.
		int $dirty = $changed | (composer.changedInstance(holder) ? 4 : 2);
		if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
			FrameResult initial = holder.state;
			boolean holderChanged = composer.changedInstance(holder);
			Object loader = composer.rememberedValue();
			if (holderChanged || loader == Composer.EMPTY) {
				loader = new StateLambda(holder, null, (byte) 8);
				composer.updateRememberedValue(loader);
			}
			FrameResult value = (FrameResult) BoardUtils2.rememberEffectValue(initial, holder, (ComposeFunction) loader, composer,
					$dirty << 3 & 0x70).getValue();
			if (value == null) {
				RecomposeScope scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new CalendarSheetLambda(holder, controlDispatcher, calendarOpenChange, closeAction, $changed, (byte) 0);
					return;
				}
				return;
			}
			ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME);
			UiComponents.renderActionDialog(ComposerUtil.getString((StringResourceEntry) CalendarTexts.CALENDAR_TITLE.getValue(), composer),
					closeAction, Series.Calendar, 680.0F, false, null,
					ComposableLambdas.composableLambda(-2146888658, new ComposeBlockFunction(calendarOpenChange, (byte) 7), composer), null,
					ComposableLambdas.composableLambda(-1658841552, new ComposeSlot(value, colorScheme, controlDispatcher, (byte) 25), composer),
					composer, 102239664, 176);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new CalendarSheetLambda(holder, controlDispatcher, calendarOpenChange, closeAction, $changed, (byte) 1);
		}
	}

	// -- Shared helpers --

	public static final void renderDurationRow(
			final StringResourceEntry label,
			final int seconds,
			final int totalSeconds,
			final boolean editable,
			final Command controlDispatcher,
			Composer composer,
			int $changed
	) {
		composer.startRestartGroup(1434718005);
		int $dirty = $changed | (composer.changed(label) ? 4 : 2) | (composer.changed(seconds) ? 32 : 16)
				| (composer.changed(totalSeconds) ? 256 : 128) | (composer.changed(editable) ? 2048 : 1024)
				| (composer.changedInstance(controlDispatcher) ? 16384 : 8192);
		if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
			ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME);
			int smallUnits = toSmallUnits(seconds);
			Modifier rowModifier = Sizes.fillWidth(Modifiers.BASE, 1.0F);
			Spacing spacing = Colors.DEFAULT_SPACING;
			LinearLayout layout = LayoutFactory.rememberLayout(new PaddingValues(6.0F, true, new Logger((byte) 2)), spacing, composer, 54);
			int keyHash = Long.hashCode(composer.compositionId);
			CompositionLocalMap context = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
			ThemeHolder.THEME.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(FocusModifier.NODE_FACTORY);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(Colors.SET_MEASURE_POLICY, composer, layout);
			NodeUpdater.set(Colors.SET_DENSITY, composer, context);
			Integer boxedKeyHash = keyHash;
			NodeUpdater.set(Colors.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
			NodeUpdater.reconcile(composer, Colors.SET_COMPOSITION_LOCAL_MAP);
			NodeUpdater.set(Colors.SET_MODIFIER, composer, materialized);
			String title = ComposerUtil.getString(label, composer);
			long textColor = colors.textDim;
			TextStyle style = Fonts.DEFAULT_STYLE;
			if (!(1.0F > 0.0)) {
				Checks.illegalArgument("invalid weight; must be greater than zero");
			}
			TextKt.styledText(title, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), textColor, 0L, null, null, null,
					0L, null, 0L, 0, false, 1, 0, null, style, composer, 0, 12607488, 114680);
			Object empty = Composer.EMPTY;
			if (editable) {
				composer.startReplaceableGroup(-258809152);
				String decreaseLabel = ComposerUtil.getString((StringResourceEntry) ButtonTexts.DECREASE_LABEL.getValue(), composer);
				// Decrease is gated on the raw seconds rather than on small units, so 1 to 3
				// seconds still enable it even though they round to 0 small units.
				boolean canDecrease = seconds > 0;
				boolean invalid = ($dirty & 0xe000) == 16384 | composer.changed(smallUnits);
				Object decreaseAction = composer.rememberedValue();
				if (invalid || decreaseAction == empty) {
					decreaseAction = new IndexedCommandAction(controlDispatcher, smallUnits, (byte) 3);
					composer.updateRememberedValue(decreaseAction);
				}
				DurationFormatKt.renderIconButton(32.0F, 390, 8, (ContentSlot3) decreaseAction, composer, Series.Minus, decreaseLabel, false,
						canDecrease);
			} else {
				// An empty group with its own key keeps the read-only layout apart from the
				// editable one. The shared endGroup below closes whichever group was opened.
				composer.startReplaceableGroup(566988305);
			}
			composer.end(false);
			String totalText = "-";
			String valueText;
			// Zero or negative seconds show "-". The total shows any non-negative value, including
			// 0, and only a negative total shows "-".
			if (seconds > 0) {
				composer.startReplaceableGroup(-258803809);
				valueText = StatsUi.formatRating(seconds, 2, composer, false);
				composer.end(false);
			} else {
				composer.startReplaceableGroup(567036057);
				composer.end(false);
				valueText = "-";
			}
			long valueColor = colors.text;
			TextStyle valueStyle = Fonts.EMPHASIS_STYLE;
			TextKt.styledText(valueText, null, valueColor, 0L, null, null, null, 0L, new TextAlignment(6), 0L, 0, false, 1, 0, null, valueStyle,
					composer, 0, 12607488, 113658);
			if (editable) {
				composer.startReplaceableGroup(-258799656);
				String increaseLabel = ComposerUtil.getString((StringResourceEntry) ButtonTexts.INCREASE_LABEL.getValue(), composer);
				// Increase is enabled below 3000 small units. There is no other upper bound here.
				boolean canIncrease = smallUnits < 3000;
				boolean invalid = ($dirty & 0xe000) == 16384 | composer.changed(smallUnits);
				Object increaseAction = composer.rememberedValue();
				if (invalid || increaseAction == empty) {
					increaseAction = new IndexedCommandAction(controlDispatcher, smallUnits, (byte) 4);
					composer.updateRememberedValue(increaseAction);
				}
				DurationFormatKt.renderIconButton(32.0F, 390, 8, (ContentSlot3) increaseAction, composer, Series.Plus, increaseLabel, false,
						canIncrease);
			} else {
				composer.startReplaceableGroup(567274993);
			}
			composer.end(false);
			if (totalSeconds >= 0) {
				composer.startReplaceableGroup(-258794397);
				totalText = StatsUi.formatRating(totalSeconds, 2, composer, false);
			} else {
				composer.startReplaceableGroup(567331673);
			}
			composer.end(false);
			long totalColor = colors.textDim;
			if (!(1.0F > 0.0)) {
				Checks.illegalArgument("invalid weight; must be greater than zero");
			}
			TextKt.styledText(totalText, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), totalColor, 0L, null, null,
					null, 0L, new TextAlignment(6), 0L, 0, false, 1, 0, null, style, composer, 0, 12607488, 113656);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new DurationRowScope(label, seconds, totalSeconds, editable, controlDispatcher, $changed);
		}
	}

	public static final String formatSignedMinutes(int totalMinutes, Composer composer) {
		composer.startReplaceableGroup(-722748679);
		String templateExpressionRef;
		// Deltas from -3 to 3 round to 0 small units and read as on time. Larger magnitudes are
		// formatted from the raw absolute value, and the sign chooses the forward or backward
		// template.
		if (toSmallUnits(totalMinutes) == 0) {
			composer.startReplaceableGroup(-734772512);
			templateExpressionRef = ComposerUtil.getString((StringResourceEntry) StatusTexts.ON_TIME_LABEL.getValue(), composer);
			composer.end(false);
		} else {
			composer.startReplaceableGroup(-734733111);
			composer.end(false);
			StringResourceEntry template = totalMinutes > 0 ? (StringResourceEntry) Texts.FORWARD_FORMAT.getValue()
					: (StringResourceEntry) Texts.BACKWARD_FORMAT.getValue();
			Object[] formatArgs = {StatsUi.formatRating(Math.abs(totalMinutes), 2, composer, false)};
			templateExpressionRef = ComposerUtil.formatString(template, formatArgs, composer);
		}
		composer.end(false);
		return templateExpressionRef;
	}

	public static final Setting buildActionItem(
			final int availableStops,
			final int lineId,
			final int index,
			final Command controlDispatcher,
			Composer composer
	) {
		controlDispatcher.getClass();
		int intValue = ((Number) composer.consume(ThemeLocals.LOCAL_INT)).intValue();
		Command localCommand = (Command) composer.consume(TransitRendererRest.LOCAL_COMMAND);
		Series icon = Series.Calendar;
		Object empty = Composer.EMPTY;
		// A non-negative index gives the default-label item bound to LOCAL_COMMAND, and a negative
		// one gives the create item bound to controlDispatcher. The two branches use different
		// group keys, so their remembered actions occupy separate slots.
		if (index >= 0) {
			composer.startReplaceableGroup(778132227);
			String title = ComposerUtil.getString((StringResourceEntry) CalendarTexts.DEFAULT_LABEL.getValue(), composer);
			boolean invalid = composer.changed(localCommand) | composer.changed(index);
			Object action = composer.rememberedValue();
			if (invalid || action == empty) {
				action = new IndexedCommandAction(localCommand, index, (byte) 5);
				composer.updateRememberedValue(action);
			}
			ContentSlot3 onClick = (ContentSlot3) action;
			Setting item = new Setting(icon, title, false, false, onClick, 28);
			composer.end(false);
			return item;
		}
		composer.startReplaceableGroup(778135230);
		String title = ComposerUtil.getString((StringResourceEntry) CalendarTexts.CREATE_LABEL.getValue(), composer);
		// The create action is rebuilt when the dispatcher, the local int or lineId changes.
		// availableStops is not part of this check.
		boolean invalid = composer.changed(controlDispatcher) | composer.changed(intValue) | composer.changed(lineId);
		Object action = composer.rememberedValue();
		if (invalid || action == empty) {
			action = new CreateEntryAction(controlDispatcher, intValue, availableStops, lineId);
			composer.updateRememberedValue(action);
		}
		ContentSlot3 onClick = (ContentSlot3) action;
		Setting item = new Setting(icon, title, false, false, onClick, 28);
		composer.end(false);
		return item;
	}
}
