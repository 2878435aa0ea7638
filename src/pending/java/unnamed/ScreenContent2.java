/*
 * Draws one of two composable screen bodies, chosen by the kind byte given at construction, from
 * four untyped references and two ints. With kind 0 the references are a Sheet, a title key, a
 * Stateful and a Keyed. That body draws a header, an optional warning row, per-slot capacity rows
 * and locked slots. While the Stateful's transition is active it also draws a RenderBuffer section
 * of active, factory, speed and pending rows. With any other kind the references are a
 * FrameResult, a ColorScheme, a Command and a Control, and four owner- and category-filtered
 * vehicle lists go to one VehicleSection each. The generic invoke casts its arguments and forwards
 * to the typed invoke, which does all the emitting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * All fields are final and set once in the constructor, so an instance always renders the same
 * inputs. How first to fourth are cast depends entirely on kind.
 */
public final class ScreenContent2 implements ComposeFunction {
    /**
     * Selects the body. Only 0 takes the sheet path; every other value takes the vehicle-list
     * path.
     */
    public final byte kind;
    /**
     * Cast on each pass to a Sheet for kind 0, or to a FrameResult otherwise, whose four lists
     * feed the vehicle sections.
     */
    public final Object first;
    /**
     * A String title key passed to sheet.resolveTitle for kind 0. Otherwise a ColorScheme, whose
     * textDim colour styles the empty message.
     */
    public final Object second;
    /**
     * For kind 0, a Stateful supplying placed sites, slot count, transition and model. Otherwise a
     * Command handed unchanged to all four VehicleSection calls.
     */
    public final Object third;
    /**
     * For kind 0, a Keyed supplying per-slot arrays, counts and the site and sheet indices.
     * Otherwise a Control, whose getSelected value picks which vehicle categories are built.
     */
    public final Object fourth;
    /**
     * The sheet path only prints this in the subtitle. The vehicle path keeps an item only when
     * its ownerId equals this value.
     */
    public final int id;
    /**
     * Category filter for the vehicle path, where -1 keeps every category. The sheet path only
     * prints it in the subtitle after id.
     */
    public final int filter;

    /**
     * Stores the arguments as given without any check. A value of the wrong type for the chosen
     * kind shows up only later, as a ClassCastException when invoke casts it.
     */
    public ScreenContent2(Object first, Object second, Object third, Object fourth, int id, int filter, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
        this.filter = filter;
    }

