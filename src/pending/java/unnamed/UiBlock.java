/*
 * Packs many unrelated bodies into one holder, with the kind byte choosing which body invoke runs.
 * Each constructor fixes or accepts a kind and fills first, second, third and intArg with the
 * types that the matching case casts them back to. Kinds 0 to 13 treat arg as a Composer and
 * changedArg as Integer flags. Several of these kinds simply forward to another composable, while
 * kinds 3, 5, 10 and 13 build their UI inline and remember callback objects keyed on the values
 * those callbacks capture. Any other kind treats arg and changedArg as a row range and recomputes
 * packed per-cell map states, flagging changed blocks as dirty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class UiBlock implements ComposeFunction {
   /**
    * Selects the branch in invoke; a kind outside 0 to 13 falls through to the map-state loop.
    */
   public final byte kind;
   /**
    * Holds the first payload slot; its type depends on kind, and a wrong pairing fails with
    * ClassCastException when invoke casts it.
    */
   public final Object first;
   public final Object second;
   /**
    * Holds an int whose meaning depends on kind: changed flags for the forwarding kinds, a
    * selected value in kind 3, an argument captured by actions in kinds 5, 10 and 13, and the
    * dirty-block row stride in the default branch.
    */
   public final int intArg;
   public final Object third;

   public UiBlock(RestartableLambda content, Object first, Object second, int intArg) {
      this.kind = 4;
      this.third = content;
      this.first = first;
      this.second = second;
      this.intArg = intArg;
   }

   /**
    * The trailing int only separates this overload from the others and is not stored.
    */
   public UiBlock(String text, int intArg, Command onChange, ContentSlot3 onAction, int unused) {
      this.kind = 9;
      this.first = text;
      this.intArg = intArg;
      this.second = onChange;
      this.third = onAction;
   }

   public UiBlock(Area area, int intArg, PluralFormatter formatter, Command onSelect) {
      this.kind = 3;
      this.first = area;
      this.intArg = intArg;
      this.second = formatter;
      this.third = onSelect;
   }

   public UiBlock(TimerTask task, StateHolder state, RestartableLambda content, int intArg) {
      this.kind = 2;
      this.first = task;
      this.second = state;
      this.third = content;
      this.intArg = intArg;
   }

   /**
    * Lets the caller choose the kind while typing the second slot as FrameSyncer, which is the
    * type that cases 5 and 13 cast it to.
    */
   public UiBlock(Object first, FrameSyncer syncer, int intArg, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = syncer;
      this.intArg = intArg;
      this.third = third;
   }

   public UiBlock(byte kind, int intArg, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.intArg = intArg;
   }

   /**
    * The trailing int is not stored; intArg here is the value that case 8 hands to PageStrip.
    */
   public UiBlock(String text, ArrayList items, ContentSlot3 onAction, int intArg, int unused) {
      this.kind = 8;
      this.first = text;
      this.second = items;
      this.third = onAction;
      this.intArg = intArg;
   }

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      byte kind = this.kind;
      Object emptyText = "";
      Fill modifier = Fill.INSTANCE;
      // Composer.EMPTY is the sentinel that rememberedValue returns for a slot not yet written, so
      // each comparison against it detects first composition.
      Object empty = Composer.EMPTY;
      int intArg = this.intArg;
      Unit unit = Unit.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      // each kind is a separate composable body sharing this holder
      switch (kind) {
         case 0: {
            PanelSpec panel = (PanelSpec) first;
            Alignment alignment = (Alignment) second;
            RestartableLambda content = (RestartableLambda) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            // Sets bit 0 of intArg before updateChangedFlags; for example, a stored intArg of 6 is
            // passed as updateChangedFlags(7).
            Registry.render(panel, alignment, content, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 1: {
            Modifier layoutModifier = (Modifier) first;
            LayoutSpec spec = (LayoutSpec) second;
            RestartableLambda content = (RestartableLambda) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            Launcher.layout(layoutModifier, spec, content, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 2: {
            TimerTask task = (TimerTask) first;
            StateHolder state = (StateHolder) second;
            RestartableLambda content = (RestartableLambda) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            TextFieldKt.textField(task, state, content, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 3: {
            Area area = (Area) first;
            PluralFormatter formatter = (PluralFormatter) second;
            Command onSelect = (Command) third;
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            // The second argument is false only when the low two bits of changed are exactly 2;
            // for example, changed 6 passes false and changed 7 passes true. When shouldExecute
            // refuses, the group is skipped as a whole.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               int[] values = area.options;
               List valueList = ArrayUtils.toList(values);
               // Falls back to the first option when intArg is not among area.options; for
               // example, options {1, 2, 4} with intArg 3 selects 1. An empty options array throws
               // here unless intArg happens to match.
               Integer selected = !ArrayUtils.contains(values, intArg) ? values[0] : intArg;
               boolean formatterChanged = composer.changedInstance(formatter);
               Object remembered = composer.rememberedValue();
               // The adapter is rebuilt only when the formatter instance changes or on first
               // composition; otherwise the stored adapter is reused across recompositions.
               if (formatterChanged || remembered == empty) {
                  remembered = new CommandAdapter(formatter, (byte) 0);
                  composer.updateRememberedValue(remembered);
               }
               PageUiKt.TagGrid(valueList, selected, (Command) remembered, 0, onSelect, composer, 0, 8);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            RestartableLambda content = (RestartableLambda) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            // Unlike the other forwarding kinds, bit 0 is OR-ed onto the result of
            // updateChangedFlags rather than onto its input.
            content.invoke(first, second, composer, ComposerUtil.updateChangedFlags(intArg) | 1);
            return unit;
         }
         case 5: {
            FrameResult frame = (FrameResult) first;
            FrameSyncer syncer = (FrameSyncer) second;
            ColorScheme colors = (ColorScheme) third;
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Always builds exactly eight rows, indices 0 to 7, whatever the sizes of
               // frame.counts and frame.names.
               for (int index = 0; index < 8; index++) {
                  // Each row gets its own movable group keyed by index, so the remembered slots
                  // below stay attached to that index; the group is closed by the end(false) at
                  // the bottom of the loop.
                  composer.startMovableGroup(-21024684, index);
                  int[] counts = frame.counts;
                  // An index past the end of counts reads as count 0, and an index past the end of
                  // names reads as the empty string.
                  int count = index >= 0 && index < counts.length ? counts[index] : 0;
                  List names = frame.names;
                  String name = (String) (index >= 0 && index < names.size() ? names.get(index) : "");
                  // Both states are seeded with name only when their slots are first written, so a
                  // later change of name does not reset them here.
                  Object rememberedText = composer.rememberedValue();
                  if (rememberedText == empty) {
                     rememberedText = StateFactory.mutableStateOf(name);
                     composer.updateRememberedValue(rememberedText);
                  }
                  StateHolder textState = (StateHolder) rememberedText;
                  Object rememberedSaved = composer.rememberedValue();
                  if (rememberedSaved == empty) {
                     rememberedSaved = StateFactory.mutableStateOf(name);
                     composer.updateRememberedValue(rememberedSaved);
                  }
                  StateHolder savedState = (StateHolder) rememberedSaved;
                  boolean nameChanged = composer.changed(name);
                  Object effect = composer.rememberedValue();
                  // The effect object is rebuilt when name changes and is launched keyed on name,
                  // and it receives both remembered states.
                  if (nameChanged || effect == empty) {
                     effect = new EffectBlock(name, textState, savedState, null, (byte) 3);
                     composer.updateRememberedValue(effect);
                  }
                  Effects.launched((ComposeFunction) effect, composer, name);
                  // Trims the edited text, keeps at most 24 characters, then trims again, so a cut
                  // that ends on a space leaves no trailing blank. For example, "  Garage  "
                  // becomes "Garage".
                  String trimmed = StringUtils.trim(StringUtils.take(StringUtils.trim((String) textState.getValue()).toString(), 24)).toString();
                  VerticalAlignment centerVertically = Colors.centerVertically;
                  // Opens the outer row for this index. It is one of three reusable nodes per row,
                  // each closed by a later end(true): the weighted box at 282, this row at 294,
                  // and the stepper row at 352.
                  Box rowPolicy = RowLayouts.measurePolicy(new PaddingValues(8.0F, true, new Logger((byte) 2)), centerVertically, composer, 54);
                  int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                  Modifier rowModifier = Launcher.materialize(composer, modifier);
                  ThemeHolder.THEME.getClass();
                  // Creates a new node while inserting, which is on first composition, and
                  // otherwise reuses the existing node. The setters below must follow in this
                  // order, because they write to whichever node was just opened.
                  composer.startReusableNode();
                  boolean inserting = composer.inserting;
                  ContentSlot3 factory = FocusModifier.NODE_FACTORY;
                  if (inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  NodeSetter setMeasurePolicy = Colors.setMeasurePolicy;
                  NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                  NodeSetter setLocalMap = Colors.setLocalMap;
                  NodeUpdater.set(setLocalMap, composer, rowLocals);
                  Integer rowHash = rowKeyHash;
                  NodeSetter setKeyHash = Colors.setKeyHash;
                  NodeUpdater.set(setKeyHash, composer, rowHash);
                  NodeUpdate applyKeyHash = Colors.applyKeyHash;
                  NodeUpdater.reconcile(composer, applyKeyHash);
                  NodeSetter setModifier = Colors.setModifier;
                  NodeUpdater.set(setModifier, composer, rowModifier);
                  if (!(1.0F > 0.0)) {
                     Checks.illegalArgument("invalid weight; must be greater than zero");
                  }
                  WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                  Alignment2 boxPolicy = Divider.boxPolicy(Colors.topStart, false);
                  int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                  Modifier boxModifier = Launcher.materialize(composer, weight);
                  // Opens the weighted box inside the row; it holds only the dialog and is closed
                  // before the apply button, so that button sits beside it in the outer row.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                  NodeUpdater.set(setLocalMap, composer, boxLocals);
                  // Performs the key-hash set and apply step through a helper that is given both
                  // setKeyHash and applyKeyHash.
                  NodeUtils.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  NodeUpdater.set(setModifier, composer, boxModifier);
                  String text = (String) textState.getValue();
                  StringResourceEntry indexedLabel = (StringResourceEntry) IconResources.indexedLabel.getValue();
                  Object[] formatArgs = new Object[1];
                  formatArgs[0] = index + 1;
                  // The label is formatted with index + 1, so the rows are numbered 1 to 8.
                  String label = ComposerUtil.stringResourceFormatted(indexedLabel, formatArgs, composer);
                  // The setter is remembered once per row with no change keys, which works because
                  // textState itself is remembered for the life of the row.
                  Object setter = composer.rememberedValue();
                  if (setter == empty) {
                     setter = new StateSetter(textState, (byte) 27);
                     composer.updateRememberedValue(setter);
                  }
                  ChatPanelsKt.showAlertDialog(text, label, (Command) setter, false, 0, composer, 384, 24);
                  // Closes the weighted box.
                  composer.end(true);
                  String applyLabel = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.applyLabel.getValue(), composer);
                  // The apply button is enabled only when the trimmed text differs from name; for
                  // example, name "Home" with the text "Home  " trims back to "Home", so the
                  // button stays disabled.
                  boolean edited = !CollectionUtils.areEqual(trimmed, name);
                  boolean syncerChanged = composer.changedInstance(syncer);
                  int flags = this.intArg;
                  // Uses a non-short-circuit OR so that every changed check runs and records its
                  // value on each pass, whatever the earlier checks returned.
                  boolean applyChanged = syncerChanged | composer.changed(flags) | composer.changed(index) | composer.changed(trimmed);
                  Object applyAction = composer.rememberedValue();
                  if (applyChanged || applyAction == empty) {
                     applyAction = new SaveNameAction(syncer, flags, index, trimmed, (byte) 0);
                     composer.updateRememberedValue(applyAction);
                  }
                  DurationFormatKt.button(applyLabel, edited, true, (ContentSlot3) applyAction, composer, 384, 0);
                  // Closes the outer row; the stepper row below is a sibling of it inside the
                  // movable group.
                  composer.end(true);
                  Modifier stepperModifier = Sizes.fillMaxWidth(modifier, 1.0F);
                  Box stepperPolicy = RowLayouts.measurePolicy(new PaddingValues(6.0F, true, new Logger((byte) 2)), centerVertically, composer, 54);
                  int stepperKeyHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap stepperLocals = composer.currentCompositionLocalMap();
                  Modifier stepperNodeModifier = Launcher.materialize(composer, stepperModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  NodeUpdater.set(setMeasurePolicy, composer, stepperPolicy);
                  NodeUpdater.set(setLocalMap, composer, stepperLocals);
                  NodeUtils.setKeyHash(stepperKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  NodeUpdater.set(setModifier, composer, stepperNodeModifier);
                  // Both decrement controls are enabled only while count is above 0, and the
                  // increment controls only while count is below 4095. For example, count 0
                  // disables "-10" and the minus icon, and count 4095 disables plus and "+10".
                  boolean canDecreaseTen = count > 0;
                  // Each StepAction is rebuilt when the syncer instance, flags, index or count
                  // changes. Its byte is 0 for the "-10" button, 1 for the minus icon, 2 for plus
                  // and 3 for "+10".
                  boolean decreaseTenChanged = composer.changedInstance(syncer) | composer.changed(flags) | composer.changed(index) | composer.changed(count);
                  Object decreaseTen = composer.rememberedValue();
                  if (decreaseTenChanged || decreaseTen == empty) {
                     decreaseTen = new StepAction(count, syncer, flags, index, (byte) 0);
                     composer.updateRememberedValue(decreaseTen);
                  }
                  DurationFormatKt.button("-10", canDecreaseTen, false, (ContentSlot3) decreaseTen, composer, 6, 4);
                  String decreaseLabel = ComposerUtil.stringResource((StringResourceEntry) IconResources.decreaseLabel.getValue(), composer);
                  boolean canDecrease = count > 0;
                  boolean decreaseChanged = composer.changedInstance(syncer) | composer.changed(flags) | composer.changed(index) | composer.changed(count);
                  Object decrease = composer.rememberedValue();
                  if (decreaseChanged || decrease == empty) {
                     decrease = new StepAction(count, syncer, flags, index, (byte) 1);
                     composer.updateRememberedValue(decrease);
                  }
                  DurationFormatKt.iconButton(32.0F, 390, 8, (ContentSlot3) decrease, composer, Icon.Minus, decreaseLabel, false, canDecrease);
                  String countText = String.valueOf(count);
                  long textColor = colors.textColor;
                  TextStyle bodyStyle = TextStyles.body;
                  if (!(1.0F > 0.0)) {
                     Checks.illegalArgument("invalid weight; must be greater than zero");
                  }
                  // Shows the count as plain text between the minus and plus icons, using
                  // colors.textColor and the body style.
                  TextKt.styledText(countText, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), textColor, 0L, null, null,
                        null, 0L, new TextAlignment(3), 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 12607488, 113656);
                  String increaseLabel = ComposerUtil.stringResource((StringResourceEntry) IconResources.increaseLabel.getValue(), composer);
                  boolean canIncrease = count < 4095;
                  boolean increaseChanged = composer.changedInstance(syncer) | composer.changed(flags) | composer.changed(index) | composer.changed(count);
                  Object increase = composer.rememberedValue();
                  if (increaseChanged || increase == empty) {
                     increase = new StepAction(count, syncer, flags, index, (byte) 2);
                     composer.updateRememberedValue(increase);
                  }
                  DurationFormatKt.iconButton(32.0F, 390, 8, (ContentSlot3) increase, composer, Icon.Plus, increaseLabel, false, canIncrease);
                  boolean canIncreaseTen = count < 4095;
                  boolean increaseTenChanged = composer.changedInstance(syncer) | composer.changed(flags) | composer.changed(index) | composer.changed(count);
                  Object increaseTen = composer.rememberedValue();
                  if (increaseTenChanged || increaseTen == empty) {
                     increaseTen = new StepAction(count, syncer, flags, index, (byte) 3);
                     composer.updateRememberedValue(increaseTen);
                  }
                  DurationFormatKt.button("+10", canIncreaseTen, false, (ContentSlot3) increaseTen, composer, 6, 4);
                  // Closes the stepper row.
                  composer.end(true);
                  // Closes the movable group for this index, so the next index opens a fresh
                  // group.
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            ContextMenuColors menuColors = (ContextMenuColors) first;
            Modifier menuModifier = (Modifier) second;
            RestartableLambda content = (RestartableLambda) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            ContextMenus.menu(menuColors, menuModifier, content, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 7: {
            TabModel tabs = (TabModel) first;
            ContentSlot3 provider = (ContentSlot3) second;
            ContentSlot3 onAction = (ContentSlot3) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            TabViews.render(tabs, provider, onAction, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 8: {
            String text = (String) first;
            ArrayList items = (ArrayList) second;
            ContentSlot3 onAction = (ContentSlot3) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            int flags = ComposerUtil.updateChangedFlags(1);
            PageUiKt.PageStrip(text, items, onAction, this.intArg, composer, flags);
            return unit;
         }
         case 9: {
            String text = (String) first;
            Command onChange = (Command) second;
            ContentSlot3 onAction = (ContentSlot3) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            int flags = ComposerUtil.updateChangedFlags(1);
            UiComponents.renderPercentBar(text, this.intArg, onChange, onAction, composer, flags);
            return unit;
         }
         case 10: {
            FrameResult frame = (FrameResult) first;
            StopInfo stop = (StopInfo) second;
            Command onSelect = (Command) third;
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               int routeId = stop.routeId;
               int[] stopIds = stop.stopIds;
               int selectedStop = stop.selectedStop;
               // The select action is rebuilt when onSelect, intArg or the stop instance changes,
               // and it captures all three.
               boolean actionChanged = composer.changed(onSelect) | composer.changed(intArg) | composer.changedInstance(stop);
               Object remembered = composer.rememberedValue();
               if (actionChanged || remembered == empty) {
                  remembered = new StopAction(onSelect, intArg, stop, (byte) 4);
                  composer.updateRememberedValue(remembered);
               }
               Command selectAction = (Command) remembered;
               // Shows the stop list with the route, stop ids and selected stop taken from stop,
               // in road mode; the schedule's time range is drawn after it.
               RouteComposables.ShowStopList(frame, routeId, stopIds, selectedStop, TransportMode.ROAD, Icon.RoadStop, null, selectAction, composer, 221184, 64);
               RouteComposables.ShowTimeRange(stop.schedule, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            SubcomposeOwner owner = (SubcomposeOwner) first;
            Modifier ownerModifier = (Modifier) second;
            ComposeFunction content = (ComposeFunction) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            CostTable.render(owner, ownerModifier, content, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 12: {
            AnnotatedTextLayout layout = (AnnotatedTextLayout) first;
            Object[] values = (Object[]) second;
            Command content = (Command) third;
            Composer composer = (Composer) arg;
            ((Integer) changedArg).intValue();
            layout.provide(values, content, composer, ComposerUtil.updateChangedFlags(intArg | 1));
            return unit;
         }
         case 13: {
            RunSettings settings = (RunSettings) first;
            FrameSyncer syncer = (FrameSyncer) second;
            FrameResult frame = (FrameResult) third;
            Composer composer = (Composer) arg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               UiComponents.sectionHeader(ComposerUtil.stringResource((StringResourceEntry) SettingsStrings.headerLabel.getValue(), composer), Icon.Gear, composer, 48, 0);
               String enableLabel = ComposerUtil.stringResource((StringResourceEntry) SettingsStrings.enableLabel.getValue(), composer);
               boolean enabled = settings.enabled;
               Modifier enableModifier = Sizes.fillMaxWidth(modifier, 1.0F);
               // The enable action is keyed on settings, syncer and intArg, whereas the toggle
               // action below captures and is keyed on only syncer and intArg.
               boolean enableChanged = composer.changedInstance(settings) | composer.changedInstance(syncer) | composer.changed(intArg);
               Object enableAction = composer.rememberedValue();
               if (enableChanged || enableAction == empty) {
                  enableAction = new SettingsAction(settings, syncer, intArg, (byte) 0);
                  composer.updateRememberedValue(enableAction);
               }
               UiComponents.switchRow(enableLabel, enabled, enableModifier, (Command) enableAction, composer, 384);
               String toggleLabel = ComposerUtil.stringResource((StringResourceEntry) IconResources.toggleLabel.getValue(), composer);
               boolean secondaryEnabled = settings.secondaryEnabled;
               Modifier toggleModifier = Sizes.fillMaxWidth(modifier, 1.0F);
               boolean toggleChanged = composer.changedInstance(syncer) | composer.changed(intArg);
               Object toggleAction = composer.rememberedValue();
               if (toggleChanged || toggleAction == empty) {
                  toggleAction = new ToggleAction(syncer, intArg, (byte) 1);
                  composer.updateRememberedValue(toggleAction);
               }
               UiComponents.switchRow(toggleLabel, secondaryEnabled, toggleModifier, (Command) toggleAction, composer, 384);
               // Each branch opens its own replace group with a distinct key, even the empty
               // branch, so the enabled and disabled layouts keep separate slot groups.
               if (enabled) {
                  composer.startReplaceGroup(99283817);
                  List intervals = ArrayUtils.toList(Presets.intervals);
                  String intervalLabel = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.intervalLabel.getValue(), composer);
                  int interval = settings.interval;
                  // pick the preset closest to the current interval
                  Iterator iterator = intervals.iterator();
                  if (!iterator.hasNext()) {
                     Logger.failEmpty();
                     return null;
                  }
                  Object nearest = iterator.next();
                  if (iterator.hasNext()) {
                     int bestDistance = Math.abs(((Number) nearest).intValue() - interval);
                     do {
                        Object candidate = iterator.next();
                        int distance = Math.abs(((Number) candidate).intValue() - interval);
                        // The strict comparison keeps the earlier preset on ties; for example,
                        // presets {5, 10, 30} with interval 20 give distances 15, 10 and 10, so 10
                        // is chosen.
                        if (bestDistance > distance) {
                           bestDistance = distance;
                           nearest = candidate;
                        }
                     } while (iterator.hasNext());
                  }
                  Integer selected = ((Number) nearest).intValue();
                  ValueLabeler labeler = new ValueLabeler((byte) 1);
                  boolean intervalChanged = composer.changedInstance(settings) | composer.changedInstance(syncer) | composer.changed(intArg);
                  Object intervalAction = composer.rememberedValue();
                  if (intervalChanged || intervalAction == empty) {
                     intervalAction = new SettingsAction(settings, syncer, intArg, (byte) 1);
                     composer.updateRememberedValue(intervalAction);
                  }
                  UiComponents.choiceRow(intervalLabel, intervals, selected, labeler, (Command) intervalAction, composer, 0);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(99798913);
                  composer.end(false);
               }
               // The duration row appears when either the main switch or the secondary switch is
               // on.
               if (enabled || settings.secondaryEnabled) {
                  composer.startReplaceGroup(99850714);
                  long[] durations = Presets.durations;
                  ArrayList durationList = new ArrayList<>(8);
                  // Copies exactly eight entries, so Presets.durations must hold at least eight
                  // values or this loop throws.
                  for (int i = 0; i < 8; i++) {
                     durationList.add(Long.valueOf(durations[i]));
                  }
                  String durationLabel = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.durationLabel.getValue(), composer);
                  // pick the largest preset not above the current duration
                  ListIterator iterator = durationList.listIterator(durationList.size());
                  Object match;
                  do {
                     if (!iterator.hasPrevious()) {
                        match = null;
                        break;
                     }
                     match = iterator.previous();
                  } while (((Number) match).longValue() > settings.duration);
                  Long found = (Long) match;
                  Long selected = found != null ? found.longValue() : 0L;
                  ValueLabeler labeler = new ValueLabeler((byte) 0);
                  boolean durationChanged = composer.changedInstance(settings) | composer.changedInstance(syncer) | composer.changed(intArg);
                  Object durationAction = composer.rememberedValue();
                  if (durationChanged || durationAction == empty) {
                     durationAction = new SettingsAction(settings, syncer, intArg, (byte) 2);
                     composer.updateRememberedValue(durationAction);
                  }
                  UiComponents.choiceRow(durationLabel, durationList, selected, labeler, (Command) durationAction, composer, 0);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(100072705);
                  composer.end(false);
               }
               String infoLabel = ComposerUtil.stringResource((StringResourceEntry) SettingsStrings.infoLabel.getValue(), composer);
               List options = ArrayResourceUtil.stringArray((StringArrayResource) ArrayResources.options.getValue(), composer);
               int selectedIndex = frame.selectedIndex;
               // Shows the option at frame.selectedIndex, or the empty text when that index is out
               // of range.
               PageUiKt.infoRow(infoLabel, (String) (selectedIndex >= 0 && selectedIndex < options.size() ? options.get(selectedIndex) : emptyText), null, null, null, composer, 0,
                     28);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            WorldMap map = (WorldMap) first;
            short[] cellStates = (short[]) second;
            boolean[] dirtyBlocks = (boolean[]) third;
            // arg and changedArg are the start row and exclusive end row of 16-line bands; for
            // example, rows 2 to 3 cover y from 32 to 47.
            int row = (Integer) arg;
            int endRow = (Integer) changedArg;
            while (row < endRow) {
               int y = row * 16;
               row++;
               int yEnd = row * 16;
               for (; y < yEnd; y++) {
                  int width = map.config.width;
                  for (int x = 0; x < width; x++) {
                     int cell = map.toCellIndex(x, y);
                     DistanceField distanceField = map.distanceField;
                     // Bands the near distance: 0 gives 0, 1 to 2 give 1, 3 to 9 give 2, 10 to 29
                     // give 3, and 30 or more give 4. For example, 12 gives 3.
                     int near = distanceField.primary[cell] & 0xff;
                     int nearLevel = near == 0 ? 0 : near < 3 ? 1 : near < 10 ? 2 : near < 30 ? 3 : 4;
                     int far = distanceField.secondary[cell] & 0xff;
                     int mapWidth = map.config.width;
                     int farLevel;
                     // Cells that are neither empty nor reserved get 1 only when far exceeds 3.
                     // Empty or reserved cells get 0 below 5, and otherwise min(far / 20, 2) + 1;
                     // for example, far 25 gives 25 / 20 = 1 and so level 2.
                     if (!map.isEmptyBlock(cell % mapWidth, cell / mapWidth) && !map.reservedCells.contains(cell)) {
                        if (far > 3) {
                           farLevel = 1;
                        } else {
                           farLevel = 0;
                        }
                     } else if (far >= 5) {
                        farLevel = Math.min(far / 20, 2) + 1;
                     } else {
                        farLevel = 0;
                     }
                     int shade = GroupUtils.getShadeLevel(map, cell);
                     // Levels: above 120 gives 2, 1 to 120 gives 1, and 0 or below gives 0.
                     int shadeLevel = shade > 120 ? 2 : shade > 0 ? 1 : 0;
                     int explored = map.explored[cell] & 0xff;
                     int exploreLevel;
                     // Explored values 1 to 4 map to 3. For values of 100 or more, subtract 100,
                     // then compute value * 2 / 101 + 1: 100 to 150 give 1, 151 to 200 give 2, 201
                     // to 251 give 3, and 252 to 255 give 4. Values 0 and 5 to 99 give 0.
                     if (1 <= explored && explored < 5) {
                        exploreLevel = 3;
                     } else if (explored >= 100) {
                        explored -= 100;
                        exploreLevel = explored * 2 / 101 + 1;
                     } else {
                        exploreLevel = 0;
                     }
                     int turn = map.turnMarks[cell] & 0xff;
                     int roadLevel;
                     // Only road cells get a level: a turn mark below 70 gives 2, 70 to 139 gives
                     // 1, and 140 or more gives 0.
                     if (map.roads[cell] != 0) {
                        if (turn < 70) {
                           roadLevel = 2;
                        } else if (turn < 140) {
                           roadLevel = 1;
                        } else {
                           roadLevel = 0;
                        }
                     } else {
                        roadLevel = 0;
                     }
                     // pack all levels of the cell into one short
                     short state = (short) (roadLevel << 9 | (nearLevel | farLevel << 3 | shadeLevel << 5 | exploreLevel << 7));
                     // Only a changed state is stored and flags its block, at x / 4 + (y / 4) *
                     // intArg; for example, x 9, y 6 and intArg 10 flag block 12. Flags are only
                     // ever set here, never cleared.
                     if (cellStates[cell] != state) {
                        cellStates[cell] = state;
                        int rowOffset = y / 4 * intArg;
                        dirtyBlocks[x / 4 + rowOffset] = true;
                     }
                  }
               }
            }
            return unit;
         }
      }
   }
}
