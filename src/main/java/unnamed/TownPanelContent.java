/*
 * Draws the form for composing one goal (an Objective) from the town and industry choices kept in
 * a TownState, and wires its submit button to the caller's action. A kind grid sets kindIndex, and
 * that kind decides which place slots appear; each slot shows its current pick plus inspect and
 * choose chips, and the slot named by the selected-town holder expands into a sorted list of towns
 * and, for the Place slot, of industries that produce some cargo. Kind 1 also offers a cargo grid
 * narrowed to what the chosen industry produces. Two text fields then give the amount and count,
 * which are parsed and checked together with the indices into an Objective, or null, that decides
 * whether submitting is allowed. Every callback is kept in the composer's remembered slots and
 * rebuilt only when the inputs it captured change, so the order of remember calls must stay the
 * same on every pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TownPanelContent implements BinaryOperation {
   /**
    * Holds the mutable selections (kind, indices, option, amount and count text) that the
    * callbacks below write and this body reads back.
    */
   public final TownState $gameState;
   public final List $items;
   public final GameState $session;
   public final Command $onTownClick;
   public final String $title;
   /**
    * Labels for the cargo option grid; the remembered label function is rebuilt when a different
    * list instance arrives.
    */
   public final List $options;
   /**
    * Lowest accepted count: a typed count below it is rejected, and kind-1 goals carry it as an
    * extra field.
    */
   public final int $maxCount;
   /**
    * Existing goals; submitting is allowed only while fewer than 100 are present, and the list is
    * also captured by the submit handler.
    */
   public final List $cards;
   public final Command $onAction;
   public final int $limit;
   public final Command $onDismiss;
   /**
    * Holds which PanelKind slot is open for picking; it marks the choose chip and decides which
    * slot lists its towns and industries.
    */
   public final StateHolder $selectedTown$delegate;

   public TownPanelContent(TownState gameState, List items, GameState session, Command onTownClick, String title, List options, int maxCount, List cards, Command onAction, int limit, Command onDismiss, StateHolder selectedTown) {
      this.$gameState = gameState;
      this.$items = items;
      this.$session = session;
      this.$onTownClick = onTownClick;
      this.$title = title;
      this.$options = options;
      this.$maxCount = maxCount;
      this.$cards = cards;
      this.$onAction = onAction;
      this.$limit = limit;
      this.$onDismiss = onDismiss;
      this.$selectedTown$delegate = selectedTown;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      GameState session = this.$session;
      // The indices held in the state (primaryIndex, secondaryIndex, anchorIndex) are positions in
      // these two session lists.
      ArrayList nameEntries = session.towns;
      ArrayList anchors = session.anchors;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The low two bits of changed, together with the composer's own check, decide whether the
      // body runs; when it does not, skipToGroupEnd at the end keeps the previous output
      // unchanged.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         AppUtils.caption(ComposeUiUtils.resolveStringResource((StringResource) GoalStrings.gridCaption.getValue(), composer), null, composer, 0, 2);
         List gridValues = Lists.mutableListOf(IntRangeFactory.range(0, 5));
         TownState state = this.$gameState;
         IntState kindIndex = state.kindIndex;
         StateHolder countText = state.countText;
         StateHolder valueText = state.valueText;
         IntState optionIndex = state.optionIndex;
         IntState secondaryIndex = state.secondaryIndex;
         IntState primaryIndex = state.primaryIndex;
         IntState anchorIndex = state.anchorIndex;
         Integer selectedKind = kindIndex.getIntValue();
         // Each rememberedValue call reads the next remembered slot in order, so the remember
         // blocks below must run in the same sequence on every pass or they would pick up each
         // other's values. This one has no keys, so the label function is stored on the first pass
         // and reused afterwards.
         Object gridLabel = composer.rememberedValue();
         Object empty = Composer.EMPTY;
         if (gridLabel == empty) {
            gridLabel = TownLambda.gridLabel;
            composer.updateRememberedValue(gridLabel);
         }

         Command gridLabelFn = (Command) gridLabel;
         List items = this.$items;
         // changedInstance compares by identity, so an equal but newly built items list still
         // rebuilds the label function.
         boolean itemsChanged = composer.changedInstance(items);
         Object itemLabel = composer.rememberedValue();
         if (itemsChanged || itemLabel == empty) {
            itemLabel = new SelectionLambda(items, (byte) 2);
            composer.updateRememberedValue(itemLabel);
         }

         Command itemLabelFn = (Command) itemLabel;
         // The non-short-circuit | makes both checks run on every pass, since each one reads and
         // records its own slot; with || a true first result would skip the second and shift the
         // slots that follow.
         boolean stateChanged = composer.changed(state) | composer.changedInstance(session);
         Object onKindSelected = composer.rememberedValue();
         StateHolder selectedTown = this.$selectedTown$delegate;
         if (stateChanged || onKindSelected == empty) {
            // Selecting a kind goes through this action, which captures the state, the session and
            // the selected-town holder.
            onKindSelected = new DispatchAction(state, session, selectedTown, (byte) 21);
            composer.updateRememberedValue(onKindSelected);
         }

         ScoreComponentsKt.SelectableGrid(gridValues, selectedKind, gridLabelFn, itemLabelFn, false, 3, (Command) onKindSelected, composer, 196992);
         int kind = kindIndex.getIntValue();
         PanelKind town = PanelKind.Town;
         PanelKind place = PanelKind.Place;
         // Kind picks the place slots to show: 0 gives Town, 1 gives Place, 2 gives Town then
         // Town2, and any other value gives none, so for kind 3 the loop below draws nothing.
         List kinds = kind != 0 ? kind != 1 ? kind != 2 ? EmptyList.INSTANCE : CollectionUtils.listOf(new PanelKind[]{town, PanelKind.Town2}) : CollectionUtils.singletonList(place) : CollectionUtils.singletonList(town);
         // This group wraps the whole slot loop so a changing number of slots stays inside one
         // replaceable region; it is closed right after the loop.
         composer.startReplaceGroup(173264186);
         for (PanelKind placeKind : (List<PanelKind>) kinds) {
            int ordinal = placeKind.ordinal();
            String title = this.$title;
            String selectedName;
            // Finds the name shown for this slot by ordinal: 0 reads the town at primaryIndex, 1
            // the town at secondaryIndex, and 2 prefers the industry at anchorIndex, falling back
            // to the town at primaryIndex; a missing entry leaves the name null. An ordinal beyond
            // 2 ends the call through throwNotImplemented.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     PieceFunction.throwNotImplemented();
                     return null;
                  }
                  Anchor anchor = (Anchor) Lists.firstOrNull(anchorIndex.getIntValue(), anchors);
                  if (anchor != null) {
                     selectedName = BoardHelpers.industryName(session, anchor, title);
                  } else {
                     NameEntry entry = (NameEntry) Lists.firstOrNull(primaryIndex.getIntValue(), nameEntries);
                     if (entry != null) {
                        selectedName = entry.name;
                     } else {
                        selectedName = null;
                     }
                  }
               } else {
                  NameEntry entry = (NameEntry) Lists.firstOrNull(secondaryIndex.getIntValue(), nameEntries);
                  if (entry != null) {
                     selectedName = entry.name;
                  } else {
                     selectedName = null;
                  }
               }
            } else {
               NameEntry entry = (NameEntry) Lists.firstOrNull(primaryIndex.getIntValue(), nameEntries);
               if (entry != null) {
                  selectedName = entry.name;
               } else {
                  selectedName = null;
               }
            }

            // Set only for the Place slot when an industry index is chosen and a name was found,
            // and it swaps the Home icon for Factory; for example Place with anchorIndex 0 and a
            // found name shows Factory, while anchorIndex -1 shows Home.
            int placeWithAnchor = placeKind == place && anchorIndex.getIntValue() >= 0 && selectedName != null ? 1 : 0;
            int captionOrdinal = placeKind.ordinal();
            StringResource caption;
            // Caption by ordinal: 0 uses townCaption, 1 secondTownCaption, 2 placeCaption, and a
            // higher ordinal again ends in throwNotImplemented.
            if (captionOrdinal != 0) {
               if (captionOrdinal != 1) {
                  if (captionOrdinal != 2) {
                     PieceFunction.throwNotImplemented();
                     return null;
                  }
                  caption = (StringResource) GoalStrings.placeCaption.getValue();
               } else {
                  caption = (StringResource) GoalStrings.secondTownCaption.getValue();
               }
            } else {
               caption = (StringResource) GoalStrings.townCaption.getValue();
            }

            AppUtils.caption(ComposeUiUtils.resolveStringResource(caption, composer), null, composer, 0, 2);
            ToolIcon icon = placeWithAnchor != 0 ? ToolIcon.Factory : ToolIcon.Home;
            String shownName;
            // The two branches use different replace-group keys so the placeholder's resolved
            // string keeps its own slots; with no selection the placeholder text is shown and true
            // is passed as IconLabel's flag.
            if (selectedName == null) {
               composer.startReplaceGroup(173286143);
               shownName = ComposeUiUtils.resolveStringResource((StringResource) ThemeStyles.factoryThreeString19.getValue(), composer);
               composer.end(false);
            } else {
               composer.startReplaceGroup(173285895);
               composer.end(false);
               shownName = selectedName;
            }

            ScoreComponentsKt.IconLabel(icon, shownName, null, null, selectedName == null, null, null, composer, 0, 108);
            String inspectLabel = ComposeUiUtils.resolveStringResource((StringResource) y82.v.getValue(), composer);
            Command onTownClick = this.$onTownClick;
            // Rebuilt when the click handler or this slot's ordinal changes, because the same loop
            // position can hold a different kind after the kind grid changes.
            boolean inspectChanged = composer.changed(onTownClick) | composer.changed(placeKind.ordinal());
            Object onInspect = composer.rememberedValue();
            if (inspectChanged || onInspect == empty) {
               onInspect = new TownActionLambda(onTownClick, placeKind, (byte) 12);
               composer.updateRememberedValue(onInspect);
            }

            ContentSlot3 onInspectFn = (ContentSlot3) onInspect;
            ItemSpec inspectItem = new ItemSpec(ToolIcon.Inspect, inspectLabel, false, true, onInspectFn, 20);
            String chooseLabel = ComposeUiUtils.resolveStringResource((StringResource) GoalStrings.chooseLabel.getValue(), composer);
            // The choose chip is drawn selected when this slot is the one recorded in the
            // selected-town holder.
            boolean isSelected = (PanelKind) selectedTown.getValue() == placeKind;
            boolean ordinalChanged = composer.changed(placeKind.ordinal());
            Object onChoose = composer.rememberedValue();
            if (ordinalChanged || onChoose == empty) {
               onChoose = new TownActionLambda(placeKind, selectedTown, (byte) 13);
               composer.updateRememberedValue(onChoose);
            }

            ItemSpec[] itemSpecs = new ItemSpec[2];
            itemSpecs[0] = inspectItem;
            ContentSlot3 onChooseFn = (ContentSlot3) onChoose;
            itemSpecs[1] = new ItemSpec(ToolIcon.Menu, chooseLabel, isSelected, false, onChooseFn, 24);
            ScoreComponentsKt.ChipGrid(CollectionUtils.listOf(itemSpecs), 0, composer, 0);
            // Only the slot recorded in the holder expands into its pick list; the other branch
            // emits an empty group so both paths keep the group structure balanced.
            if ((PanelKind) selectedTown.getValue() == placeKind) {
               composer.startReplaceGroup(1077335961);
               composer.startReplaceGroup(173300141);
               // Towns appear in the order Ordering((byte) 0) gives; each card's click handler
               // captures the slot kind, state, entry and holder, and is keyed on the first three
               // only.
               for (Object sortedEntry : Lists.sortedWith(nameEntries, new Ordering((byte) 0))) {
                  NameEntry entry = (NameEntry) sortedEntry;
                  String entryName = entry.name;
                  ComposableBlock leading = TownLambda.leading;
                  boolean entryChanged = composer.changed(placeKind.ordinal()) | composer.changed(state) | composer.changedInstance(entry);
                  Object onEntryClick = composer.rememberedValue();
                  if (entryChanged || onEntryClick == empty) {
                     onEntryClick = new PlaceLambda(placeKind, state, entry, selectedTown, (byte) 4);
                     composer.updateRememberedValue(onEntryClick);
                  }

                  ScoreComponentsKt.TitledCard(entryName, null, null, leading, null, null, null, null, false, (NullaryOperation) onEntryClick, 0, null, null, composer, 3072, 7670);
               }

               composer.end(false);
               // Industries are added to the pick list only for the Place slot.
               if (placeKind == place) {
                  composer.startReplaceGroup(1057279210);
                  int size = anchors.size();
                  // Copies the anchors element by element into a list sized in advance; the filter
                  // below works on this copy.
                  ArrayList anchorCopies = new ArrayList<>(size);
                  for (int index = 0; index < size; index++) {
                     anchorCopies.add((Anchor) anchors.get(index));
                  }

                  // Anchors that are still present and whose type has room
                  ArrayList visibleAnchors = new ArrayList<>();
                  int copyCount = anchorCopies.size();
                  int position = 0;
                  while (position < copyCount) {
                     Object candidate = anchorCopies.get(position);
                     position++;
                     Anchor anchor = (Anchor) candidate;
                     // Keeps an anchor when it is not closed and producesAny finds at least one
                     // cargo its type makes; a type whose mask bits are all cargos it also accepts
                     // is left out.
                     if (!anchor.closed && producesAny(anchor.type)) {
                        visibleAnchors.add(candidate);
                     }
                  }

                  // Sorted by KeyComparator with the session and title; names come from the same
                  // industryName call used for the slot label, and each card's icon is a
                  // composable emitted under its own fixed key.
                  for (Object sortedAnchor : Lists.sortedWith(visibleAnchors, new KeyComparator(session, title, (byte) 0))) {
                     Anchor anchor = (Anchor) sortedAnchor;
                     String anchorName = BoardHelpers.industryName(session, anchor, title);
                     ComposableBlock anchorIcon = ComposableLambdas.emitNode(1741017355, new DispatchLambda2(session, anchor, (byte) 6), composer);
                     // Keyed on the session, state and this anchor; the holder is captured as well
                     // but is not a key.
                     boolean anchorChanged = composer.changedInstance(session) | composer.changed(state) | composer.changedInstance(anchor);
                     Object onAnchorClick = composer.rememberedValue();
                     if (anchorChanged || onAnchorClick == empty) {
                        onAnchorClick = new PlaceLambda(session, state, anchor, selectedTown, (byte) 5);
                        composer.updateRememberedValue(onAnchorClick);
                     }

                     ScoreComponentsKt.TitledCard(anchorName, null, anchorIcon, null, null, null, null, null, false, (NullaryOperation) onAnchorClick, 0, null, null, composer, 384, 7674);
                  }

                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1078106249);
                  composer.end(false);
               }

               composer.end(false);
            } else {
               composer.startReplaceGroup(1078120137);
               composer.end(false);
            }
         }

         composer.end(false);
         // Kind 1 adds a cargo picker under its own caption.
         if (kindIndex.getIntValue() == 1) {
            composer.startReplaceGroup(1078183315);
            AppUtils.caption(ComposeUiUtils.resolveStringResource((StringResource) ThemeStyles.groupAString23.getValue(), composer), null, composer, 0, 2);
            // With no industry chosen the type stays null and every candidate cargo is offered.
            Anchor anchor = (Anchor) Lists.firstOrNull(anchorIndex.getIntValue(), anchors);
            SeasonInfo anchorType;
            if (anchor != null) {
               anchorType = anchor.type;
            } else {
               anchorType = null;
            }

            // Candidates come from RangeUtils.until(0, 20), the same bound producesAny scans, and
            // are filtered through produces for the chosen type; for example a type with mask bit
            // 4 set that does not accept cargo 4 keeps option 4.
            IntProgression range = RangeUtils.until(0, 20);
            ArrayList allowedOptions = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (true) {
               IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
               if (!rangeIterator.hasMore) {
                  break;
               }

               Object option = rangeIterator.next();
               int optionValue = ((Number) option).intValue();
               if (anchorType != null && !produces(anchorType, optionValue)) {
                  continue;
               }

               allowedOptions.add(option);
            }

            // Both branches open a group that the shared end below closes, and the second end
            // closes the group opened for kind 1. With no allowed option nothing is drawn and
            // optionIndex keeps its old value.
            if (!allowedOptions.isEmpty()) {
               composer.startReplaceGroup(173336481);
               Integer selectedOption = optionIndex.getIntValue();
               List options = this.$options;
               boolean optionsChanged = composer.changedInstance(options);
               Object optionLabel = composer.rememberedValue();
               if (optionsChanged || optionLabel == empty) {
                  optionLabel = new SelectionLambda(options, (byte) 3);
                  composer.updateRememberedValue(optionLabel);
               }

               Command optionLabelFn = (Command) optionLabel;
               boolean optionStateChanged = composer.changed(state);
               Object onOptionSelected = composer.rememberedValue();
               if (optionStateChanged || onOptionSelected == empty) {
                  // Option choices are written to the state through this updater, keyed on the
                  // state alone.
                  onOptionSelected = new StateUpdater(state, (byte) 1);
                  composer.updateRememberedValue(onOptionSelected);
               }

               ScoreComponentsKt.FlowGrid(allowedOptions, selectedOption, optionLabelFn, 3, (Command) onOptionSelected, composer, 3072, 0);
            } else {
               composer.startReplaceGroup(1078563561);
            }

            composer.end(false);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1078573481);
            composer.end(false);
         }

         // The amount field's label depends on kind: 0 uses groupAString27, 1 factoryThreeString8,
         // 2 groupAString16, and any other kind groupAString5.
         int valueKind = kindIndex.getIntValue();
         StringResource valueLabel = valueKind != 0
                 ? valueKind != 1 ? valueKind != 2 ? (StringResource) ThemeStyles.groupAString5.getValue() : (StringResource) ThemeStyles.groupAString16.getValue() : (StringResource) ThemeStyles.factoryThreeString8.getValue()
                 : (StringResource) ThemeStyles.groupAString27.getValue();
         // A row with 8-unit spacing is emitted inline: its node is created only while the
         // composer is inserting and reused otherwise, then measure policy, composition locals,
         // key hash, reuse hook and modifier are applied in that order before the children.
         RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(new SpacedAlignedArrangement(8.0F, true, new PieceFunction((byte) 3)), LocalKeys.verticalAlignment, composer, 6);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
         UiModifier rowModifier = Geometry.materializeModifier(composer, Identity.INSTANCE);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ContentSlot3 nodeFactory = LayoutNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         PropertySetter setMeasurePolicy = LocalKeys.setMeasurePolicy;
         Require.set(setMeasurePolicy, composer, rowPolicy);
         PropertySetter setLocalMap = LocalKeys.setLocalMap;
         Require.set(setLocalMap, composer, rowLocals);
         Integer boxedRowKeyHash = rowKeyHash;
         PropertySetter setCompositeKeyHash = LocalKeys.setCompositeKeyHash;
         Require.set(setCompositeKeyHash, composer, boxedRowKeyHash);
         NodeUpdater reuseHook = LocalKeys.reuseHook;
         Require.init(composer, reuseHook);
         PropertySetter setModifier = LocalKeys.setModifier;
         Require.set(setModifier, composer, rowModifier);
         if (!(1.0F > 0.0)) {
            Preconditions.check("invalid weight; must be greater than zero");
         }

         // Each of the two cells gets the same weight 1.0, so the amount and count fields take
         // equal shares of the row.
         WeightModifier valueWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
         BiasAlignment topStart = LocalKeys.topStart;
         MeasurePolicy valuePolicy = RowBuilder.measure(topStart, false);
         int valueKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap valueLocals = composer.currentCompositionLocalMap();
         UiModifier valueModifier = Geometry.materializeModifier(composer, valueWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Require.set(setMeasurePolicy, composer, valuePolicy);
         Require.set(setLocalMap, composer, valueLocals);
         // setKeyHash applies the key hash and reuse hook the way the row's separate calls above
         // do.
         NodeUpdates.setKeyHash(valueKeyHash, composer, setCompositeKeyHash, composer, reuseHook);
         Require.set(setModifier, composer, valueModifier);
         String value = (String) valueText.getValue();
         String valueLabelText = ComposeUiUtils.resolveStringResource(valueLabel, composer);
         boolean valueStateChanged = composer.changed(state);
         Object onValueChange = composer.rememberedValue();
         if (valueStateChanged || onValueChange == empty) {
            // Amount edits reach the state through updater 2 and count edits through updater 0
            // below; both are keyed on the state alone.
            onValueChange = new StateUpdater(state, (byte) 2);
            composer.updateRememberedValue(onValueChange);
         }

         ComposeUiUtils.textField(value, valueLabelText, (Command) onValueChange, false, 3, composer, 24576, 8);
         composer.end(true);
         if (!(1.0F > 0.0)) {
            Preconditions.check("invalid weight; must be greater than zero");
         }

         WeightModifier countWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
         MeasurePolicy countPolicy = RowBuilder.measure(topStart, false);
         int countKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap countLocals = composer.currentCompositionLocalMap();
         UiModifier countModifier = Geometry.materializeModifier(composer, countWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Require.set(setMeasurePolicy, composer, countPolicy);
         Require.set(setLocalMap, composer, countLocals);
         NodeUpdates.setKeyHash(countKeyHash, composer, setCompositeKeyHash, composer, reuseHook);
         Require.set(setModifier, composer, countModifier);
         String count = (String) countText.getValue();
         String countLabel = ComposeUiUtils.resolveStringResource((StringResource) GoalStrings.countLabel.getValue(), composer);
         boolean countStateChanged = composer.changed(state);
         Object onCountChange = composer.rememberedValue();
         if (countStateChanged || onCountChange == empty) {
            onCountChange = new StateUpdater(state, (byte) 0);
            composer.updateRememberedValue(onCountChange);
         }

         ComposeUiUtils.textField(count, countLabel, (Command) onCountChange, false, 3, composer, 24576, 8);
         composer.end(true);
         // The first end(true) closes the count cell and this one closes the row node.
         composer.end(true);
         // Builds the entry only when the amount is positive and the count lies between the minimum and 2200
         Long amount = TextUtil.toLongOrNull((String) valueText.getValue());
         Objective layoutEntry;
         if (amount != null) {
            if (amount.longValue() <= 0L) {
               amount = null;
            }

            if (amount != null) {
               long amountValue = amount;
               String countValue = (String) countText.getValue();
               Integer parsedCount = TextUtil.toIntOrNull(countValue, 10);
               if (parsedCount != null) {
                  int countNumber = parsedCount.intValue();
                  int maxCount = this.$maxCount;
                  // The count must satisfy maxCount <= count <= 2200, so a maxCount above 2200
                  // rejects every count.
                  if (maxCount > countNumber || countNumber >= 2201) {
                     parsedCount = null;
                  }

                  if (parsedCount != null) {
                     int validCount = parsedCount;
                     int entryKind = kindIndex.getIntValue();
                     if (entryKind != 0) {
                        if (entryKind != 1) {
                           if (entryKind != 2) {
                              // Kinds other than 0, 1 and 2 need no place and carry only kind,
                              // amount and count.
                              layoutEntry = new Objective(kindIndex.getIntValue(), amountValue, validCount, 0, 0, 0, 0, 0, 248);
                           } else if (primaryIndex.getIntValue() >= 0 && secondaryIndex.getIntValue() >= 0 && primaryIndex.getIntValue() != secondaryIndex.getIntValue()) {
                              layoutEntry = new Objective(2, amountValue, validCount, 0, primaryIndex.getIntValue(), secondaryIndex.getIntValue(), 0, 0, 200);
                           } else {
                              layoutEntry = null;
                           }
                        } else if (primaryIndex.getIntValue() >= 0 || anchorIndex.getIntValue() >= 0) {
                           layoutEntry = new Objective(1, amountValue, validCount, optionIndex.getIntValue(), anchorIndex.getIntValue() >= 0 ? -1 : primaryIndex.getIntValue(), 0, anchorIndex.getIntValue(), maxCount,
                                   32);
                        } else {
                           layoutEntry = null;
                        }
                     } else if (primaryIndex.getIntValue() >= 0) {
                        layoutEntry = new Objective(0, amountValue, validCount, 0, primaryIndex.getIntValue(), 0, 0, 0, 232);
                     } else {
                        layoutEntry = null;
                     }
                  } else {
                     layoutEntry = null;
                  }
               } else {
                  layoutEntry = null;
               }
            } else {
               layoutEntry = null;
            }
         } else {
            layoutEntry = null;
         }

         String submitLabel = ComposeUiUtils.resolveStringResource((StringResource) ThemeStyles.groupAString4.getValue(), composer);
         List cards = this.$cards;
         // Submitting is allowed only with a built goal and fewer than 100 existing cards.
         boolean canSubmit = layoutEntry != null && cards.size() < 100;
         boolean entryChanged = composer.changedInstance(layoutEntry);
         Command onAction = this.$onAction;
         boolean actionChanged = entryChanged | composer.changed(onAction);
         int limit = this.$limit;
         // The submit handler is rebuilt when the goal, action, limit, cards or dismiss callback
         // change; | keeps every check running so the slots stay aligned.
         boolean limitChanged = actionChanged | composer.changed(limit) | composer.changedInstance(cards);
         Command onDismiss = this.$onDismiss;
         boolean submitChanged = limitChanged | composer.changed(onDismiss);
         Object onSubmit = composer.rememberedValue();
         if (submitChanged || onSubmit == empty) {
            // The handler captures the goal as built on this pass, null included; canSubmit is
            // computed separately from it.
            onSubmit = new ChatLambda(layoutEntry, onAction, limit, cards, onDismiss, (byte) 1);
            composer.updateRememberedValue(onSubmit);
         }

         ContentSlot3 onSubmitFn = (ContentSlot3) onSubmit;
         AppUtils.label(submitLabel, true, canSubmit, ToolIcon.Tick, null, onSubmitFn, composer, 3120, 16);
      } else {
         // Nothing relevant changed, so the previously emitted group is kept as it was.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   // An industry type makes a cargo it has and does not take (as the industry goals read it).
   static boolean produces(SeasonInfo type, int cargo) {
      // Example: mask 0b1010 and cargo 3 test bit 8, which is set, so the result is true unless
      // the type also accepts cargo 3.
      return (type.mask & 1 << cargo) != 0 && !type.accepts(cargo);
   }

   /**
    * Scans cargo numbers 0 to 19 and returns true at the first one produces accepts; a type with
    * mask 0 yields false after all twenty checks.
    */
   static boolean producesAny(SeasonInfo type) {
      for (int cargo = 0; cargo < 20; cargo++) {
         if (produces(type, cargo)) {
            return true;
         }
      }
      return false;
   }
}
