/*
 * Draws the game's panels through a Composer and holds the helpers those panels use for timing,
 * filtering and placement. The panels are a marker or selection panel, a menu, entry chips, a flag
 * panel, a header, a status panel, paragraphs, a save panel, an event editor and an item editor.
 * Each render method opens a restart group and builds a $dirty mask from its changed inputs. It
 * then either runs its body or skips to the group end, and finally stores a restart block holding
 * its arguments so the scope can run it again. Per-call state lives in remembered slots that are
 * filled only while they still hold Composer.EMPTY. tryPlaceItem, findNearestId, copyPoints and
 * filterVisibleEntries read the same GameMap fields: points, cellOwners, meta and data.entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only holds static functions and constants; being abstract, the class itself is never
 * instantiated.
 */
public abstract class ScreenComposables {
    /**
     * Filled once in the static initializer and shared by every caller; being final, the reference
     * cannot be reassigned, but the list itself is a plain ArrayList.
     */
    public static final ArrayList items;
    /**
     * Both millisecond values are computed once, at class load, by AppUtils.toMillis from fixed
     * constants.
     */
    public static final long launchTimeMillis;
    public static final long resumeTimeMillis;

    /**
     * Shows one of two panels, chosen by whether selection is null. With no selection it shows the
     * marker list under the flag title, and onPreviewMapPress is passed as the panel's second
     * argument. With a selection it shows the add panel, whose second argument is a remembered
     * CloseAction built over onExitPanel. onSave reaches only the selection content.
     */
    public static final void renderPanel(GameMap map, PlaceCandidate selection, la0 onExitPanel, la0 onSave, la0 onInteractPoint, aa0 onPreviewMapPress, Composer $composer, int $changed) {
        ArrayList entries = map.markers;
        // Each getClass call throws NullPointerException when its callback is null, so missing
        // callbacks fail here before any group is opened.
        onExitPanel.getClass();
        onSave.getClass();
        onInteractPoint.getClass();
        onPreviewMapPress.getClass();
        $composer.startRestartGroup(-1672650629);
        // Each tracked input takes its own bit slot: 4 (map) or 32 (selection) marks it changed,
        // and 2 or 16 marks it unchanged. The callbacks are never compared here, so their slots
        // come only from $changed.
        int $dirty = $changed | ($composer.changed(map) ? 4 : 2) | ($composer.changedInstance(selection) ? 32 : 16);
        // 74898 is the masked pattern where bit 0 is clear and every slot holds its "unchanged"
        // bit. For example, a changed map puts 4 instead of 2 in the lowest slot, the masked value
        // differs, and the body runs. Otherwise skipToGroupEnd reuses the previous output.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            MathUtil materials = (MathUtil) $composer.consume(AppLocals.colors);
            int currentHour = ((Number) $composer.consume(AppLocals.hour)).intValue();
            Integer initial = 0;
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The TickSource is built once per call site and then kept across recompositions; it
            // is not rebuilt when inputs change.
            if (rememberedValue == empty) {
                rememberedValue = new TickSource(2, null, (byte) 1);
                $composer.updateRememberedValue(rememberedValue);
            }
            // The integer that dt0.O reads from the remembered TickSource is passed to changed.
            // When it moves, the marker list below is rebuilt even if map.markers is the same list
            // object.
            boolean customLabels = $composer.changed(((Number) dt0.O((ComposeFunction) rememberedValue, $composer, initial).getValue()).intValue());
            Object rememberedValue2 = $composer.rememberedValue();
            if (customLabels || rememberedValue2 == empty) {
                // Copies each of map.markers by index into a fresh list sized to match, so ao.Y0
                // never receives the live map list itself.
                int size = entries.size();
                ArrayList markers = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    markers.add((Marker) ao.b1(i, entries));
                }
                rememberedValue2 = ao.Y0(markers);
                $composer.updateRememberedValue(rememberedValue2);
            }
            List namedMarkers = (List) rememberedValue2;
            // The value of map.meta.year is forwarded to both contents under the name
            // selectedMapId.
            int selectedMapId = map.meta.year;
            if (selection == null) {
                $composer.startReplaceGroup(276266237);
                String saveTownLabel = k70.f0((qt1) TownPanelContent.flagTitle.getValue(), $composer);
                as content = k4.F(-1725027906, new MarkerListContent(onExitPanel, selectedMapId, map, namedMarkers, materials, onInteractPoint, currentHour), $composer);
                AppUtils.showPanel(saveTownLabel, onPreviewMapPress, AppIcon.Flag, 0.0f, false, content, $composer, 197040, 24);
                // The null-selection branch returns early, so it must close its replace group and
                // the restart group here and register its own restart block (tag 0). Without this,
                // the group opened at the start would stay open, because the shared tail after the
                // if is skipped.
                $composer.end(false);
                RecomposeScope t = $composer.endRestartGroup();
                if (t != null) {
                    t.block = new PanelRestart(map, selection, onExitPanel, onSave, onInteractPoint, onPreviewMapPress, $changed, (byte) 0);
                }
                return;
            }
            // The non-null branch opens and at once closes a replace group under a different key
            // than the null branch, so the two branches never share a group key.
            $composer.startReplaceGroup(277075399);
            $composer.end(false);
            List resultTowns = dt0.X((lt1) ProtocolConstants.primaryOptions.getValue(), $composer);
            List resultRoads = dt0.X((lt1) ProtocolConstants.secondaryOptions.getValue(), $composer);
            String searchQuery = p80.h0($composer);
            Object rememberedValue3 = $composer.rememberedValue();
            // The placement-kind state starts at null and is created only once, so it keeps its
            // value across recompositions of this panel.
            if (rememberedValue3 == empty) {
                rememberedValue3 = k90.y(null);
                $composer.updateRememberedValue(rememberedValue3);
            }
            ly0 placeTownKindState = (ly0) rememberedValue3;
            String editTownLabel = k70.f0((qt1) PanelStrings.addTitle.getValue(), $composer);
            Object rememberedValue4 = $composer.rememberedValue();
            // The CloseAction is made only while the slot is empty, so it keeps wrapping the
            // onExitPanel that was passed on the first run.
            if (rememberedValue4 == empty) {
                rememberedValue4 = new CloseAction(onExitPanel, (byte) 5);
                $composer.updateRememberedValue(rememberedValue4);
            }
            aa0 onClose = (aa0) rememberedValue4;
            as content = k4.F(-1595348679, new SelectionContent(selection, resultTowns, map, onSave, searchQuery, resultRoads, selectedMapId, namedMarkers, onInteractPoint, currentHour, onExitPanel, placeTownKindState), $composer);
            AppUtils.showPanel(editTownLabel, onClose, AppIcon.Plus, 0.0f, false, content, $composer, 196992, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        // Shared tail for the selection and skip paths; the tag-1 restart block replays the same
        // arguments with the original $changed.
        RecomposeScope t2 = $composer.endRestartGroup();
        if (t2 != null) {
            t2.block = new PanelRestart(map, selection, onExitPanel, onSave, onInteractPoint, onPreviewMapPress, $changed, (byte) 1);
        }
    }

