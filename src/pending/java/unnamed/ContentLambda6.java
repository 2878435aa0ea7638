/*
 * Renders one of two composable bodies from a single function object, picked by the kind field
 * that each constructor fixes. Kind 0 draws an item's header and stats row and, when the item sits
 * in this slot and is not completed, its option grid, card and edit dialog. Kind 1 draws an
 * account notice, a selected badge, a duration, a counter row and a confirm button. Both
 * constructors fill the same loosely typed fields, so invoke casts each field back according to
 * kind. Each callback object is cached in the composer's remembered slots and rebuilt only when
 * the values it depends on change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentLambda6 implements ComposeFunction {
   public final FrameResult state;
   /**
    * Typed Object because kind 0 stores an ItemData here and kind 1 a Value; invoke casts
    * according to kind.
    */
   public final Object source;
   public final int slot;
   public final Account config;
   /**
    * Holds a String title for kind 0 but a ColorScheme for kind 1.
    */
   public final Object title;
   public final Command onChange;
   /**
    * Holds a Callbacks object for kind 0 and a Command for kind 1, which becomes the first
    * argument of the event dispatch command.
    */
   public final Object callbacks;
   public final boolean enabled;
   /**
    * Holds a ContentSlot3 passed to the item card for kind 0, and for kind 1 the StateHolder that
    * the selected badge reads and sets.
    */
   public final Object content;
   public final int count;
   public final long delay;
   /**
    * For kind 1 this command is also used as a function: it is applied to the account interval and
    * its Number result is read as a long.
    */
   public final Command onDismiss;
   /**
    * Holds a ComposeFunction handed to the dialog buttons for kind 0, and a Value passed to the
    * event dispatch command for kind 1.
    */
   public final Object child;
   /**
    * Set to 0 or 1 by the constructors; invoke runs the item branch for 0 and the default branch
    * for any other value.
    */
   public final byte kind;

   /**
    * Builds the kind 0 variant, which renders an item inside the current slot.
    */
   public ContentLambda6(FrameResult state, ItemData source, int slot, Account config, String title, Command onChange, Callbacks callbacks, boolean enabled, ContentSlot3 content, int count, long delay, Command onDismiss, ComposeFunction child) {
      super();
      this.kind = 0;
      this.state = state;
      this.source = source;
      this.slot = slot;
      this.config = config;
      this.title = title;
      this.onChange = onChange;
      this.callbacks = callbacks;
      this.enabled = enabled;
      this.content = content;
      this.count = count;
      this.delay = delay;
      this.onDismiss = onDismiss;
      this.child = child;
   }

   /**
    * Builds the kind 1 variant; its parameter order differs from the other constructor, and title,
    * callbacks and content here receive a ColorScheme, a Command and a StateHolder.
    */
   public ContentLambda6(Account config, Value source, boolean enabled, Command onChange, ColorScheme title, FrameResult state, Command onDismiss, long delay, Command callbacks, int slot, int count, StateHolder content, Value child) {
      super();
      this.kind = 1;
      this.config = config;
      this.source = source;
      this.enabled = enabled;
      this.onChange = onChange;
      this.title = title;
      this.state = state;
      this.onDismiss = onDismiss;
      this.delay = delay;
      this.callbacks = callbacks;
      this.slot = slot;
      this.count = count;
      this.content = content;
      this.child = child;
   }

   /**
    * Expects arg to be the Composer and arg1 a boxed Integer of change flags, and returns
    * UnitValue.INSTANCE on every path.
    */
   @Override
   public final Object invoke(Object arg, Object arg1) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Object empty = Composer.EMPTY;
      Object child = this.child;
      Object content = this.content;
      Object callbacks = this.callbacks;
      Object title = this.title;
      Object source = this.source;
      switch (kind) {
         case 0: {
            ItemData item = (ItemData) source;
            int[] codes = item.codes;
            int itemId = item.id;
            String titleText = (String) title;
            Callbacks itemCallbacks = (Callbacks) callbacks;
            ContentSlot3 contentSlot = (ContentSlot3) content;
            ComposeFunction childContent = (ComposeFunction) child;
            Composer composer = (Composer) arg;
            int changed = (Integer) arg1;
            // Passes bit 0 of changed and whether the low two bits differ from 2; for example
            // changed = 2 gives (0, false) and changed = 3 gives (1, true). When this returns
            // false the whole body is skipped.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               FrameResult state = this.state;
               String itemTitle = RouteComposables.titleFor(state, item, composer, 0);
               ArrayList items = state.items;
               int groupId = item.groupId;
               int value = item.value;
               boolean completed = item.completed;
               int slotIndex = item.slotIndex;
               int slot = this.slot;
               boolean inSlot;
               // The item counts as in this slot only when its slotIndex equals this.slot exactly.
               if (slotIndex == slot) {
                  inSlot = true;
               } else {
                  inSlot = false;
               }
               Account config = this.config;
               String resolvedTitle = config.resolveTitle(titleText);
               int[] options = config.options;
               int pendingCount = config.pendingCount;
               // The accent depends on completion and on whether the item is active or has state
               // 3.
               long accent = RouteComposables.accentColor(completed, item.active || item.state == 3, composer);
               String slotName;
               // No slot name is shown for an item in this slot; for another slot the name is
               // looked up with a bounds check, so slotIndex -1, or 5 with three names, falls back
               // to "".
               if (inSlot) {
                  slotName = null;
               } else {
                  ArrayList slotNames = state.slotNames;
                  slotName = (String) (slotIndex >= 0 && slotIndex < slotNames.size() ? slotNames.get(slotIndex) : "");
               }
               RouteComposables.header(config, resolvedTitle, itemTitle, accent, slotName, composer, 0, 0);
               List types = ResourceLists.stringArray((StringArrayResource) ArrayResources.itemTypes.getValue(), composer);
               int tier = item.tier;
               int level = config.level;
               int rank = item.rank;
               int points = item.points;
               long startTime = item.startTime;
               long endTime = item.endTime;
               int extraCount = item.extraCount;
               // Extras hold one entry only when extraCount is positive, otherwise the shared
               // empty list.
               List extras = extraCount > 0 ? ListBuilders.listOf(new ExtraEntry(value, item.extraLimit, extraCount)) : EmptyList.INSTANCE;
               String countLabel = ComposerUtil.stringResource((StringResourceEntry) Strings.countLabel.getValue(), composer);
               String countText = ComposerUtil.formatStringResource((StringResourceEntry) FormatStrings.countValue.getValue(), new Object[]{ComposeUtils.formatCount(pendingCount)}, composer);
               Pair2 countPair = new Pair2(countLabel, countText);
               // The count pair is dropped when pendingCount is zero or negative, so it never
               // shows an empty count.
               Pair2 shownCountPair = pendingCount <= 0 ? null : countPair;
               String typeLabel = ComposerUtil.stringResource((StringResourceEntry) TypeStrings.typeLabel.getValue(), composer);
               int typeIndex = item.typeIndex;
               // Out-of-range type indexes show "" instead of throwing.
               Object typeName = typeIndex >= 0 && typeIndex < types.size() ? types.get(typeIndex) : "";
               Pair2 typePair = new Pair2(typeLabel, typeName);
               // The pair list keeps its order: the count pair and, only when showType is set, the
               // type pair, with nulls removed, then the progress pairs, then the tag pairs.
               RouteComposables.statsRow(tier, level, rank, false, points, startTime, endTime, extras,
                       CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.listOfNotNull(new Pair2[]{shownCountPair, !config.showType ? null : typePair}), RouteComposables.progressPairs(item.progress, item.goal, inSlot, composer)),
                               TagRows.tagPairs(3, itemId, codes, item.categoryId, composer)), 0, 0, null, composer, 3072, 3584);
               // Editing controls are drawn only for an item in this slot that is not completed;
               // otherwise the header and stats are all that appears.
               if (inSlot && !completed) {
                  int listItemId = item.id;
                  int position = item.position;
                  Command onChange = this.onChange;
                  // Bitwise | makes every changed check run on every pass instead of stopping at
                  // the first true one; the action is rebuilt when onChange, slot or item changes.
                  boolean dropKeysChanged = composer.changedInstance(onChange) | composer.changed(slot) | composer.changed(item);
                  Object dropAction = composer.rememberedValue();
                  if (dropKeysChanged || dropAction == empty) {
                     // The byte argument tells this drop action apart from the select (2) and
                     // dismiss (3) actions built below with the same keys.
                     dropAction = new ItemActionLambda(onChange, slot, item, (byte) 1);
                     composer.updateRememberedValue(dropAction);
                  }
                  ItemListKt.drawList(state, 3, listItemId, position, onChange, (Command) dropAction, composer, 48);
                  // The option grid needs a selectable item and at least two options; with one
                  // option there is nothing to choose.
                  if (item.selectable && options.length > 1) {
                     // Each branch opens a group with its own key, so the composer can tell the
                     // grid shape from the empty shape.
                     composer.startReplaceGroup(-1213983613);
                     DistanceFormat distanceFormat = DistanceFormatKt.rememberDistanceFormat(composer);
                     List optionList = Utils.toList(options);
                     Integer selected = value;
                     boolean formatChanged = composer.changed(distanceFormat);
                     Object formatLabel = composer.rememberedValue();
                     if (formatChanged || formatLabel == empty) {
                        // The label formatter is rebuilt only when the remembered distance format
                        // changes.
                        formatLabel = new DistanceFormatLambda(distanceFormat, (byte) 3);
                        composer.updateRememberedValue(formatLabel);
                     }
                     Command labelCommand = (Command) formatLabel;
                     boolean selectKeysChanged = composer.changedInstance(onChange) | composer.changed(slot) | composer.changed(item);
                     Object selectAction = composer.rememberedValue();
                     if (selectKeysChanged || selectAction == empty) {
                        selectAction = new ItemActionLambda(onChange, slot, item, (byte) 2);
                        composer.updateRememberedValue(selectAction);
                     }
                     TagGridKt.TagGrid(optionList, selected, labelCommand, 0, (Command) selectAction, composer, 0, 8);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(-1213812555);
                     composer.end(false);
                  }
                  // Other items of the same group, not counting this one
                  int sameGroupCount;
                  // A negative groupId or an empty item list skips the scan with a count of 0.
                  if (groupId >= 0 && !items.isEmpty()) {
                     int size = items.size();
                     sameGroupCount = 0;
                     int index = 0;
                     while (index < size) {
                        Object element = items.get(index);
                        index++;
                        ItemData other = (ItemData) element;
                        // The ++sameGroupCount < 0 test trips only if the int wraps past
                        // Integer.MAX_VALUE. Example: ids 1, 2 and 3 all in group 4 with itemId 2
                        // gives a count of 2.
                        if (other.id != itemId && (other.groupId == groupId && ++sameGroupCount < 0)) {
                           ListBuilders.throwCountOverflow();
                           throw null;
                        }
                     }
                  } else {
                     sameGroupCount = 0;
                  }
                  // The summary loop calls a composable icon lookup per item, so it runs inside
                  // its own group.
                  composer.startReplaceGroup(792135252);
                  ArrayList slotItems = new ArrayList<>();
                  int size = items.size();
                  int index = 0;
                  while (index < size) {
                     Object element = items.get(index);
                     index++;
                     ItemData other = (ItemData) element;
                     // Collects the other items in this slot, excluding the current item by id.
                     if (other.id != itemId && other.slotIndex == slot) {
                        slotItems.add(element);
                     }
                  }
                  // Sizes the summary list up front from the filtered list.
                  ArrayList summaries = new ArrayList<>(Iterables.collectionSizeOrDefault(slotItems, 10));
                  int slotItemCount = slotItems.size();
                  int slotItemIndex = 0;
                  while (slotItemIndex < slotItemCount) {
                     Object element = slotItems.get(slotItemIndex);
                     slotItemIndex++;
                     ItemData other = (ItemData) element;
                     // Each summary carries the other item's id, icon, detail and codes.
                     summaries.add(new ItemSummary(other.id, ItemCardsKt.itemIcon(other, composer), other.detail, other.codes));
                  }
                  composer.end(false);
                  int cardItemId = item.id;
                  int categoryId = item.categoryId;
                  int order = item.order;
                  boolean moveKeysChanged = composer.changedInstance(onChange) | composer.changed(slot) | composer.changed(item);
                  Object moveAction = composer.rememberedValue();
                  if (moveKeysChanged || moveAction == empty) {
                     // The move action uses the same keys as the drop action, so all item actions
                     // refresh together.
                     moveAction = new SlotMoveAction(onChange, slot, item);
                     composer.updateRememberedValue(moveAction);
                  }
                  ComposeFunction moveCallback = (ComposeFunction) (SlotCallback) moveAction;
                  MenuAction menuAction = MenuActions.itemMenuAction(3, itemId, item.actions, onChange, composer);
                  // The card body is remembered under a fixed key and captures the current state
                  // and item.
                  RestartableLambda cardContent = ComposableLambdas.rememberComposableLambda(-787860467, new ItemLambda(state, item, (byte) 17), composer);
                  // The card gets the same-group count, the other items' summaries in this slot
                  // and the enabled flag.
                  ItemCardsKt.ItemCard(state, itemCallbacks, cardItemId, codes, categoryId, IconKind.Airport, sameGroupCount, order, summaries, this.enabled, contentSlot, moveCallback, menuAction, cardContent, null, composer,
                          196608, 16384);
                  boolean idChanged = composer.changed(itemId);
                  Object replacing = composer.rememberedValue();
                  // Keying on itemId means a new state starting at false is made whenever the item
                  // changes, so a replace choice never carries over to another item.
                  if (idChanged || replacing == empty) {
                     replacing = States.mutableStateOf(Boolean.FALSE);
                     composer.updateRememberedValue(replacing);
                  }
                  StateHolder replaceState = (StateHolder) replacing;
                  boolean editable = item.editable;
                  boolean selectable = item.selectable;
                  boolean removable = item.removable;
                  long duration = item.duration;
                  StringResourceEntry editTitle = (StringResourceEntry) DialogStrings.editTitle.getValue();
                  String replaceLabel = ComposerUtil.stringResource((StringResourceEntry) Strings.replaceLabel.getValue(), composer);
                  // Reading the state here makes the menu's checked flag follow the toggle.
                  boolean replaceChecked = (Boolean) replaceState.getValue();
                  boolean replaceStateChanged = composer.changedInstance(replaceState);
                  Object toggle = composer.rememberedValue();
                  if (replaceStateChanged || toggle == empty) {
                     // The toggle is rebuilt only when the state holder instance changes.
                     toggle = new StateToggle(replaceState, (byte) 15);
                     composer.updateRememberedValue(toggle);
                  }
                  ContentSlot3 toggleSlot = (ContentSlot3) toggle;
                  MenuAction replaceAction = new MenuAction(IconKind.Replace, replaceLabel, replaceChecked, false, toggleSlot, 24);
                  // The dialog body receives the replace state, so it can act on the toggle set
                  // from the menu.
                  RestartableLambda dialogContent = ComposableLambdas.rememberComposableLambda(802668061, new EditDialogContent(itemCallbacks, this.count, state, this.delay, this.onDismiss, config, item, onChange, slot, replaceState), composer);
                  boolean dismissKeysChanged = composer.changedInstance(onChange) | composer.changed(slot) | composer.changed(item);
                  Object dismissAction = composer.rememberedValue();
                  if (dismissKeysChanged || dismissAction == empty) {
                     dismissAction = new ItemActionLambda(onChange, slot, item, (byte) 3);
                     composer.updateRememberedValue(dismissAction);
                  }
                  // The dialog gets the dismiss action (tag 3) and a remembered button row that
                  // also carries the child content.
                  ItemCardsKt.EditDialog(editable, selectable, removable, duration, editTitle, replaceAction, dialogContent, (Command) dismissAction,
                          ComposableLambdas.rememberComposableLambda(-1690163365, new DialogButtons(itemCallbacks, item, onChange, slot, config, state, childContent, (byte) 1), composer), composer, 102236160);
               }
            } else {
               // Nothing changed, so the composer keeps what it drew last time.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            // Handles kind 1; the casts match the second constructor's argument types.
            Value value = (Value) source;
            ColorScheme colors = (ColorScheme) title;
            Command command = (Command) callbacks;
            StateHolder stateHolder = (StateHolder) content;
            Value childValue = (Value) child;
            Composer composer = (Composer) arg;
            int changed = (Integer) arg1;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Account config = this.config;
               // A null account draws only an empty group, but the counter row and confirm button
               // below still appear.
               if (config == null) {
                  composer.startReplaceGroup(1145732192);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1145732193);
                  // Flagged accounts show a caption notice in the scheme's highlight color.
                  if (config.flagged) {
                     composer.startReplaceGroup(-330297020);
                     TextKt.b(ComposerUtil.stringResource((StringResourceEntry) Labels.flaggedNotice.getValue(), composer), null, colors.highlight, 0L, null, null, null, 0L, null,
                             0L, 0, false, 0, 0, null, Fonts.caption, composer, 0, 12582912, 131066);
                  } else {
                     // The other path opens an empty group with its own key, so the single end
                     // call below closes either one.
                     composer.startReplaceGroup(-1649182692);
                  }
                  composer.end(false);
                  boolean selected = (Boolean) stateHolder.getValue();
                  Object setter = composer.rememberedValue();
                  // The setter has no keys: it is made once and then reused for the life of this
                  // slot.
                  if (setter == empty) {
                     setter = new StateSetter(stateHolder, (byte) 11);
                     composer.updateRememberedValue(setter);
                  }
                  Command setterCommand = (Command) setter;
                  RouteItemsKt.showSelectedBadge(this.state, 1, selected, setterCommand, composer, 3120);
                  Long interval = config.interval;
                  // Multiplies the mapped interval by the current value; for example, 60 from the
                  // command and a value of 3 give a total of 180.
                  long total = ((Number) this.onDismiss.invoke(interval)).longValue() * value.getInt();
                  boolean commandChanged = composer.changedInstance(command);
                  int slot = this.slot;
                  boolean slotChanged = commandChanged | composer.changed(slot);
                  int count = this.count;
                  // The dispatch command is rebuilt when the command, slot, count, account or
                  // value instance changes.
                  boolean keysChanged = slotChanged | composer.changed(count) | composer.changed(config) | composer.changedInstance(value);
                  Object dispatch = composer.rememberedValue();
                  if (keysChanged || dispatch == empty) {
                     dispatch = new EventDispatchCommand(command, slot, count, config, childValue, value, stateHolder);
                     composer.updateRememberedValue(dispatch);
                  }
                  ContentSlot3 dispatchSlot = (ContentSlot3) dispatch;
                  // The duration display receives the computed total, the stored delay and the
                  // dispatch command.
                  RouteItemsKt.showDuration(total, this.delay, false, dispatchSlot, composer, 0, 4);
                  composer.end(false);
               }
               // The counter shows the value as read at this composition.
               int current = value.getInt();
               boolean valueChanged = composer.changedInstance(value);
               Object provider = composer.rememberedValue();
               if (valueChanged || provider == empty) {
                  // The provider is rebuilt only when the value instance changes.
                  provider = new Provider(value, (byte) 12);
                  composer.updateRememberedValue(provider);
               }
               RouteItemsKt.showCounterRow(current, (Command) provider, composer, 0);
               String confirmLabel = ComposerUtil.stringResource((StringResourceEntry) Texts.confirmLabel.getValue(), composer);
               Command onChange = this.onChange;
               // The confirm action depends on both onChange and value, so either one changing
               // makes a new action.
               boolean actionKeysChanged = composer.changedInstance(onChange) | composer.changedInstance(value);
               Object action = composer.rememberedValue();
               if (actionKeysChanged || action == empty) {
                  action = new ValueAction(onChange, value, (byte) 1);
                  composer.updateRememberedValue(action);
               }
               ContentSlot3 actionSlot = (ContentSlot3) action;
               // The confirm button's enabled state comes from the enabled flag stored at
               // construction.
               StatRowsKt.ActionButton(confirmLabel, false, this.enabled, actionSlot, composer, 0, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
