/*
 * Static helpers behind a board screen whose state lives in StateHolder objects that callers pass
 * in, so every method reads and writes the holders it is given. startPlayback first tears down any
 * running GameLoop through stopPlayback, then starts a fresh loop thread and publishes it along
 * with the screen and phase values. autosaveSession ends play and returns to Title, either
 * stopping the loop outright or queuing an autosave on it. The remaining methods turn GameState
 * data into board positions, label strings and company lookups for drawing.
 */
/*
 * Holds the board overlay's placement and labelling logic: typed accessors over StateHolder and
 * IntState values, a category switch that remembers the last kind per tool and resets preview and
 * drag state, a routine that turns a drag between two sub-pixel points into a PlaceAction, and
 * composable functions that render info panels for a map cell. SelectionPanel loads a GameMap into
 * remembered state through a launched effect and hands it to composeBoard. PlaceLabel uses
 * IndustryChip for cells that have an anchor and a generic named section for all others. Each
 * composable opens a restart group, folds argument changes into a dirty mask, runs or skips its
 * body, and then registers a recompose object holding the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BoardOverlay {

    public static final List defaultItems;

    /**
     * Casts the holder's current value, so the caller must pass a holder that holds a GameState.
     */
    public static final GameState getState(StateHolder stateHolder) {
        return (GameState) stateHolder.getValue();
    }

    public static void launchSession(CoroutineScope coroutineScope, StateHolder stateHolder, ListViewModel listViewModel, StateHolder stateHolder2, AtomicReference atomicReference, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, StateHolder stateHolder11, String str, String str2, ContentSlot3 valueProvider, boolean z) {
        // Hands every holder and both strings to a LoadStateCoroutine launched in the given scope
        // and returns at once, without waiting for it.
        CoroutineUtils.launchCoroutine$default(coroutineScope, null, new LoadStateCoroutine(valueProvider, z, null, stateHolder, listViewModel, stateHolder2, atomicReference, stateHolder3, stateHolder4, stateHolder5, stateHolder6, stateHolder7, stateHolder8, stateHolder9, stateHolder10, stateHolder11, str, str2, null), 3);
    }

    public static final void startPlayback(ListViewModel listViewModel, StateHolder stateHolder, AtomicReference atomicReference, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, ContentSlot3 valueProvider, boolean z, byte[] bArr, boolean z2) {
        // Any earlier loop is shut down before the new one is built, so two loop threads are never
        // left running through the shared loop holder.
        stopPlayback(stateHolder, atomicReference, stateHolder2, stateHolder3, stateHolder4);
        GameLoop gameLoop = new GameLoop(valueProvider, null);
        // The resync interval is 0 when the flag is set or a byte array is given; otherwise one
        // entry of ListViewModel.choices is chosen with the model's random generator.
        gameLoop.resyncInterval = (z || bArr != null) ? 0 : ListViewModel.choices[MathUtil.randomIndex(listViewModel.random.nextInt(), 0, ListViewModel.choices.length - 1)];
        if (z) {
            // With the flag set, autosave is suspended under the gate lock, and the last save time
            // is reset in the same block; autosaveSession lifts the suspension.
            synchronized (AutosaveGate.lock) {
                AutosaveGate.suspended = true;
                AutosaveGate.lastSaveTime = 0L;
            }
        }
        // The sink, the paused flag and the resync interval are all set before the thread starts,
        // so the loop thread sees them from its first step.
        gameLoop.outputSink = new FrameSink(gameLoop, (byte) 10);
        gameLoop.paused = z2;
        gameLoop.thread.start();
        // The holders are filled only after the thread is running; the screen becomes Playing, and
        // the phase is Intro only when paused, else null.
        stateHolder4.setValue(gameLoop);
        stateHolder5.setValue(Boolean.valueOf(z));
        stateHolder6.setValue(bArr);
        stateHolder7.setValue(null);
        stateHolder8.setValue(null);
        stateHolder9.setValue(ScreenState.Playing);
        stateHolder10.setValue(z2 ? PlaybackPhase.Intro : null);
    }

    // Bit 0x2000 of the mask forces the flag off; bit 0x8000 suppresses the intro.
    public static void startPlaybackDefaults(ListViewModel listViewModel, StateHolder stateHolder, AtomicReference atomicReference, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, ContentSlot3 valueProvider, boolean z, int i) {
        // Example: with i = 0x8000 and z true the flag stays true and the intro is skipped; with i
        // = 0x2000 the flag is false and the intro plays.
        startPlayback(listViewModel, stateHolder, atomicReference, stateHolder2, stateHolder3, stateHolder4, stateHolder5, stateHolder6, stateHolder7, stateHolder8, stateHolder9, stateHolder10, valueProvider, (i & 8192) != 0 ? false : z, null, (i & 32768) == 0);
    }

    public static final void stopPlayback(StateHolder replayHeld, AtomicReference bgColorPtr, StateHolder spectators, StateHolder replayTag, StateHolder joinColor) {
        // Stopping also clears any pending request held in replayHeld and bgColorPtr.
        clearPendingRequest(replayHeld, bgColorPtr);
        spectators.setValue(null);
        replayTag.setValue(Boolean.FALSE);
        GameLoop gameLoop = (GameLoop) joinColor.getValue();
        if (gameLoop != null) {
            // While the loop is still reachable through the holder, a linked session is sent
            // "left" before the thread stops; once the holder is cleared, the link can no longer
            // be reached from here.
            SessionLink link = gameLoop.link;
            if (link != null) {
                link.channel.send("left");
            }
        }
        GameLoop gameLoop2 = (GameLoop) joinColor.getValue();
        if (gameLoop2 != null) {
            // The running flag is cleared and the thread interrupted, and only then is the holder
            // emptied; a null holder makes both steps no-ops.
            gameLoop2.running = false;
            gameLoop2.thread.interrupt();
        }
        joinColor.setValue(null);
    }

    public static final void startThread(AtomicReference atomicReference, InterchangeHost interchangeHost) {
        Thread thread = (Thread) atomicReference.get();
        // The thread held before is handed to the new HostRunner, and the reference is replaced
        // only after the new thread has started.
        Thread thread2 = new Thread(new HostRunner(thread, interchangeHost, (byte) 1));
        thread2.start();
        atomicReference.set(thread2);
    }

    public static final void autosaveSession(StateHolder gameLoop, StateHolder editorCheatsActive, StateHolder editorCheatTarget, StateHolder replayHeld, AtomicReference bgColorPtr, CoroutineScope scope, StateHolder playerSortKeys, StateHolder replayTag, StateHolder joinColor, StateHolder spectators, StateHolder playbackAtEnd) {
        GameLoop gameLoop2 = (GameLoop) gameLoop.getValue();
        // When the editor flag or target is set, the autosave suspension made by startPlayback is
        // lifted under the same lock and the edit is logged.
        if (((Boolean) editorCheatsActive.getValue()).booleanValue() || ((byte[]) editorCheatTarget.getValue()) != null) {
            synchronized (AutosaveGate.lock) {
                AutosaveGate.suspended = false;
                ShapeFinder.instance().log("editor-autosave.edit");
            }
        }
        // A missing loop, a linked loop or editor mode all end in a full stop, with the loop
        // holder passed in the last position so that stopPlayback ends this loop.
        if (gameLoop2 == null || gameLoop2.link != null || ((Boolean) editorCheatsActive.getValue()).booleanValue() || ((byte[]) editorCheatTarget.getValue()) != null) {
            stopPlayback(replayHeld, bgColorPtr, replayTag, joinColor, gameLoop);
        } else {
            clearPendingRequest(replayHeld, bgColorPtr);
            // Otherwise the loop is neither interrupted nor flagged to stop here; an autosave
            // DispatchAction is queued on its events and only the holder is cleared.
            gameLoop2.events.add(new DispatchAction(gameLoop2, "autosave", new AutosaveJob(gameLoop2, scope, playerSortKeys, (byte) 0), (byte) 20));
            gameLoop.setValue(null);
        }
        // Both paths then reset the editor state and spectators and switch the screen to Title.
        editorCheatsActive.setValue(Boolean.FALSE);
        editorCheatTarget.setValue(null);
        spectators.setValue(null);
        playbackAtEnd.setValue(ScreenState.Title);
    }

    public static final Point2 getTextPosition(GameState gameState, int i) {
        // Returns null whenever the order, its region or its owning city is missing.
        LayoutEntry layoutEntryOrNull = (LayoutEntry) ListUtils.getOrNull(i, gameState.orders);
        if (layoutEntryOrNull == null) {
            return null;
        }
        int i2 = layoutEntryOrNull.areaIndex;
        if (i2 >= 0) {
            PageInfo pageInfoOrNull = (PageInfo) ListUtils.getOrNull(i2, gameState.regions);
            if (pageInfoOrNull != null) {
                // A region order is placed one unit past the region's x and y: a region at (4, 7)
                // gives (5, 8).
                return new Point2(pageInfoOrNull.x + 1.0f, pageInfoOrNull.y + 1.0f);
            }
            return null;
        }
        Fleet fleetOrNull = (Fleet) ListUtils.getOrNull(layoutEntryOrNull.ownerIndex, gameState.cities);
        if (fleetOrNull != null) {
            // An order with a negative areaIndex is placed from its owner city instead, offset by
            // half a unit: a city at (4, 7) gives (4.5, 7.5).
            return new Point2(fleetOrNull.x + 0.5f, fleetOrNull.y + 0.5f);
        }
        return null;
    }

    public static final String formatLabel(GameState gameState, LayoutEntry boardOrder, Composer composer) {
        String str;
        int i = boardOrder.areaIndex;
        int i2 = boardOrder.ownerIndex;
        int i3 = boardOrder.count;
        long j = boardOrder.seed;
        // Kinds 0, 1 and 2 show the seed with separators, while kind 3 and any other kind pass the
        // seed to formatDuration instead.
        String strFormatWithSeparators = Behaviors.formatWithSeparators(j);
        int i4 = boardOrder.kind;
        if (i4 == 0) {
            // On every branch, each b0 call here is matched by a p(false) call before the method
            // returns.
            composer.startReplaceGroup(276757789);
            String strResolveFormattedString = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelFive.getValue(), new Object[]{resolveName(gameState, i2), strFormatWithSeparators, Integer.valueOf(i3)}, composer);
            composer.end(false);
            return strResolveFormattedString;
        }
        if (i4 != 1) {
            if (i4 == 2) {
                composer.startReplaceGroup(276772623);
                String strResolveFormattedString2 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelThree.getValue(), new Object[]{strFormatWithSeparators, resolveName(gameState, i2), resolveName(gameState, boardOrder.secondaryIndex), Integer.valueOf(i3)}, composer);
                composer.end(false);
                return strResolveFormattedString2;
            }
            if (i4 != 3) {
                composer.startReplaceGroup(276779066);
                String strResolveFormattedString3 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelOne.getValue(), new Object[]{SettingsComponentsKt.formatDuration(j, composer), Integer.valueOf(i3)}, composer);
                composer.end(false);
                return strResolveFormattedString3;
            }
            composer.startReplaceGroup(276776409);
            String strResolveFormattedString4 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelTwo.getValue(), new Object[]{SettingsComponentsKt.formatDuration(j, composer), Integer.valueOf(i3)}, composer);
            composer.end(false);
            return strResolveFormattedString4;
        }
        composer.startReplaceGroup(-10340428);
        List variantNames = Maps.resolveList((NamedSetHolder) ProtocolConstants.b2TypeF.getValue(), composer);
        int variant = boardOrder.variant;
        // A variant outside the list's range shows as an empty string instead of throwing.
        String str2 = (String) (variant >= 0 && variant < variantNames.size() ? variantNames.get(variant) : "");
        // For a region order the place is the region's name with its article, or empty if the
        // region is missing; otherwise it is the owner city's name.
        if (i >= 0) {
            composer.startReplaceGroup(-10213266);
            PageInfo pageInfoOrNull = (PageInfo) ListUtils.getOrNull(i, gameState.regions);
            if (pageInfoOrNull == null) {
                composer.startReplaceGroup(-10175013);
                composer.end(false);
                str = null;
            } else {
                composer.startReplaceGroup(-10175012);
                str = formatWithArticle(gameState, pageInfoOrNull, MathUtil.currentLocale(composer));
                composer.end(false);
            }
            if (str == null) {
                str = "";
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(276768291);
            composer.end(false);
            str = resolveName(gameState, i2);
        }
        String strResolveFormattedString5 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelFour.getValue(), new Object[]{strFormatWithSeparators, str2, str, Integer.valueOf(i3)}, composer);
        composer.end(false);
        return strResolveFormattedString5;
    }

    public static final String resolveName(GameState gameState, int i) {
        String name;
        Fleet fleetOrNull = (Fleet) ListUtils.getOrNull(i, gameState.cities);
        // Gives an empty string when the index has no city or the city's name is null.
        return (fleetOrNull == null || (name = fleetOrNull.name) == null) ? "" : name;
    }

    public static final String formatWithArticle(GameState gameState, PageInfo pageInfo, String str) {
        int i2 = pageInfo.kind;
        int i3 = pageInfo.group;
        ArrayList list = gameState.regions;
        Character firstChar = null;
        int i4;
        // An empty region list leaves the count at 0.
        if (list != null && list.isEmpty()) {
            i4 = 0;
        } else {
            int size = list.size();
            i4 = 0;
            int index = 0;
            // counts the earlier regions of the same group and kind
            while (index < size) {
                PageInfo pageInfo2 = (PageInfo) list.get(index);
                index++;
                // The overflow check throws instead of letting the count wrap to a negative
                // number.
                if (pageInfo2.order < pageInfo.order && pageInfo2.group == i3 && pageInfo2.kind == i2 && ++i4 < 0) {
                    Collections2.throwOverflow();
                    throw null;
                }
            }
        }
        // i5 is the ordinal of this region within its group and kind: with two earlier matches it
        // is 3, and the suffix is built by repeating a space 3 times, while the first region gets
        // no suffix.
        int i5 = i4 + 1;
        String suffix;
        if (i5 > 1) {
            suffix = StringBuilderCompat.repeat(" ", i5);
        } else {
            suffix = "";
        }
        // The terrain is picked by the region's group and the owner city by its kind, so kind
        // serves as a city index here.
        String localized = ((Terrain) gameState.scenario.terrains.get(i3)).localize(str);
        Fleet fleetOrNull = (Fleet) ListUtils.getOrNull(i2, gameState.cities);
        if (fleetOrNull != null) {
            String name = fleetOrNull.name;
            if (name != null) {
                // Outside "fr" the owner name comes before the terrain word; for "fr" the terrain
                // comes first, joined by " d'" when the name's lowercased first letter is in the
                // listed set and by " de " otherwise, and an empty name takes " de ".
                if (!str.equals("fr")) {
                    return new StringBuilder(name).append(" ").append(localized).append(suffix).toString();
                }
                if (name.length() != 0) {
                    firstChar = name.charAt(0);
                }
                String str2 = "aeiouyhéèêàâîôû";
                return StringBuilderCompat.join(localized,
                        firstChar != null && Strings.contains(str2, Character.toLowerCase(firstChar.charValue())) ? " d'" : " de ", name).concat(suffix);
            }
        }
        // If there is no owner city or its name is null, only the terrain word and the suffix are
        // returned.
        return localized.concat(suffix);
    }

    public static final Decoration getProgress(GameLoop gameLoop) {
        RegionData regionData = gameLoop.current;
        if (regionData == null) {
            return null;
        }
        // Elapsed time since lastNanos is divided by 3.3333334E7 and clamped to [0, 1]: about 16.7
        // ms gives 0.5, and anything past the divisor gives 1.
        return new Decoration(regionData, gameLoop.previous, MathUtil.clamp((System.nanoTime() - gameLoop.lastNanos) / 3.3333334E7f, 0.0f, 1.0f));
    }

    public static final ActionState resolveItem(GameState gameState, BoardTarget boardTarget) {
        int i;
        List companies = gameState.companies;
        int i2 = boardTarget.index;
        switch (boardTarget.kind) {
            case 13:
                ChapterEntry chapterEntryOrNull = (ChapterEntry) ListUtils.getOrNull(i2, gameState.vehicles);
                // Kinds 13, 21 and 26 first resolve a company index through another list, using -1
                // when that lookup finds nothing, and share the final lookup after the switch.
                i = chapterEntryOrNull != null ? chapterEntryOrNull.index : -1;
                break;
            case 14:
            case 15:
            case 17:
            case 19:
            case 20:
                return (ActionState) ListUtils.getOrNull(i2, companies);
            case 16:
                // Kind 16 keeps the company index above the low 8 bits: an index of 0x0305 selects
                // company 3.
                return (ActionState) ListUtils.getOrNull(i2 >> 8, companies);
            case 18:
            case 22:
            case 23:
            case 24:
            case 25:
            default:
                return null;
            case 21:
                LayoutEntry boardOrder2 = (LayoutEntry) ListUtils.getOrNull(i2, gameState.orders);
                i = boardOrder2 != null ? boardOrder2.entryIndex : -1;
                break;
            case 26:
                CellRange cellRange = ShapeFinder.findRange(gameState, i2);
                // Kind 26 uses the company of the first stop in the range that ShapeFinder finds
                // for this index.
                Stop stopFirstOrNull = cellRange != null ? (Stop) ListUtils.firstOrNull(cellRange.stops) : null;
                i = stopFirstOrNull != null ? stopFirstOrNull.companyIndex : -1;
                break;
        }
        return (ActionState) ListUtils.getOrNull(i, companies);
    }


    /**
     * The six place kinds grouped here, built once at class load with SetUtils.setOf.
     */
    public static final Set PlaceKinds = SetUtils.setOf(new PlaceKind[]{
            PlaceKind.Farm, PlaceKind.Mine, PlaceKind.Forest,
            PlaceKind.OilRig, PlaceKind.Bank, PlaceKind.PlaceIndustry
    });


    public static final List chipKeys;

    /**
     * Unchecked cast of the holder's value, so a value of another type throws ClassCastException
     * at this call rather than when it was stored.
     */
    public static final HistoryEntry readLayer(StateHolder layerState) {
        return (HistoryEntry) layerState.getValue();
    }

    /**
     * Switches the current category to one valid for the selected tool, then clears every preview
     * and drag holder so nothing from the previous category stays on the board.
     */
    public static final void selectCategory(
            ItemList2 drawCtx,
            boolean tools,
            StateHolder currentCategory,
            StateHolder previewUnits,
            StateHolder previewFailed,
            StateHolder previewEnd,
            StateHolder justReleased,
            StateHolder dragStart,
            StateHolder dragEnd,
            StateHolder dragActive,
            MapTool selected
    ) {
        // Before switching, the current kind is stored in drawCtx under its own tool, but only
        // when that tool differs from the selected one, so re-selecting the same tool leaves
        // drawCtx unchanged.
        if (((PlaceKind) currentCategory.getValue()).tool != selected) {
            drawCtx.put(((PlaceKind) currentCategory.getValue()).tool, (PlaceKind) currentCategory.getValue());
        }
        // A kind already stored for the selected tool wins, and a scan of KindLookup only happens
        // when none was stored.
        PlaceKind first = (PlaceKind) drawCtx.get(selected);
        if (first == null) {
            ArrayList kinds = KindLookup.kindsFor(selected, tools);
            int size = kinds.size();
            int index = 0;
            // Scans kinds in order and stops at the first whose flag matches the mode:
            // availableWithTools when tools is true, availableWithoutTools otherwise. For example,
            // kinds [A, B] with only B available in the mode end with first = B and index = 2.
            do {
                // Running past the end, including on an empty list, goes to throwNoSuchElement,
                // and the method returns without changing any state.
                if (index >= size) {
                    PieceFunction.throwNoSuchElement("Collection contains no element matching the predicate.");
                    return;
                }
                first = (PlaceKind) kinds.get(index);
                index++;
            } while (tools ? !first.availableWithTools : !first.availableWithoutTools);
        }
        // The new category is written before the resets, and the resets run for every switch, even
        // when the chosen kind is unchanged.
        currentCategory.setValue(first);
        previewUnits.setValue(null);
        previewFailed.setValue(null);
        setFlag(previewEnd, false);
        justReleased.setValue(null);
        dragStart.setValue(null);
        dragEnd.setValue(null);
        // The Inspect tool keeps dragActive as it is, and every other tool clears it.
        if (selected != MapTool.Inspect) {
            dragActive.setValue(null);
        }
    }

    public static final String readText2(StateHolder displayText) {
        return (String) displayText.getValue();
    }

    public static final PlaceKind readIndustry(StateHolder currentIndustry) {
        return (PlaceKind) currentIndustry.getValue();
    }

    /**
     * Unboxes the stored Boolean, so a holder still holding null throws NullPointerException here
     * instead of reading as false.
     */
    public static final boolean isChecked2(StateHolder startSelected) {
        return (Boolean) startSelected.getValue();
    }

    public static final boolean isExpanded2(StateHolder showScenarios) {
        return (Boolean) showScenarios.getValue();
    }

    /**
     * Stores the value boxed as a Boolean, the form that isChecked2 and isExpanded2 unbox on read.
     */
    public static final void setFlag(StateHolder unmountedState, boolean value) {
        unmountedState.setValue(value);
    }

    public static final int getMaskValue(IntState stateB) {
        return stateB.getIntValue();
    }

    public static final SubPixelBounds readOffset(StateHolder offsetState) {
        return (SubPixelBounds) offsetState.getValue();
    }

    /**
     * Stores a new Timestamp that wraps time, not the raw long.
     */
    public static final void setTimestamp(StateHolder targetState, long time) {
        targetState.setValue(new Timestamp(time));
    }

    /**
     * Builds a PlaceAction for a drag from immediatePreview to lastSimulated. For a Station with a
     * nonzero direction in clickX, it finds the direction whose corner pair, after rotation by the
     * camera, equals the clicked direction's pair, and snaps the end point onto that direction's
     * line. Every other case goes to PlaceFallbacks.fallbackPlace.
     */
    public static final PlaceAction computeLabelPlacement(
            int targetIdx,
            GameMap pos,
            Camera rot,
            IntState clickX,
            StateHolder clickY,
            StateHolder flipState,
            SubPixelBounds immediatePreview,
            SubPixelBounds lastSimulated
    ) {
        // The snapping path needs both conditions: a nonzero clickX and Station as the kind in
        // clickY.
        if (clickX.getIntValue() != 0 && (PlaceKind) clickY.getValue() == PlaceKind.Station) {
            // baseRot is built from the map and camera, and its rotate maps each candidate corner
            // index before the comparison.
            DrawInfo baseRot = new DrawInfo(pos, rot, rot.height, null);
            int flipState2 = clickX.getIntValue();
            int[] orientations = PlaceFallbacks.orientations;
            // Each direction maps to a pair of corner indices packed as (second << 2) | first.
            int axis;
            // Valid directions are the single bits 1 through 32. Any other value goes to
            // throwNotAPiece, and the method returns null.
            switch (flipState2) {
                case 1:
                    axis = 4;
                    break;
                case 2:
                    axis = 14;
                    break;
                case 4:
                    axis = 2;
                    break;
                case 8:
                    axis = 6;
                    break;
                case 16:
                    axis = 13;
                    break;
                case 32:
                    axis = 12;
                    break;
                default:
                    PieceFunction.throwNotAPiece(flipState2);
                    return null;
            }
            // Unordered pair of the clicked direction's corners. For example, axis 14 gives {14 &
            // 3, 14 >> 2} = {2, 3}. Using a set makes the test ignore which corner comes first.
            Set axisBasePriority = SetUtils.setOf(new Integer[]{axis & 3, axis >> 2});
            int[] directions = AppUtils.FLAG_BITS;

            // Tries the six entries of FLAG_BITS in order and returns on the first match. For
            // example, direction 4 packs corners 2, which gives the pair {2, 0} before rotation.
            for (int index = 0; index < 6; index++) {
                int direction = directions[index];
                int corners;
                switch (direction) {
                    case 1:
                        corners = 4;
                        break;
                    case 2:
                        corners = 14;
                        break;
                    case 4:
                        corners = 2;
                        break;
                    case 8:
                        corners = 6;
                        break;
                    case 16:
                        corners = 13;
                        break;
                    case 32:
                        corners = 12;
                        break;
                    default:
                        PieceFunction.throwNotAPiece(direction);
                        return null;
                }

                // Only the candidate's corners go through rotate; the clicked pair is compared as
                // it stands.
                if (SetUtils.setOf(new Integer[]{baseRot.rotate(corners & 3), baseRot.rotate(corners >> 2)}).equals(axisBasePriority)) {
                    boolean flip = (Boolean) flipState.getValue();
                    int sx = immediatePreview.getIntegerX();
                    int sy = immediatePreview.getIntegerY();
                    int dx = lastSimulated.getIntegerX() - sx;
                    int dy = lastSimulated.getIntegerY() - sy;
                    // A drag with no movement gives a single-point action at the start cell, with
                    // the matched direction.
                    if (dx == 0 && dy == 0) {
                        return new PlaceAction(targetIdx, sx, sy, sx, sy, direction, flip);
                    } else {
                        switch (direction) {
                            // Direction 1 keeps the row and moves along x by dx. Direction 2 keeps
                            // the column and moves along y by dy.
                            case 1:
                                return new PlaceAction(targetIdx, sx, sy, sx + dx, sy, direction, flip);
                            case 2:
                                return new PlaceAction(targetIdx, sx, sy, sx, sy + dy, direction, flip);
                            default:
                                // The other directions project the drag onto a diagonal. For 4 and
                                // 16 the end is (sx+n, sy-n) with n = (dx - dy) / 2. For 8 and 32
                                // it is (sx+n, sy+n) with n = (dx + dy) / 2. For example, dx = 4
                                // and dy = -2 under direction 4 give n = 3 and an end of (sx+3,
                                // sy-3). Integer division truncates toward zero, so an odd sum
                                // drops half a step.
                                int shift = (direction == 4 || direction == 16) ? 1 : 0;
                                int flipped = (shift != 0 ? dx - dy : dx + dy) / 2;
                                int mx = sx + flipped;
                                int my = shift != 0 ? sy - flipped : sy + flipped;

                                int param;
                                // Pairs each diagonal with its partner, 4 with 16 and 8 with 32.
                                // The default only receives 32, since every other value is handled
                                // earlier.
                                switch (direction) {
                                    case 4:
                                        param = 16;
                                        break;
                                    case 8:
                                        param = 32;
                                        break;
                                    case 16:
                                        param = 4;
                                        break;
                                    default:
                                        param = 8;
                                }

                                // When AppUtils.findPath returns null for the start, the snapped
                                // end and the matched direction, the partner direction in param is
                                // used instead.
                                boolean isOctFace = AppUtils.findPath(pos, sx, sy, mx, my, direction) == null;

                                int bestOrientation = isOctFace ? param : direction;
                                return new PlaceAction(
                                        targetIdx,
                                        sx,
                                        sy,
                                        mx,
                                        my,
                                        bestOrientation,
                                        flip
                                );
                        }
                    }
                }
            }

            // Reached only when no direction's rotated pair matched the clicked pair; after
            // throwNoSuchElement the method returns null.
            PieceFunction.throwNoSuchElement("Array contains no element matching the predicate.");
            return null;
        } else {
            // The fallback gets the same unboxed flip value as the snapping path.
            return PlaceFallbacks.fallbackPlace(
                    targetIdx, immediatePreview, lastSimulated, (Boolean) flipState.getValue()
            );
        }
    }

    /**
     * Renders a settings section titled by formatWithArticle for the anchor and filled by
     * StatsComposable, which is built from the anchor's season, the locale tag, the map, the
     * anchor and both int arguments. When shouldExecute reports no relevant change in dirty, the
     * body is skipped and the earlier output stays.
     */
    public static final void IndustryChip(
            GameMap map,
            Anchor anchor,
            int imgSide,
            int imgW,
            ContentSlot3 spr,
            UiModifier context,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-68675292);
        // dirty merges the caller's $changed with this call's own instance and equality checks on
        // map, anchor and context.
        int dirty = ($composer.changedInstance(map) ? 4 : 2) | $changed | ($composer.changedInstance(anchor) ? 32 : 16);
        // imgSide and imgW are compared here only when the caller's $changed has none of the
        // masked bits set for them.
        if (($changed & 384) == 0) {
            dirty |= $composer.changed(imgSide) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            dirty |= $composer.changed(imgW) ? 2048 : 1024;
        }

        dirty |= $composer.changed(context) ? 131072 : 65536;

        if ($composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            String localeTag = IntRangeFactory.currentLocaleTag($composer);
            // The season is looked up with anchor.seasonCode as the key into the scenario's
            // seasons, and is used only by the content lambda.
            ListNode season = (ListNode) map.scenario.seasons.get(anchor.seasonCode);
            String label = formatWithArticle(map, anchor, localeTag);
            // The content lambda is wrapped by composableLambda under a fixed key, and dirty is
            // shifted so the context bits line up with SettingsSection's parameter slot.
            SettingsComponentsKt.SettingsSection(
                    label,
                    spr,
                    context,
                    false,
                    ComposableLambdas.composableLambda(
                            1948991493,
                            new StatsComposable(season, localeTag, map, anchor, imgSide, imgW),
                            $composer
                    ),
                    $composer,
                    24624 | dirty >> 9 & 896,
                    8
            );
        } else {
            $composer.skipToGroupEnd();
        }

        // When endRestartGroup yields a scope, it gets an IndustryChipRecompose holding the same
        // arguments and the original $changed, so this call can be re-run by itself.
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IndustryChipRecompose(map, anchor, imgSide, imgW, spr, context, $changed);
        }
    }

    /**
     * Shows the info panel for the cell at (stroke, board). Cells with an anchor go to
     * IndustryChip, and all others get a SettingsSection named by the first matching rule and
     * filled by TrainInfoContent.
     */
    public static final void PlaceLabel(
            GameMap map,
            int stroke,
            int board,
            Command onToggleCollapse,
            ContentSlot3 title,
            UiModifier onClick,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(13328941);
        int dirty = $changed | ($composer.changedInstance(map) ? 4 : 2) | ($composer.changed(stroke) ? 32 : 16)
                | ($composer.changed(board) ? 256 : 128) | ($composer.changedInstance(onToggleCollapse) ? 2048 : 1024)
                | ($composer.changed(onClick) ? 131072 : 65536);
        RecomposeScope scope;

        if ($composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            ColorPalette page = (ColorPalette) $composer.consume(AnyObject.LocalColors);
            // All cell facts are read from map once, up front, and passed into the content lambda.
            boolean isWater = map.isEmptySquare(stroke, board);
            int blockInfo = map.cellFlag(stroke, board);
            int idx = map.cellIndex(stroke, board);
            Anchor anchor = Geometry.anchorAt(map, idx);
            // In the anchor branch, stroke and board become IndustryChip's imgSide and imgW, and
            // dirty is shifted so each argument's bits sit at the callee's positions.
            if (anchor != null) {
                $composer.startReplaceableGroup(1945797280);
                IndustryChip(
                        map,
                        anchor,
                        stroke,
                        board,
                        title,
                        onClick,
                        $composer,
                        dirty & 14 | dirty << 3 & 896 | dirty << 3 & 7168 | 24576 | dirty & 458752
                );
                $composer.end(false);
                // This path returns early, so it closes the restart group and registers its own
                // PlaceLabelRecompose here. It passes a trailing byte of 0, while the normal end
                // passes 1.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new PlaceLabelRecompose(map, stroke, board, onToggleCollapse, title, onClick, $changed, (byte) 0);
                }
                return;
            }

            // An empty group is opened and closed on the non-anchor path, so both paths place a
            // group here, each with its own key.
            $composer.startReplaceableGroup(1945878965);
            $composer.end(false);
            List firstNames = MapCapacity.resolveNames((NamedSetHolder) ProtocolConstants.primaryNames.getValue(), $composer);
            String localeTag = IntRangeFactory.currentLocaleTag($composer);
            List secondNames = MapCapacity.resolveNames((NamedSetHolder) ProtocolConstants.secondaryNames.getValue(), $composer);
            ArrayList priorityWeights = map.scenario.cellInfos;
            // cellSpec is the scenario CellInfo matching this cell's corner-weight index, and
            // nameInfo is the city entry matching its corner time. Either may be null, and only
            // cellSpec affects the name.
            CellInfo cellSpec = (CellInfo) Lists.findMatching(ComposeHelpers.toIndex(map.cornerWeights[idx]), priorityWeights);
            byte hasScenario = map.cellLevels[idx];
            ArrayList cityTimes = map.cities;
            NameEntry nameInfo = (NameEntry) Lists.findMatching(map.cornerTimes[idx], cityTimes);
            String name;
            // Name rules in priority order: scenario cell translation, blocked cell, route,
            // nonzero cell level, nonzero cell flag, empty square, then a default string. Each
            // branch sits in its own replaceable group with its own key.
            if (cellSpec != null) {
                $composer.startReplaceableGroup(-75764745);
                $composer.end(false);
                // The translation lookup falls back from the current locale tag to "en", and then
                // to cellSpec.fallback.
                name = (String) cellSpec.translations.get(localeTag);
                if (name == null) {
                    name = (String) cellSpec.translations.get("en");
                    if (name == null) {
                        name = cellSpec.fallback;
                    }
                }
            } else if (map.blockedCells.contains(idx)) {
                $composer.startReplaceableGroup(-75763214);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.gamma17.getValue(), $composer);
                $composer.end(false);
            } else if (map.routeTypes.containsKey(idx)) {
                $composer.startReplaceableGroup(-75760783);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.log9.getValue(), $composer);
                $composer.end(false);
            } else if (hasScenario != 0) {
                $composer.startReplaceableGroup(-75758873);
                // Bit 16 of the cell level chooses pluralLabel over defaultLabel.
                ResourceEntry name1 = (hasScenario & 16) != 0
                        ? (ResourceEntry) LabelStrings.pluralLabel.getValue()
                        : (ResourceEntry) Presets.defaultLabel.getValue();
                name = ComposeUiUtils.resolveStringResource(name1, $composer);
                $composer.end(false);
            } else if (blockInfo != 0) {
                $composer.startReplaceableGroup(-75755438);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.log20.getValue(), $composer);
                $composer.end(false);
            } else if (isWater) {
                $composer.startReplaceableGroup(-75753678);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.curve1.getValue(), $composer);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(-75751951);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.gamma28.getValue(), $composer);
                $composer.end(false);
            }

            SettingsComponentsKt.SettingsSection(
                    name,
                    title,
                    onClick,
                    false,
                    ComposableLambdas.composableLambda(
                            2030995726,
                            new TrainInfoContent(
                                    stroke,
                                    board,
                                    cellSpec,
                                    map,
                                    idx,
                                    isWater,
                                    hasScenario,
                                    firstNames,
                                    page,
                                    blockInfo,
                                    nameInfo,
                                    secondNames,
                                    onToggleCollapse
                            ),
                            $composer
                    ),
                    $composer,
                    24624 | dirty >> 9 & 896,
                    8
            );
        } else {
            $composer.skipToGroupEnd();
        }

        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Normal end of the call, registered with a trailing byte of 1 to tell it apart from the
        // anchor path's registration.
        scope.block = new PlaceLabelRecompose(map, stroke, board, onToggleCollapse, title, onClick, $changed, (byte) 1);
    }

    /**
     * Loads the board for state and renders it. Three remembered values are recreated whenever
     * state changes: a StateHolder for the map that starts at null, a Label that starts at 0, and
     * a LabelSync that ties both to state. launchEffect, keyed on state, runs the sync. An error
     * icon shows until a map is in the holder, and after that composeBoard draws the board.
     */
    public static final void SelectionPanel(
            GameLoop state,
            RouteCache open,
            ListViewModel zoom,
            ScreenPanel processToExit,
            ContentSlot3 scale,
            ContentSlot3 greenSize,
            ContentSlot3 relayout,
            Command fadeAnim,
            StateHolder checked,
            ContentSlot3 showLabel,
            boolean handle,
            ContentSlot3 scale2,
            boolean breakDownMemory,
            ContentSlot3 snapshots,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(653566899);
        int dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changedInstance(open) ? 32 : 16)
                | ($composer.changedInstance(zoom) ? 256 : 128) | ($composer.changed(processToExit) ? 2048 : 1024)
                | ($composer.changedInstance(showLabel) ? 536870912 : 268435456);
        // dirty1 collects the change bits for handle and breakDownMemory, together with fixed bits
        // for the remaining arguments, and shouldExecute checks both masks.
        int dirty1 = 0xc30 | (!$composer.changed(handle) ? 2 : 4) | ($composer.changed(breakDownMemory) ? 256 : 128);
        if ($composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170)) {
            boolean stateChanged = $composer.changed(state);
            // These remember blocks read consecutive slots, so their order must stay fixed. Each
            // one recreates its value when state changed or the slot still holds EMPTY.
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (stateChanged || remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(remembered);
            }
            ReadableState mapState = (StateHolder) remembered;

            boolean stateChanged2 = $composer.changed(state);
            Object rememberedLabel = $composer.rememberedValue();
            if (stateChanged2 || rememberedLabel == empty) {
                rememberedLabel = new Label(0L);
                $composer.updateRememberedValue(rememberedLabel);
            }
            Label label = (Label) rememberedLabel;

            // LabelSync is rebuilt whenever label, state or mapState changes, so it always refers
            // to the current holder and label.
            boolean valid = $composer.changed(label) | $composer.changedInstance(state) | $composer.changed(mapState);
            Object rememberedSync = $composer.rememberedValue();
            if (valid || rememberedSync == empty) {
                rememberedSync = new LabelSync(label, state, mapState, null, (byte) 3);
                $composer.updateRememberedValue(rememberedSync);
            }
            ComposeFunction labelSync = (ComposeFunction) rememberedSync;
            int stateFlags = dirty & 0xe;
            // Keyed on state, so a new state restarts the effect with the new holder and sync.
            ComposeHelpers.launchEffect(labelSync, $composer, state);

            GameMap map = (GameMap) mapState.getValue();
            // A null map shows the error icon and returns early, registering its own
            // SelectionPanelRecompose with a trailing byte of 0.
            if (map == null) {
                $composer.startReplaceableGroup(1325515024);
                CanvasUtilsKt.show(
                        CollectionUtils.withIcon(
                                IconSet.error,
                                ((ColorPalette) $composer.consume(AnyObject.LocalColors)).page,
                                Geometry.errorIcon
                        ),
                        $composer,
                        0
                );
                $composer.end(false);
                RecomposeScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new SelectionPanelRecompose(
                            state, open, zoom, processToExit, scale, greenSize, relayout, fadeAnim,
                            checked, showLabel, handle, scale2, breakDownMemory, snapshots, $changed, (byte) 0
                    );
                }
                return;
            }

            $composer.startReplaceableGroup(1325606319);
            $composer.end(false);
            // A movable group keyed by the (state, map) pair ties the board's content to that
            // pair.
            $composer.startMovableGroup(1012593150, $composer.joinKey(state, map));
            int dirtyShifted = dirty << 6;
            int dirty1Shifted = dirty1 << 6;
            // Both masks are shifted and combined with constant bits to match composeBoard's
            // parameter order, which inserts map and label among the forwarded arguments.
            composeBoard(
                    state,
                    map,
                    open,
                    label,
                    zoom,
                    processToExit,
                    scale,
                    greenSize,
                    relayout,
                    fadeAnim,
                    checked,
                    showLabel,
                    handle,
                    scale2,
                    breakDownMemory,
                    snapshots,
                    $composer,
                    stateFlags | dirty << 3 & 0x380 | dirtyShifted & 0xe000 | dirtyShifted & 0x70000 | 0x36d80000,
                    dirty >> 24 & 0x7e | dirty1Shifted & 0x380 | 0xc00 | dirty1Shifted & 0xe000 | 0x30000
            );
            // Closes the movable group opened above.
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionPanelRecompose(
                    state,
                    open,
                    zoom,
                    processToExit,
                    scale,
                    greenSize,
                    relayout,
                    fadeAnim,
                    checked,
                    showLabel,
                    handle,
                    scale2,
                    breakDownMemory,
                    snapshots,
                    $changed,
                    (byte) 1
            );
        }
    }
}