    /**
     * Untyped entry point: it casts composer and unboxes changed, so a changed that is not an
     * Integer throws before anything is drawn. Both switch arms do the same thing and return
     * Unit.INSTANCE, so the real kind split happens only in the typed overload.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Emits the body for this kind. Every startReplaceableGroup below has a matching end(false) on
     * each path, including the early returns. Both sides of each if/else open a group with a
     * distinct key, so the group sequence stays balanced whichever branch runs.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // The casts for kind 0 come first; a mismatched field throws here before any group
                // is opened.
                Sheet sheet = (Sheet) this.first;
                String key = (String) this.second;
                Stateful stateful = (Stateful) this.third;
                Keyed keyed = (Keyed) this.fourth;
                // The body runs only when shouldExecute agrees. It is given bit 0 of changed and
                // whether the low two bits differ from 2. Otherwise control falls to
                // skipToGroupEnd at the end of this arm.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = sheet.resolveTitle(key);
                    // The header content lambda is remembered under a fixed key and wraps this
                    // sheet, so the same lambda object is reused between passes.
                    RestartableLambda content = ComposableLambdas.rememberComposableLambda(626233401, new ComposeContentWrapper(sheet, (byte) 0), composer);
                    // getOrNull gives null when siteIndex lies outside placedSites. The header
                    // then receives null instead of a cell's content.
                    Cell cell = (Cell) ListUtils.getOrNull(keyed.siteIndex, stateful.placedSites);
                    // Stays null unless the transition block below builds it. The later null check
                    // decides whether the whole buffer section is drawn or replaced by an empty
                    // group.
                    RenderBuffer buffer = null;
                    // The subtitle formats id and then filter into HeaderStrings.subtitle. For
                    // example, id 4 and filter -1 become the two format arguments 4 and -1.
                    PageUiKt.Header(title, null, content, null, null, cell != null ? cell.content : null, ComposerUtil.formattedString((StringResourceEntry) HeaderStrings.subtitle.getValue(), new Object[]{Integer.valueOf(this.id), Integer.valueOf(this.filter)}, composer), null, false, null, 0, null, null, composer, 384, 0, 8090);
                    // The warning row appears only when warningCount is positive. Zero or a
                    // negative count opens an empty group with a different key instead, so later
                    // groups keep their position.
                    if (keyed.warningCount > 0) {
                        composer.startReplaceableGroup(375091602);
                        String warningTitle = ComposerUtil.stringResource((StringResourceEntry) Texts.warningTitle.getValue(), composer);
                        // The plural form is chosen by warningCount, which is also the single
                        // format argument; a count of 3 both picks the form and prints 3.
                        String warningText = PluralUtil.pluralString((StringFormatter) LabelResources.warnings.getValue(), keyed.warningCount, new Object[]{Integer.valueOf(keyed.warningCount)}, composer, 0);
                        // Reads the bad colour from the colour scheme supplied through ThemeLocals
                        // and wraps the raw long in Color2 to tint the row.
                        long badColor = ((ColorScheme) composer.consume(ThemeLocals.colorScheme)).bad;
                        Color2 color = new Color2(badColor);
                        PageUiKt.InfoRow(warningTitle, warningText, Series.Alert, color, null, composer, 384, 16);
                    } else {
                        composer.startReplaceableGroup(-1256895971);
                    }
                    // Closes whichever of the two warning groups was opened above.
                    composer.end(false);
                    // The slots header is always drawn, even when slotMask has no bits set and no
                    // rows follow it.
                    UiComponents.SectionHeader(ComposerUtil.stringResource((StringResourceEntry) Strings.slotsTitle.getValue(), composer), Series.Up, composer, 48, 0);
                    composer.startReplaceableGroup(375099519);
                    // Walks all 32 bit positions of slotMask and draws a row only where the bit is
                    // set. For example, slotMask 0b1010 gives rows for slots 1 and 3.
                    for (int slot = 0; slot < 32; slot++) {
                        // One group is opened per iteration and ended in both branches, so there
                        // are always 32 child groups whatever the mask holds.
                        composer.startReplaceableGroup(-1256787967);
                        if ((sheet.slotMask & (1 << slot)) == 0) {
                            composer.end(false);
                        } else {
                            int capacity = keyed.capacities[slot];
                            String capacityText = ComposeUtils.formatNumber(capacity);
                            // The fill is amount over capacity in float; amount 30 and capacity
                            // 120 give 0.25. A capacity of 0 yields 0 instead of dividing, and the
                            // row then shows - as its extra label.
                            float fill = capacity != 0 ? (float) keyed.amounts[slot] / capacity : 0.0f;
                            PageUiKt.SlotRow(slot, capacityText, fill, capacity == 0 ? "-" : null, null, null, composer, 0, 48);
                            composer.end(false);
                        }
                    }
                    composer.end(false);
                    // The locked section appears only when lockedSlots is non-zero. The package
                    // count row sits inside this branch, so it is hidden whenever nothing is
                    // locked.
                    if (sheet.lockedSlots != 0) {
                        composer.startReplaceableGroup(-1256477502);
                        UiComponents.SectionHeader(ComposerUtil.stringResource((StringResourceEntry) Strings.lockedTitle.getValue(), composer), Series.Down, composer, 48, 0);
                        composer.startReplaceableGroup(375112871);
                        // A slot for which isLocked is true gets a plain row with empty value
                        // text. Other slots open an empty group with another key, so each of the
                        // 32 iterations still leaves one group.
                        for (int slot = 0; slot < 32; slot++) {
                            if (sheet.isLocked(slot)) {
                                composer.startReplaceableGroup(375114421);
                                PageUiKt.SlotRow(slot, "", null, null, null, null, composer, 48, 60);
                            } else {
                                composer.startReplaceableGroup(-1256339459);
                            }
                            composer.end(false);
                        }
                        composer.end(false);
                        // The package count is formatted with formatNumber and shown under the
                        // locked rows.
                        PageUiKt.InfoRow(ComposerUtil.stringResource((StringResourceEntry) PackageStrings.packageTitle.getValue(), composer), ComposeUtils.formatNumber(keyed.packageCount), Series.Package, null, null, composer, 384, 24);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1256205539);
                        composer.end(false);
                    }
                    // slotCount bounds the used-slot scan and the slotValues fill below.
                    int slotCount = stateful.slotCount;
                    Transition transition = stateful.transition;
                    // The RenderBuffer is built only while the transition is active, from the
                    // sheet that keyed.sheetId selects in the model. Otherwise buffer stays null
                    // and the section below becomes an empty group.
                    if (transition.active) {
                        Sheet targetSheet = (Sheet) stateful.model.sheets.get(keyed.sheetId);
                        // Builds usedMask over slots 0 to slotCount minus 1, setting bit s when
                        // CostTable.isSlotUsed reports slot s. For example, used slots 0 and 2
                        // give 0b101.
                        Iterator slotIterator = RangeUtils.until(0, slotCount).iterator();
                        int usedMask = 0;
                        while (true) {
                            IntIterator intIterator = (IntIterator) slotIterator;
                            if (!intIterator.hasNext) {
                                break;
                            }
                            int slot = intIterator.nextInt();
                            if (CostTable.isSlotUsed(targetSheet, slot)) {
                                usedMask |= 1 << slot;
                            }
                        }
                        int[] baseLevels = keyed.baseLevels;
                        // Arrays.copyOf gives the buffer its own arrays, so later writes to
                        // keyed's arrays do not reach it.
                        int[] baseCopy = Arrays.copyOf(baseLevels, baseLevels.length);
                        // The same level is passed twice: scaled by 90 for one argument and raw
                        // for the next. Level 3 gives 270 and 3.
                        int scaledLevel = CostTable.level(keyed) * 90;
                        int level = CostTable.level(keyed);
                        int[] targetLevels = keyed.targetLevels;
                        int[] targetCopy = Arrays.copyOf(targetLevels, targetLevels.length);
                        int[] slotValues = new int[32];
                        // slotValues always has 32 entries. A slot gets CostTable.slotValue only
                        // when it is below slotCount and its bit is set in the target sheet's
                        // slotMask; otherwise it gets 0.
                        for (int slot = 0; slot < 32; slot++) {
                            slotValues[slot] = (slot < slotCount && (targetSheet.slotMask & (1 << slot)) != 0) ? CostTable.slotValue(keyed, targetSheet, slot) : 0;
                        }
                        // copyOf with length 32 truncates longer inputs and outputs arrays and
                        // pads shorter ones with zeros, so the buffer always holds exactly 32 of
                        // each.
                        buffer = new RenderBuffer(usedMask, baseCopy, scaledLevel, level, targetCopy, slotValues, Arrays.copyOf(targetSheet.inputs, 32), Arrays.copyOf(targetSheet.outputs, 32));
                    }
                    if (buffer != null) {
                        // Read once here and reused by the pending section at the end of this
                        // block.
                        int[] pending = buffer.pending;
                        composer.startReplaceableGroup(-1256071650);
                        // The formatter is remembered and later passed to both label mappers,
                        // whose cached copies are rebuilt when it changes.
                        DistanceFormatter formatter = DistanceFormatKt.rememberFormatter(composer);
                        IntRange range = RangeUtils.until(0, 32);
                        // Active slots are the indices 0 to 31 whose bit is set in buffer.mask,
                        // collected in ascending order as boxed Integers.
                        ArrayList activeSlots = new ArrayList();
                        Iterator activeIterator = range.iterator();
                        while (((IntIterator) activeIterator).hasNext) {
                            Object next = activeIterator.next();
                            if ((1 << ((Number) next).intValue() & buffer.mask) != 0) {
                                activeSlots.add(next);
                            }
                        }
                        // The active rows, the factory row and the speed row all appear only when
                        // at least one slot is active.
                        if (!activeSlots.isEmpty()) {
                            composer.startReplaceableGroup(-1255932739);
                            UiComponents.SectionHeader(ComposerUtil.stringResource((StringResourceEntry) Strings.activeTitle.getValue(), composer), Series.Package, composer, 48, 0);
                            composer.startReplaceableGroup(375130188);
                            int size = activeSlots.size();
                            int index = 0;
                            while (index < size) {
                                Object item = activeSlots.get(index);
                                index++;
                                int slot = ((Number) item).intValue();
                                int[] levels = buffer.levels;
                                // An index outside levels reads as 0 instead of throwing.
                                int slotLevel = (slot < 0 || slot >= levels.length) ? 0 : levels[slot];
                                int maxLevel = buffer.maxLevel;
                                // The ratio slotLevel / maxLevel is clamped to 0..1, the bar shows
                                // 1 minus it, and the percent text truncates ratio times 100. For
                                // example, 45 and 180 give ratio 0.25, fill 0.75 and text 25. A
                                // maxLevel of 0 or less forces ratio 0 and a full bar.
                                float ratio = maxLevel > 0 ? BoardUtils2.coerceIn((float) slotLevel / maxLevel, 0.0f, 1.0f) : 0.0f;
                                PageUiKt.SlotRow(slot, ComposeUtils.formatNumber(slotLevel), 1.0f - ratio, ComposerUtil.formattedString((StringResourceEntry) DayStrings.percentFormat.getValue(), new Object[]{Integer.valueOf((int) (ratio * 100.0f))}, composer), null, null, composer, 0, 48);
                            }
                            composer.end(false);
                            // Input slots are the indices whose inputs entry is positive, with
                            // out-of-range indices read as 0. The factory row is shown only when
                            // at least one exists.
                            IntRange inputRange = RangeUtils.until(0, 32);
                            ArrayList inputSlots = new ArrayList();
                            Iterator inputIterator = inputRange.iterator();
                            while (true) {
                                IntIterator intIterator = (IntIterator) inputIterator;
                                if (!intIterator.hasNext) {
                                    break;
                                }
                                Object next = intIterator.next();
                                int slot = ((Number) next).intValue();
                                int[] inputs = (int[]) buffer.inputs;
                                if ((slot >= 0 && slot < inputs.length ? inputs[slot] : 0) > 0) {
                                    inputSlots.add(next);
                                }
                            }
                            if (!inputSlots.isEmpty()) {
                                composer.startReplaceableGroup(-1255274795);
                                // Output slots are gathered the same way from outputs, but only
                                // inside this branch. Having no output slots does not hide the
                                // row.
                                IntRange outputRange = RangeUtils.until(0, 32);
                                ArrayList outputSlots = new ArrayList();
                                Iterator outputIterator = outputRange.iterator();
                                while (true) {
                                    IntIterator intIterator = (IntIterator) outputIterator;
                                    if (!intIterator.hasNext) {
                                        break;
                                    }
                                    Object next = intIterator.next();
                                    int slot = ((Number) next).intValue();
                                    int[] outputs = (int[]) buffer.outputs;
                                    if ((slot >= 0 && slot < outputs.length ? outputs[slot] : 0) > 0) {
                                        outputSlots.add(next);
                                    }
                                }
                                String factoryTitle = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.factoryTitle.getValue(), composer);
                                StringResourceEntry factoryFormat = (StringResourceEntry) StringResourceTable.factoryFormat.getValue();
                                // The non-short-circuit | makes both changed calls run on every
                                // pass, so neither is skipped when the first one already reports a
                                // change.
                                boolean inputsChanged = composer.changed(formatter) | composer.changed(buffer);
                                Object inputLabel = composer.rememberedValue();
                                // Composer.EMPTY means nothing is stored yet at this position. The
                                // mapper is also rebuilt when formatter or buffer changed, so the
                                // labels follow the current buffer.
                                if (inputsChanged || inputLabel == Composer.EMPTY) {
                                    // Byte 0 here and byte 1 for the output mapper give the input
                                    // and output joins separate mappers over the same buffer and
                                    // formatter.
                                    inputLabel = new SlotLabelMapper(buffer, formatter, (byte) 0);
                                    composer.updateRememberedValue(inputLabel);
                                }
                                // Input labels are joined with " + " in ascending slot order, each
                                // one mapped through the remembered input mapper.
                                String inputText = ListUtils.joinToString(inputSlots, " + ", null, null, (Command) inputLabel, 30);
                                // Repeats the change check so the output mapper has its own
                                // remembered entry, read after the input one.
                                boolean outputsChanged = composer.changed(formatter) | composer.changed(buffer);
                                Object outputLabel = composer.rememberedValue();
                                if (outputsChanged || outputLabel == Composer.EMPTY) {
                                    outputLabel = new SlotLabelMapper(buffer, formatter, (byte) 1);
                                    composer.updateRememberedValue(outputLabel);
                                }
                                // factoryFormat receives the joined input text first and the
                                // joined output text second.
                                PageUiKt.InfoRow(factoryTitle, ComposerUtil.formattedString(factoryFormat, new Object[]{inputText, ListUtils.joinToString(outputSlots, " + ", null, null, (Command) outputLabel, 30)}, composer), Series.Factory, null, null, composer, 384, 24);
                                composer.end(false);
                            } else {
                                composer.startReplaceableGroup(-1254836579);
                                composer.end(false);
                            }
                            // The speed row sits inside the active branch, so it is hidden
                            // whenever no slot is active.
                            PageUiKt.InfoRow(ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.speedTitle.getValue(), composer), ComposerUtil.formattedString((StringResourceEntry) StringResourceTable.speedFormat.getValue(), new Object[]{ComposeUtils.formatNumber(buffer.speed)}, composer), Series.Speed, null, null, composer, 384, 24);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(-1254671907);
                            composer.end(false);
                        }
                        // Pending slots are those with a positive pending entry. This section is
                        // checked independently of whether any slot was active.
                        IntRange pendingRange = RangeUtils.until(0, 32);
                        ArrayList pendingSlots = new ArrayList();
                        Iterator pendingIterator = pendingRange.iterator();
                        while (true) {
                            IntIterator intIterator = (IntIterator) pendingIterator;
                            if (!intIterator.hasNext) {
                                break;
                            }
                            Object next = intIterator.next();
                            int slot = ((Number) next).intValue();
                            if ((slot >= 0 && slot < pending.length ? pending[slot] : 0) > 0) {
                                pendingSlots.add(next);
                            }
                        }
                        if (!pendingSlots.isEmpty()) {
                            composer.startReplaceableGroup(-1254525711);
                            UiComponents.SectionHeader(ComposerUtil.stringResource((StringResourceEntry) Strings.pendingTitle.getValue(), composer), Series.Up, composer, 48, 0);
                            int size = pendingSlots.size();
                            int index = 0;
                            while (index < size) {
                                Object item = pendingSlots.get(index);
                                index++;
                                int slot = ((Number) item).intValue();
                                int amount = pending[slot];
                                int[] limits = buffer.limits;
                                int limit = (slot < 0 || slot >= 32) ? 0 : limits[slot];
                                // The ratio is amount over limit, clamped to 0..1. For example,
                                // amount 10 and limit 40 give 0.25, a bar fill of 0.75 and text
                                // 25. A limit of 0 or less gives ratio 0 and a full bar.
                                float ratio = limit > 0 ? BoardUtils2.coerceIn((float) amount / limit, 0.0f, 1.0f) : 0.0f;
                                PageUiKt.SlotRow(slot, ComposeUtils.formatNumber(amount), 1.0f - ratio, ComposerUtil.formattedString((StringResourceEntry) DayStrings.percentFormat.getValue(), new Object[]{Integer.valueOf((int) (ratio * 100.0f))}, composer), null, null, composer, 0, 48);
                            }
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(-1254052899);
                            composer.end(false);
                        }
                        // Closes the group opened when the buffer section began, before returning.
                        composer.end(false);
                        return;
                    }
                    // No buffer: an empty group with its own key takes the place of the whole
                    // section.
                    composer.startReplaceableGroup(-1254042979);
                    composer.end(false);
                    return;
                }
                // Reached only when shouldExecute declined, so nothing in this arm is emitted.
                composer.skipToGroupEnd();
                return;
            default:
                // The vehicle path reuses the four fields under other types; a mismatch throws
                // here.
                FrameResult frameResult = (FrameResult) this.first;
                ColorScheme colorScheme = (ColorScheme) this.second;
                Command command = (Command) this.third;
                Control control = (Control) this.fourth;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    List trains;
                    // Selection -1 builds every category, and 0 to 3 build only trains, buses,
                    // ships or aircraft respectively. The others get EmptyLists.EMPTY; selection
                    // 2, for example, builds ships only.
                    if (control.getSelected() == -1 || control.getSelected() == 0) {
                        composer.startReplaceableGroup(-378594524);
                        List allTrains = frameResult.trains;
                        ArrayList matchingTrains = new ArrayList();
                        // Keeps items whose ownerId equals id and, unless filter is -1, whose
                        // category equals filter. With id 5 and filter 2, only owner-5 items of
                        // category 2 survive.
                        for (Object item : allTrains) {
                            Game game = (Game) item;
                            if (game.ownerId == this.id) {
                                int filter = this.filter;
                                if (filter == -1 || game.category == filter) {
                                    matchingTrains.add(item);
                                }
                            }
                        }
                        // The two sort commands are created on the first pass, stored, and then
                        // reused. They go to sortEntries as its primary and secondary commands.
                        Object primary = composer.rememberedValue();
                        if (primary == Composer.EMPTY) {
                            primary = new StateMapper((byte) 3);
                            composer.updateRememberedValue(primary);
                        }
                        Command primaryCommand = (Command) primary;
                        Object secondary = composer.rememberedValue();
                        if (secondary == Composer.EMPTY) {
                            secondary = new StateMapper((byte) 12);
                            composer.updateRememberedValue(secondary);
                        }
                        trains = UiScreensKt.sortEntries(matchingTrains, primaryCommand, (Command) secondary);
                        composer.end(false);
                    } else {
                        // Unselected category: an empty group keeps the structure aligned, and the
                        // list becomes the shared EmptyLists.EMPTY.
                        composer.startReplaceableGroup(-378593298);
                        trains = EmptyLists.EMPTY;
                        composer.end(false);
                    }
                    List buses;
                    if (control.getSelected() == -1 || control.getSelected() == 1) {
                        composer.startReplaceableGroup(-378587708);
                        List allBuses = frameResult.buses;
                        ArrayList matchingBuses = new ArrayList();
                        // Same owner and category filter as for trains, applied to buses.
                        for (Object item : allBuses) {
                            Player player = (Player) item;
                            if (player.ownerId == this.id) {
                                int filter = this.filter;
                                if (filter == -1 || player.category == filter) {
                                    matchingBuses.add(item);
                                }
                            }
                        }
                        // Buses are sorted with StateMapper 21 and SizeSpec 0, remembered the same
                        // way as the train pair.
                        Object primary = composer.rememberedValue();
                        if (primary == Composer.EMPTY) {
                            primary = new StateMapper((byte) 21);
                            composer.updateRememberedValue(primary);
                        }
                        Command primaryCommand = (Command) primary;
                        Object secondary = composer.rememberedValue();
                        if (secondary == Composer.EMPTY) {
                            secondary = new SizeSpec((byte) 0);
                            composer.updateRememberedValue(secondary);
                        }
                        buses = UiScreensKt.sortEntries(matchingBuses, primaryCommand, (Command) secondary);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-378586482);
                        buses = EmptyLists.EMPTY;
                        composer.end(false);
                    }
                    List ships;
                    if (control.getSelected() == -1 || control.getSelected() == 2) {
                        composer.startReplaceableGroup(-378581116);
                        List allShips = frameResult.ships;
                        ArrayList matchingShips = new ArrayList();
                        // Same filter applied to ships, sorted afterwards with SizeSpec 1 and 2.
                        for (Object item : allShips) {
                            Enemy enemy = (Enemy) item;
                            if (enemy.ownerId == this.id) {
                                int filter = this.filter;
                                if (filter == -1 || enemy.category == filter) {
                                    matchingShips.add(item);
                                }
                            }
                        }
                        Object primary = composer.rememberedValue();
                        if (primary == Composer.EMPTY) {
                            primary = new SizeSpec((byte) 1);
                            composer.updateRememberedValue(primary);
                        }
                        Command primaryCommand = (Command) primary;
                        Object secondary = composer.rememberedValue();
                        if (secondary == Composer.EMPTY) {
                            secondary = new SizeSpec((byte) 2);
                            composer.updateRememberedValue(secondary);
                        }
                        ships = UiScreensKt.sortEntries(matchingShips, primaryCommand, (Command) secondary);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-378579890);
                        ships = EmptyLists.EMPTY;
                        composer.end(false);
                    }
                    List aircraft;
                    if (control.getSelected() == -1 || control.getSelected() == 3) {
                        composer.startReplaceableGroup(-378574204);
                        List allAircraft = frameResult.aircraft;
                        ArrayList matchingAircraft = new ArrayList();
                        // Same filter applied to aircraft, sorted afterwards with SizeSpec 3 and
                        // 4.
                        for (Object item : allAircraft) {
                            ItemData itemData = (ItemData) item;
                            if (itemData.ownerId == this.id) {
                                int filter = this.filter;
                                if (filter == -1 || itemData.category == filter) {
                                    matchingAircraft.add(item);
                                }
                            }
                        }
                        Object primary = composer.rememberedValue();
                        if (primary == Composer.EMPTY) {
                            primary = new SizeSpec((byte) 3);
                            composer.updateRememberedValue(primary);
                        }
                        Command primaryCommand = (Command) primary;
                        Object secondary = composer.rememberedValue();
                        if (secondary == Composer.EMPTY) {
                            secondary = new SizeSpec((byte) 4);
                            composer.updateRememberedValue(secondary);
                        }
                        aircraft = UiScreensKt.sortEntries(matchingAircraft, primaryCommand, (Command) secondary);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-378572978);
                        aircraft = EmptyLists.EMPTY;
                        composer.end(false);
                    }
                    // The empty message appears only when all four lists are empty. That includes
                    // any selection other than -1 to 3, since no list is then built.
                    if (trains.isEmpty() && buses.isEmpty() && ships.isEmpty() && aircraft.isEmpty()) {
                        composer.startReplaceableGroup(1149243794);
                        TextKt.Text(ComposerUtil.stringResource((StringResourceEntry) DayStrings.emptyMessage.getValue(), composer), null, colorScheme.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(1149348543);
                        composer.end(false);
                    }
                    // Each section's callbacks are remembered across recompositions
                    int trainSelection = control.getSelected();
                    // The title, switch and provider are created fresh on each pass, unlike the
                    // six StateMapper commands that follow, which are stored once and reused.
                    String trainTitle = ComposerUtil.stringResource((StringResourceEntry) TitleLabels.trainTitle.getValue(), composer);
                    TextResourceSwitch trainSwitch = new TextResourceSwitch((byte) 17);
                    TextLambdaProvider trainProvider = new TextLambdaProvider(frameResult, (byte) 3);
                    // These remembered reads run in a fixed order on every pass. Keep the blocks
                    // unconditional and in sequence so each one keeps meeting its own stored
                    // command.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Command trainCommand1 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Command trainCommand2 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Command trainCommand3 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Command trainCommand4 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    Command trainCommand5 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Command trainCommand6 = (Command) remembered;
                    // VehicleSection is called for every category on every pass, with the current
                    // selection and the section's own index, whether or not its list was built.
                    // The shared command goes to all four.
                    UiScreensKt.VehicleSection(trainSelection, 0, trainTitle, trains, Series.Train, trainSwitch, trainProvider, trainCommand1, trainCommand2, trainCommand3, trainCommand4, trainCommand5, trainCommand6, command, composer, 918577200);
                    int busSelection = control.getSelected();
                    // The bus section mirrors the train one with index 1, switch 14 and provider
                    // 0. It uses StateMapper values 10 to 16, leaving out 12, which sorts trains.
                    String busTitle = ComposerUtil.stringResource((StringResourceEntry) TitleLabels.busTitle.getValue(), composer);
                    TextResourceSwitch busSwitch = new TextResourceSwitch((byte) 14);
                    TextLambdaProvider busProvider = new TextLambdaProvider(frameResult, (byte) 0);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Command busCommand1 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Command busCommand2 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Command busCommand3 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 14);
                        composer.updateRememberedValue(remembered);
                    }
                    Command busCommand4 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 15);
                        composer.updateRememberedValue(remembered);
                    }
                    Command busCommand5 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    Command busCommand6 = (Command) remembered;
                    UiScreensKt.VehicleSection(busSelection, 1, busTitle, buses, Series.Bus, busSwitch, busProvider, busCommand1, busCommand2, busCommand3, busCommand4, busCommand5, busCommand6, command, composer, 918577200);
                    int shipSelection = control.getSelected();
                    // The ship section uses index 2, switch 15 and provider 1. Its StateMapper
                    // values 17 to 23 leave out 21, which sorts buses.
                    String shipTitle = ComposerUtil.stringResource((StringResourceEntry) TitleLabels.shipTitle.getValue(), composer);
                    TextResourceSwitch shipSwitch = new TextResourceSwitch((byte) 15);
                    TextLambdaProvider shipProvider = new TextLambdaProvider(frameResult, (byte) 1);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 17);
                        composer.updateRememberedValue(remembered);
                    }
                    Command shipCommand1 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 18);
                        composer.updateRememberedValue(remembered);
                    }
                    Command shipCommand2 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 19);
                        composer.updateRememberedValue(remembered);
                    }
                    Command shipCommand3 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 20);
                        composer.updateRememberedValue(remembered);
                    }
                    Command shipCommand4 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 22);
                        composer.updateRememberedValue(remembered);
                    }
                    Command shipCommand5 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 23);
                        composer.updateRememberedValue(remembered);
                    }
                    Command shipCommand6 = (Command) remembered;
                    UiScreensKt.VehicleSection(shipSelection, 2, shipTitle, ships, Series.Ship, shipSwitch, shipProvider, shipCommand1, shipCommand2, shipCommand3, shipCommand4, shipCommand5, shipCommand6, command, composer, 918577200);
                    int airSelection = control.getSelected();
                    // The aircraft section uses index 3, switch 16, provider 2 and StateMapper
                    // values 24 to 29.
                    String airTitle = ComposerUtil.stringResource((StringResourceEntry) TitleLabels.airTitle.getValue(), composer);
                    TextResourceSwitch airSwitch = new TextResourceSwitch((byte) 16);
                    TextLambdaProvider airProvider = new TextLambdaProvider(frameResult, (byte) 2);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 24);
                        composer.updateRememberedValue(remembered);
                    }
                    Command airCommand1 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 25);
                        composer.updateRememberedValue(remembered);
                    }
                    Command airCommand2 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 26);
                        composer.updateRememberedValue(remembered);
                    }
                    Command airCommand3 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 27);
                        composer.updateRememberedValue(remembered);
                    }
                    Command airCommand4 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 28);
                        composer.updateRememberedValue(remembered);
                    }
                    Command airCommand5 = (Command) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.EMPTY) {
                        remembered = new StateMapper((byte) 29);
                        composer.updateRememberedValue(remembered);
                    }
                    Command airCommand6 = (Command) remembered;
                    // This is the last emitted call; it returns without opening any further group.
                    UiScreensKt.VehicleSection(airSelection, 3, airTitle, aircraft, Series.Air, airSwitch, airProvider, airCommand1, airCommand2, airCommand3, airCommand4, airCommand5, airCommand6, command, composer, 918577200);
                    return;
                }
                // Reached only when shouldExecute declined for the vehicle path.
                composer.skipToGroupEnd();
                return;
        }
    }
}