    /**
     * Builds a fixed seven-item menu and shows it under the menu title. onResetEntities is the
     * panel's second argument. The exit item works from a remembered flag that starts false: while
     * it is true and initial is false, the item shows the confirm label and is highlighted.
     */
    public static final void renderMenu(boolean initial, aa0 onAddGram, aa0 onOpenLibrary, aa0 onClearTownMap, aa0 onEndTurn, aa0 onToggleQuality, aa0 onOpenDuration, aa0 onExit, aa0 onResetEntities, Composer $composer, int $changed) {
        onAddGram.getClass();
        onOpenLibrary.getClass();
        onClearTownMap.getClass();
        onEndTurn.getClass();
        onToggleQuality.getClass();
        onOpenDuration.getClass();
        onExit.getClass();
        onResetEntities.getClass();
        $composer.startRestartGroup(286295045);
        // Only initial (4/2), onToggleQuality (131072/65536) and onExit (8388608/4194304) are
        // compared. Every other callback slot is taken from $changed as given.
        int $dirty = $changed | ($composer.changed(initial) ? 4 : 2) | ($composer.changed(onToggleQuality) ? 131072 : 65536) | ($composer.changed(onExit) ? 8388608 : 4194304);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 38347923) != 38347922)) {
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = k90.y(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedValue);
            }
            ly0 showEndTurnDialog = (ly0) rememberedValue;
            MenuItem mapItem = new MenuItem(k70.f0((qt1) MenuStrings.mapLabel.getValue(), $composer), AppIcon.Map, false, onAddGram);
            MenuItem libraryItem = new MenuItem(k70.f0((qt1) ComposeContent.newspaperTitle.getValue(), $composer), AppIcon.Newspaper, false, onOpenLibrary);
            MenuItem flagItem = new MenuItem(k70.f0((qt1) TownPanelContent.flagTitle.getValue(), $composer), AppIcon.Flag, false, onClearTownMap);
            // When initial is true the save item reads "saved" and is not highlighted; when it is
            // false it reads "save" and is highlighted.
            MenuItem saveItem = new MenuItem(k70.f0(initial ? (qt1) ComposeContent.savedLabel.getValue() : (qt1) ComposeContent.saveLabel.getValue(), $composer), AppIcon.Save, !initial, onEndTurn);
            MenuItem playItem = new MenuItem(k70.f0((qt1) ComposeContent.playLabel.getValue(), $composer), AppIcon.Play, false, onToggleQuality);
            MenuItem settingsItem = new MenuItem(k70.f0((qt1) ComposeContent.settingsLabel.getValue(), $composer), AppIcon.Gear, false, onOpenDuration);
            String exitLabel = k70.f0(((Boolean) showEndTurnDialog.getValue()).booleanValue() && !initial ? (qt1) SeasonInfo.exitConfirmLabel.getValue()
                    : (qt1) ComposeContent.exitLabel.getValue(), $composer);
            // The label and the highlight test the same condition, so they always switch together.
            boolean exitHighlighted = ((Boolean) showEndTurnDialog.getValue()).booleanValue() && !initial;
            // Checks whether initial's slot is exactly 4 or onExit's slot is exactly 8388608,
            // meaning either one changed. The exit action is then rebuilt so it captures the
            // current initial and onExit together with the shared flag.
            boolean changed = (($dirty & 14) == 4) | (($dirty & 29360128) == 8388608);
            Object rememberedValue2 = $composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new HandicapDialogContent(initial, onExit, showEndTurnDialog, (byte) 0);
                $composer.updateRememberedValue(rememberedValue2);
            }
            MenuItem exitItem = new MenuItem(exitLabel, AppIcon.Exit, exitHighlighted, (aa0) rememberedValue2);
            // The menu always shows these items in this order: map, library, flag, save, play,
            // settings, exit.
            List items = zf.O(new MenuItem[]{mapItem, libraryItem, flagItem, saveItem, playItem, settingsItem, exitItem});
            String resolveStringResource = k70.f0((qt1) TownPanelContent.menuTitle.getValue(), $composer);
            as content = k4.F(-288136313, new ItemListContent(items, (byte) 2), $composer);
            AppUtils.showPanel(resolveStringResource, onResetEntities, AppIcon.Menu, 0.0f, false, content, $composer, 197040, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t = $composer.endRestartGroup();
        if (t != null) {
            t.block = new MenuRestart(initial, onAddGram, onOpenLibrary, onClearTownMap, onEndTurn, onToggleQuality, onOpenDuration, onExit, onResetEntities, $changed);
        }
    }

    /**
     * Emits one layout node holding a chip for each visible entry. A chip is selected when the
     * entry key equals searchQuery, and its label comes from item.label with the string returned
     * by p80.h0. Tapping a chip runs a remembered SelectEntryAction built over onSelect and that
     * item.
     */
    public static final void renderEntryList(bg1 scope, GameMap map, String searchQuery, la0 onSelect, Composer $composer, int $changed) {
        // searchQuery must not be null; it is compared with every item key below.
        searchQuery.getClass();
        onSelect.getClass();
        $composer.startRestartGroup(-1178568598);
        int $dirty = $changed | ($composer.changedInstance(scope) ? 4 : 2) | ($composer.changed(map) ? 32 : 16) | ($composer.changedInstance(searchQuery) ? 256 : 128);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            String languageCode = p80.h0($composer);
            // When no entry falls in the current window, filterVisibleEntries returns all of
            // map.data.entries, so the row is never empty just because of the time window.
            List items = filterVisibleEntries(map);
            iv0 rowAlignment = p70.Z(zf.z0(scope.a(fv0.a, 1.0f), zf.n0($composer), false));
            ag1 rowArrangement = zf1.a(new de(6.0f, true, new pa((byte) 3)), o2.p, $composer, 6);
            int rowHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap currentComposition = $composer.currentCompositionLocalMap();
            iv0 k = ar0.G($composer, rowAlignment);
            // Opens a reusable node: a new node is created while inserting, otherwise the existing
            // one is reused. Its properties are then written through NodeUpdater before the
            // children are emitted.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(tn0.U);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(o2.F, $composer, rowArrangement);
            NodeUpdater.set(o2.E, $composer, currentComposition);
            NodeUpdater.set(o2.G, $composer, Integer.valueOf(rowHash));
            NodeUpdater.reconcile($composer, o2.H);
            NodeUpdater.set(o2.D, $composer, k);
            // The chips go in their own replace group. The end(false) after the loop closes this
            // group, and the end(true) closes the node opened above.
            $composer.startReplaceGroup(511285420);
            for (Object element : items) {
                NewspaperItem item = (NewspaperItem) element;
                String label = item.label(languageCode);
                boolean selected = item.key.equals(searchQuery);
                as chipIcon = k4.F(15072880, new EntryChipIcon(item, (byte) 1), $composer);
                // Each chip's action is rebuilt only when its item changes. A new onSelect alone
                // does not rebuild an action that was already remembered.
                boolean changed = $composer.changed(item);
                Object rememberedValue = $composer.rememberedValue();
                if (changed || rememberedValue == Composer.EMPTY) {
                    rememberedValue = new SelectEntryAction(onSelect, item, (byte) 10);
                    $composer.updateRememberedValue(rememberedValue);
                }
                yl0.o(label, selected, chipIcon, (aa0) rememberedValue, $composer, 384);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t = $composer.endRestartGroup();
        if (t != null) {
            t.block = new ScreenLambda(scope, map, searchQuery, onSelect, $changed);
        }
    }

    /**
     * Shows the flag panel for map.entryDetails, or nothing when it is null. The panel title is
     * the entry name, or the default-name resource when ut1.c1 returns true for that name.
     */
    public static final void renderFlagLabel(GameMap map, aa0 onSelectFlagLabel, Composer $composer, int $changed) {
        onSelectFlagLabel.getClass();
        $composer.startRestartGroup(-797057973);
        int $dirty = ($composer.changed(map) ? 4 : 2) | $changed | ($composer.changed(onSelectFlagLabel) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            MathUtil seasonState = (MathUtil) $composer.consume(AppLocals.colors);
            EntryDetails editingFlag = map.entryDetails;
            // With no entry details this returns early, so it must close the restart group itself
            // and register the tag-0 restart block first.
            if (editingFlag == null) {
                RecomposeScope t = $composer.endRestartGroup();
                if (t != null) {
                    t.block = new FlagRestart(map, onSelectFlagLabel, $changed, (byte) 0);
                }
                return;
            }
            List resultFlags = dt0.X((lt1) ProtocolConstants.flagOptions.getValue(), $composer);
            $composer.startReplaceGroup(-1468526982);
            String name = editingFlag.name;
            String flagTitle = ut1.c1(name) ? k70.f0((qt1) ShapeTokens.defaultName.getValue(), $composer) : name;
            $composer.end(false);
            as content = k4.F(1392828809, new FlagContent(map, seasonState, editingFlag, resultFlags, onSelectFlagLabel, (byte) 3), $composer);
            // ($dirty & 112) passes on the change bits recorded for onSelectFlagLabel, which is
            // also the panel's second argument, merged with the fixed flags.
            AppUtils.showPanel(flagTitle, onSelectFlagLabel, AppIcon.Flag, 0.0f, false, content, $composer, ($dirty & 112) | 196992, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t2 = $composer.endRestartGroup();
        if (t2 != null) {
            t2.block = new FlagRestart(map, onSelectFlagLabel, $changed, (byte) 1);
        }
    }

    /**
     * Draws a full-width header from title and subtitle, with onExit passed next to the title.
     * Container colors come from the edit color and content colors from the card color of
     * AppLocals.colors. Only title and subtitle are compared, and onExit is not null-checked.
     */
    public static final void renderHeader(String title, String subtitle, la0 onExit, Composer $composer, int $changed) {
        $composer.startRestartGroup(175754478);
        int $dirty = $changed | ($composer.changedInstance(title) ? 4 : 2) | ($composer.changedInstance(subtitle) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            MathUtil seasonState = (MathUtil) $composer.consume(AppLocals.colors);
            long containerColor = seasonState.edit;
            long contentColor = seasonState.card;
            ix1 ix = o2.i(containerColor, containerColor, contentColor, contentColor, seasonState.accent, contentColor, seasonState.flag, $composer);
            p80.k(title, onExit, so1.c(fv0.a, 1.0f), false, null, k4.F(134437140, new TextLambda(subtitle, (byte) 3), $composer), null, null, null,
                    null, false, 10, 4, null, ix, $composer, ($dirty & 14) | 1573296, 905969664, 3407800);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t = $composer.endRestartGroup();
        if (t != null) {
            // This restart block is built with tag 12 and the arguments in the order (tag,
            // $changed, title, subtitle, onExit).
            t.block = new HeaderRestart((byte) 12, $changed, title, subtitle, onExit);
        }
    }

    /**
     * Shows a status panel for map.entryDetails. Its title and icon depend on whether the entry
     * state equals 1: completed state gives the completed title with the tick icon, and any other
     * state gives the pending title with the flag icon. onToggle is the panel's second argument.
     */
    public static final void renderTickOption(GameMap map, aa0 onToggle, aa0 onEdit, Composer $composer, int $changed) {
        onToggle.getClass();
        onEdit.getClass();
        $composer.startRestartGroup(-756576615);
        // map (4/2) and onEdit (256/128) are compared. onToggle's slot, 16 or 32, comes only from
        // $changed.
        int $dirty = $changed | ($composer.changed(map) ? 4 : 2) | ($composer.changed(onEdit) ? 256 : 128);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            MathUtil seasonColors = (MathUtil) $composer.consume(AppLocals.colors);
            EntryDetails flat = map.entryDetails;
            // With no entry details nothing is drawn; the restart group is closed here with the
            // tag-0 block before returning.
            if (flat == null) {
                RecomposeScope t = $composer.endRestartGroup();
                if (t != null) {
                    t.block = new StatusRestart(map, onToggle, onEdit, $changed, (byte) 0);
                }
                return;
            }
            boolean completed = flat.state == 1;
            String onLabel = k70.f0(completed ? (qt1) ComposeContent.completedTitle.getValue() : (qt1) ComposeContent.pendingTitle.getValue(), $composer);
            as content = k4.F(365602519, new StatusContent(flat, seasonColors, completed, onToggle, onEdit), $composer);
            AppUtils.showPanel(onLabel, onToggle, completed ? AppIcon.Tick : AppIcon.Flag, 0.0f, false, content, $composer, 196656, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t2 = $composer.endRestartGroup();
        if (t2 != null) {
            t2.block = new StatusRestart(map, onToggle, onEdit, $changed, (byte) 1);
        }
    }

    /**
     * Splits text into paragraphs and draws each one in the edit color from AppLocals.colors. For
     * example, "A\n\nB\n  \nC" matches twice and gives "A", "B" and "C". Text with no blank line
     * gives a single piece holding the whole text.
     */
    public static final void renderParagraphs(String text, Composer $composer, int $changed) {
        $composer.startRestartGroup(310925801);
        int $dirty = $changed | ($composer.changedInstance(text) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            MathUtil sampleColors = (MathUtil) $composer.consume(AppLocals.colors);
            // Paragraphs are separated by blank lines
            Pattern pattern = Pattern.compile("\n\\s*\n");
            ut1.h1(0);
            Matcher matcher = pattern.matcher(text);
            Iterable parts;
            // Without a match the loop below cannot run, so the whole text becomes the only piece.
            if (!matcher.find()) {
                parts = zf.N(text.toString());
            } else {
                ArrayList pieces = new ArrayList<>(10);
                int start = 0;
                // Each match ends one piece and starts the next at matcher.end(); the text after
                // the last match is added after the loop.
                do {
                    pieces.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(text.subSequence(start, text.length()).toString());
                parts = pieces;
            }
            ArrayList trimmed = new ArrayList<>(bo.O0(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(ut1.p1(part).toString());
            }
            ArrayList paragraphs = new ArrayList<>();
            // Pieces that are empty after ut1.p1 are dropped, so leading, trailing or repeated
            // separators add no empty text.
            for (Object part : trimmed) {
                if (((String) part).length() > 0) {
                    paragraphs.add(part);
                }
            }
            for (Object paragraph : paragraphs) {
                TextCalls.b((String) paragraph, null, sampleColors.edit, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, om0.k, $composer, 0, 12582912, 131066);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t = $composer.endRestartGroup();
        if (t != null) {
            t.block = new TextLambda(text, $changed);
        }
    }

    /**
     * Shows the save panel. Its remembered name is shown as a filtered title, and onReload is the
     * panel's second argument. The name state starts from the cleaned entry name, or from the
     * cleaned default name when the cleaned entry name is empty or there is no entry. Being
     * created only once, it keeps its text even if the map changes later.
     */
    public static final void renderSaveButton(GameMap map, la0 onSave, aa0 onReload, Composer $composer, int $changed) {
        onSave.getClass();
        onReload.getClass();
        $composer.startRestartGroup(-320568863);
        int $dirty = $changed | ($composer.changed(map) ? 4 : 2) | ($composer.changed(onSave) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            MathUtil sampleColors = (MathUtil) $composer.consume(AppLocals.colors);
            String defaultName = k70.f0((qt1) ShapeTokens.defaultName.getValue(), $composer);
            Object rememberedValue = $composer.rememberedValue();
            if (rememberedValue == Composer.EMPTY) {
                EntryDetails entry = map.entryDetails;
                // A null entry or a null name is cleaned as "", which falls through to the default
                // name.
                String townName = entry != null ? entry.name : null;
                String cleanedName = NameUtils.clean(townName == null ? "" : townName);
                rememberedValue = k90.y(cleanedName.length() == 0 ? NameUtils.clean(defaultName) : cleanedName);
                $composer.updateRememberedValue(rememberedValue);
            }
            ly0 saveNameState = (ly0) rememberedValue;
            String saveName = (String) saveNameState.getValue();
            // Keep letters, digits, spaces, dashes and underscores
            StringBuilder sb = new StringBuilder();
            // For example, "Port Royal!" becomes "Port Royal" and "a/b_c" becomes "ab_c". The
            // result then goes through ut1.p1 and ut1.o1 with 60.
            for (int i = 0; i < saveName.length(); i++) {
                char ch = saveName.charAt(i);
                if (Character.isLetterOrDigit(ch) || ch == ' ' || ch == '-' || ch == '_') {
                    sb.append(ch);
                }
            }
            String saveTitle = ut1.o1(ut1.p1(sb.toString()).toString(), 60);
            String saveHint = k70.f0((qt1) ComposeContent.saveLabel.getValue(), $composer);
            as content = k4.F(1576853603, new ScreenLambda(saveTitle, sampleColors, onSave, saveNameState, (byte) 5), $composer);
            AppUtils.showPanel(saveHint, onReload, AppIcon.Save, 0.0f, false, content, $composer, 197040, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t2 = $composer.endRestartGroup();
        if (t2 != null) {
            // Shares the EditorRestart class with renderEditor; this call site uses tag 1 and
            // renderEditor uses tag 0.
            t2.block = new EditorRestart(map, onSave, onReload, $changed, (byte) 1);
        }
    }

    /**
     * Shows the event editor for map.entryDetails. When there is none, it uses a fresh
     * EntryDetails(0L, 63). The name, prefix, population text and status text are remembered
     * states seeded once from that entry. The start-hour state comes from entry.startHour and the
     * duration state from map.meta.year. A remembered commit action, rebuilt when currentHour or
     * the entry changes, is the panel's second argument.
     */
    public static final void renderEditor(GameMap map, la0 onEventAdd, aa0 onExit, Composer $composer, int $changed) {
        onEventAdd.getClass();
        onExit.getClass();
        $composer.startRestartGroup(139697630);
        int $dirty = $changed | ($composer.changed(map) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            int currentHour = ((Number) $composer.consume(AppLocals.hour)).intValue();
            EntryDetails editedEntry = map.entryDetails;
            EntryDetails entry = editedEntry == null ? new EntryDetails(0L, 63) : editedEntry;
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = k90.y(entry.name);
                $composer.updateRememberedValue(rememberedValue);
            }
            ly0 nameState = (ly0) rememberedValue;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = k90.y(entry.prefix);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ly0 prefixState = (ly0) rememberedValue2;
            Object rememberedValue3 = $composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // Population and status are held as text so the fields can be edited freely;
                // commitEdit parses them back into numbers.
                rememberedValue3 = k90.y(String.valueOf(entry.population));
                $composer.updateRememberedValue(rememberedValue3);
            }
            ly0 populationState = (ly0) rememberedValue3;
            Object rememberedValue4 = $composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = k90.y(String.valueOf(entry.status));
                $composer.updateRememberedValue(rememberedValue4);
            }
            ly0 statusState = (ly0) rememberedValue4;
            Object rememberedValue5 = $composer.rememberedValue();
            // z2.f runs only when this slot reads Composer.EMPTY; otherwise the stored value is
            // cast to g51 and used.
            g51 startHourState = (g51) (rememberedValue5 == empty ? z2.f(entry.startHour, $composer) : rememberedValue5);
            Object rememberedValue6 = $composer.rememberedValue();
            g51 durationState = (g51) (rememberedValue6 == empty ? z2.f(map.meta.year, $composer) : rememberedValue6);
            String saveTitle = k70.f0((qt1) ComposeContent.newspaperTitle.getValue(), $composer);
            // Both comparisons are made before the check so that each one records its value,
            // because the | operator never short-circuits.
            boolean changed = $composer.changed(currentHour) | $composer.changed(entry);
            Object commitValue = $composer.rememberedValue();
            if (changed || commitValue == empty) {
                CommitAction commitAction = new CommitAction(onEventAdd, currentHour, entry, onExit, nameState, prefixState, populationState, statusState, startHourState, durationState, (byte) 0);
                $composer.updateRememberedValue(commitAction);
                commitValue = commitAction;
            }
            aa0 onCommit = (aa0) commitValue;
            as content = k4.F(567512416, new EditorContent(onEventAdd, currentHour, entry, onExit, nameState, prefixState, populationState, statusState, startHourState, durationState), $composer);
            AppUtils.showPanel(saveTitle, onCommit, AppIcon.Newspaper, 0.0f, false, content, $composer, 196992, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t2 = $composer.endRestartGroup();
        if (t2 != null) {
            t2.block = new EditorRestart(map, onEventAdd, onExit, $changed, (byte) 0);
        }
    }

    /**
     * Sends one EntryEdit built from the editor states through onEventAdd.i, then calls
     * onExit.a(). The exit comes after the edit is sent. Population falls back to entry.population
     * when bu1.V0 returns null for its text, and status falls back to 0. Start hour and duration
     * are read from their states with g().
     */
    public static final void commitEdit(la0 onEventAdd, int currentHour, EntryDetails entry, aa0 onExit, ly0 nameState, ly0 prefixState, ly0 populationState, ly0 statusState, g51 startHourState, g51 durationState) {
        Long population;
        Long status;
        onEventAdd.i(new EntryEdit(currentHour, (String) nameState.getValue(), (String) prefixState.getValue(),
                (population = bu1.V0((String) populationState.getValue())) != null ? population.longValue() : entry.population,
                (status = bu1.V0((String) statusState.getValue())) != null ? status.longValue() : 0L, startHourState.g(), durationState.g(), entry.tag));
        onExit.a();
    }

    public static final void renderItemEditor(List items, String title, aa0 onEdit, aa0 onBack, aa0 onEventSelect, la0 onItemChange, la0 onPickupPresetChange, la0 onShopPresetChange, aa0 onRefresh, Composer $composer, int $changed) {
        items.getClass();
        onBack.getClass();
        onEventSelect.getClass();
        onItemChange.getClass();
        onPickupPresetChange.getClass();
        onShopPresetChange.getClass();
        onRefresh.getClass();
        $composer.startRestartGroup(1862550972);
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changedInstance(title) ? 32 : 16) | ($composer.changed(onEdit) ? 256 : 128) | ($composer.changed(onItemChange) ? 131072 : 65536)
                | ($composer.changed(onPickupPresetChange) ? 1048576 : 524288);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 38347923) != 38347922)) {
            MathUtil sampleColors = (MathUtil) $composer.consume(AppLocals.colors);
            Object rememberedValue = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = k90.y(null);
                $composer.updateRememberedValue(rememberedValue);
            }
            ly0 status = (ly0) rememberedValue;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = k90.y(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ly0 sendFeedback = (ly0) rememberedValue2;
            ItemEntry selectedItem = (ItemEntry) status.getValue();
            AppIcon icon = AppIcon.Flag;
            if (selectedItem != null) {
                $composer.startReplaceGroup(574065598);
                String itemTitle = selectedItem.title;
                Object rememberedValue3 = $composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new DismissAction(status, sendFeedback, (byte) 16);
                    $composer.updateRememberedValue(rememberedValue3);
                }
                as content = k4.F(1358837247, new ItemDetailContent(title, sampleColors, selectedItem, onItemChange, onPickupPresetChange, onShopPresetChange, sendFeedback, status), $composer);
                AppUtils.showPanel(itemTitle, (aa0) rememberedValue3, icon, 0.0f, false, content, $composer, 197040, 24);
                $composer.end(false);
                RecomposeScope t = $composer.endRestartGroup();
                if (t != null) {
                    t.block = new ItemListRestart(items, title, onEdit, onBack, onEventSelect, onItemChange, onPickupPresetChange, onShopPresetChange, onRefresh, $changed, (byte) 0);
                }
                return;
            }
            $composer.startReplaceGroup(575057350);
            $composer.end(false);
            AppUtils.showPanel(k70.f0((qt1) ComposeContent.itemsTitle.getValue(), $composer), onRefresh, icon, 0.0f, false,
                    k4.F(-681511814, new ItemPickerContent(title, sampleColors, onEdit, onBack, onEventSelect, items, status), $composer), $composer, 197040, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope t2 = $composer.endRestartGroup();
        if (t2 != null) {
            t2.block = new ItemListRestart(items, title, onEdit, onBack, onEventSelect, onItemChange, onPickupPresetChange, onShopPresetChange, onRefresh, $changed, (byte) 1);
        }
    }

    /**
     * Returns a delay in milliseconds chosen by sel.mode. Mode 0 uses the point at sel.pointIndex:
     * (value*2/100 + 1)*100 with integer division. For example, a value of 250 gives 500/100 = 5,
     * then 6, then 600. A value of 0 gives 100, and a missing point gives 2000. Mode 1 gives 2000,
     * mode 2 gives 1000, mode 3 gives 1000000, and any other mode gives 200000.
     */
    public static final long computeDelayMillis(GameMap map, PlaceCandidate sel) {
        int mode = sel.mode.g();
        if (mode == 0) {
            NameEntry type = (NameEntry) ao.b1(sel.pointIndex.g(), map.points);
            if (type != null) {
                // 2L makes the product long, so a large int value cannot overflow before the
                // division. The result is always a multiple of 100.
                return (type.value * 2L / 100L + 1L) * 100L;
            }
            return 2000L;
        } else if (mode == 1) {
            return 2000L;
        } else {
            if (mode == 2) {
                return 1000L;
            }
            if (mode == 3) {
                return 1000000L;
            }
            return 200000L;
        }
    }

    /**
     * Keeps only characters for which Character.isDigit is true, which includes non-ASCII digits,
     * then passes the result to ut1.o1 with maxLength. For example, "12a-3" becomes "123" before
     * that call.
     */
    public static final String keepDigits(String text, int maxLength) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        return ut1.o1(sb.toString(), maxLength);
    }

    /**
     * Maps the ordinals 25 to 29 of kind to a spec and returns null for every other ordinal, so
     * callers must handle null. Cases 25, 26 and 27 build a LayoutSpec with 0, 1 or 2 in its sixth
     * argument, and only case 27 passes fallbackLength (the others pass 0). Cases 28 and 29 build
     * a LinearSpec with true or false.
     */
    public static final PointListener createLayoutSpec(LayoutKind kind, int width, int unit, int gap, int allotment, int thickness, int fallbackLength) {
        kind.getClass();
        switch (kind.ordinal()) {
            case 25:
                return new LayoutSpec(width, unit, gap, allotment, thickness, 0, 0);
            case 26:
                return new LayoutSpec(width, unit, gap, allotment, thickness, 1, 0);
            case 27:
                return new LayoutSpec(width, unit, gap, allotment, thickness, 2, fallbackLength);
            case 28:
                return new LinearSpec(width, unit, gap, allotment, thickness, true);
            case 29:
                return new LinearSpec(width, unit, gap, allotment, thickness, false);
            default:
                return null;
        }
    }

    /**
     * Indices 0 to 4 map to fixed icons; every other value, including negatives, gives the flag
     * icon.
     */
    public static final AppIcon iconForIndex(int index) {
        switch (index) {
            case 0:
                return AppIcon.Home;
            case 1:
                return AppIcon.Package;
            case 2:
                return AppIcon.Station;
            case 3:
                return AppIcon.Briefcase;
            case 4:
                return AppIcon.Graph;
            default:
                return AppIcon.Flag;
        }
    }

    /**
     * Updates sel in place and returns whether a target was found. In Place mode it first tries
     * the anchor that ar0.B gives for pointIndex. If that anchor is not hidden and its entry
     * supports some variant, the anchor id is stored, pointIndex is cleared to -1, and the current
     * variant is kept if the entry supports it, otherwise the first supported one is used. In
     * every other case it falls back to findNearestId.
     */
    public static final boolean tryPlaceItem(GameMap map, PlaceCandidate sel, PlaceKind mode, int pointIndex) {
        sel.getClass();
        g51 selectedId = sel.variant;
        g51 selectedTypeId = sel.pointIndex;
        g51 anchorState = sel.anchorId;
        if (mode == PlaceKind.Place) {
            Anchor interactPoint = ar0.B(map, pointIndex);
            if (interactPoint != null) {
                Object found = null;
                // A hidden anchor counts the same as no anchor, so placement falls through to the
                // nearest-point search.
                if (interactPoint.hidden) {
                    interactPoint = null;
                }
                if (interactPoint != null) {
                    NewspaperItem cell = (NewspaperItem) map.data.entries.get(interactPoint.index);
                    Iterator iterator = p80.n1(0, 20).iterator();
                    // first variant in 0 until 20 that the entry supports
                    while (true) {
                        mi0 range = (mi0) iterator;
                        // The loop ends when range.h is false; found stays null if no variant is
                        // supported.
                        if (!range.h) {
                            break;
                        }
                        Object next = range.next();
                        if (cell.supportsVariant(((Number) next).intValue())) {
                            found = next;
                            break;
                        }
                    }
                    Integer variant = (Integer) found;
                    if (variant != null) {
                        anchorState.h(interactPoint.id);
                        selectedTypeId.h(-1);
                        if (!cell.supportsVariant(selectedId.g())) {
                            selectedId.h(variant);
                        }
                        return true;
                    }
                }
            }
        }
        // A negative id means no point owns the cell and none is close enough, so nothing is
        // changed and the result is false.
        int foundId = findNearestId(map, pointIndex);
        if (foundId < 0) {
            return false;
        }
        // Case 1 of the switch map stores the id in targetIndex. Every other mode stores it in
        // pointIndex and clears the anchor to -1.
        switch (PlaceKindSwitch.$SwitchMap$unnamed$PlaceKind[mode.ordinal()]) {
            case 1:
                sel.targetIndex.h(foundId);
                return true;
            default:
                selectedTypeId.h(foundId);
                anchorState.h(-1);
                return true;
        }
    }

    /**
     * Keeps entries whose window holds the value that zf.M0 returns for map.meta.year and
     * map.turn(). The window is half-open: an entry with startYear 1850 and endYear 1900 is kept
     * for 1850 to 1899. When nothing is kept, the method returns the map's own data.entries list
     * rather than a copy.
     */
    public static final List filterVisibleEntries(GameMap map) {
        int currentHour = zf.M0(map.meta.year, map.turn());
        MapData data = map.data;
        ArrayList allEntries = data.entries;
        ArrayList visible = new ArrayList<>();
        for (Object element : allEntries) {
            NewspaperItem entry = (NewspaperItem) element;
            if (currentHour >= entry.startYear && currentHour < entry.endYear) {
                visible.add(element);
            }
        }
        if (visible.isEmpty()) {
            return data.entries;
        }
        return visible;
    }

    /**
     * Returns the owner stored in cellOwners when it is a valid index into points. Otherwise it
     * returns the id of the closest point within Chebyshev distance 6 of the cell, or -1 when
     * there is none. pointIndex must be inside cellOwners, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static final int findNearestId(GameMap map, int pointIndex) {
        short s = map.cellOwners[pointIndex];
        // Negative owners, and owners at or beyond points.size(), are treated as unowned and go on
        // to the search.
        Integer existingId = s >= 0 && s < map.points.size() ? Integer.valueOf(s) : null;
        if (existingId != null) {
            return existingId.intValue();
        }
        int width = map.meta.width;
        // Row-major decoding: with width 100, pointIndex 523 gives x = 23 and y = 5.
        int x = pointIndex % width;
        int y = pointIndex / width;
        ArrayList candidates = copyPoints(map);
        ArrayList nearby = new ArrayList<>();
        for (Object element : candidates) {
            NameEntry entry = (NameEntry) element;
            // The test uses the larger of the horizontal and vertical gaps, so it keeps points
            // inside a 13 by 13 square centred on the cell.
            if (Math.max(Math.abs(entry.x - x), Math.abs(entry.y - y)) <= 6) {
                nearby.add(element);
            }
        }
        // closest by Chebyshev distance, the first one wins on ties
        Object nearest = null;
        Iterator it = nearby.iterator();
        if (it.hasNext()) {
            nearest = it.next();
            if (it.hasNext()) {
                NameEntry first = (NameEntry) nearest;
                int minDistance = Math.max(Math.abs(first.x - x), Math.abs(first.y - y));
                do {
                    Object e = it.next();
                    NameEntry candidate = (NameEntry) e;
                    int distance = Math.max(Math.abs(candidate.x - x), Math.abs(candidate.y - y));
                    // Strict comparison, so a later candidate at the same distance never replaces
                    // the current one.
                    if (minDistance > distance) {
                        nearest = e;
                        minDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        NameEntry nameEntry = (NameEntry) nearest;
        if (nameEntry != null) {
            return nameEntry.id;
        }
        return -1;
    }

    /**
     * Copies map.points into a new list of the same size and order. Each element is cast to
     * NameEntry, so any other element type throws ClassCastException here.
     */
    public static final ArrayList copyPoints(GameMap map) {
        ArrayList points = map.points;
        int size = points.size();
        ArrayList copy = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            copy.add((NameEntry) points.get(i));
        }
        return copy;
    }

    static {
        // items is built once, from 1836 joined with values derived from ni0(1840, 2100, 1)
        // through p80.V0, ao.v1 and ao.j1.
        items = ao.j1(zf.N(1836), ao.v1(p80.V0(new ni0(1840, 2100, 1), 10)));
        // Both times are converted only once, at class load, and stay fixed for as long as the
        // class is loaded.
        launchTimeMillis = AppUtils.toMillis(1717089128);
        resumeTimeMillis = AppUtils.toMillis(1725979214);
    }
}
