/*
 * Static helpers behind a board screen whose state lives in StateHolder objects that callers pass
 * in, so every method reads and writes the holders it is given. startPlayback first tears down any
 * running GameLoop through stopPlayback, then starts a fresh loop thread and publishes it along
 * with the screen and phase values. autosaveSession ends play and returns to Title, either
 * stopping the loop outright or queuing an autosave on it. The remaining methods turn GameState
 * data into board positions, label strings and company lookups for drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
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

}
