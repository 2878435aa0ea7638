/*
 * Builds the game's dialog screens for a composer-driven UI: the in-game menu, the scenario title
 * and win-rule dialog, the objective dialog, the save dialog, the scenario editor and a save-slot
 * chooser. Each render method opens a restart group and builds a dirty mask from the argument
 * changes the composer reports. It then either draws or skips to the group end, and finally stores
 * on the returned scope a block that repeats the call with the same arguments. Editable and
 * confirm state lives in remembered slots read in a fixed order through nextSlot, so that order
 * has to stay the same from one composition to the next. A drawn screen hands its title, dismiss
 * callback, icon and content lambdas to TextLabelKt.renderActionDialog.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract holder of static screen functions and helpers, so it cannot be instantiated directly.
 */
public abstract class GameScreensKt {
    // Members nothing in the program calls yet wait in GameScreensKtRest for their classes.
    // 1836 followed by every tenth year from 1840 to 2100
    public static final ArrayList priorities = CollectionUtils.plus(ArrayUtils.singletonList(1836), CollectionUtils.toList(RangeUtils.step(new IntProgression(1840, 2100, 1), 10)));

    /**
     * Shows the menu as a dialog with seven entries: map, newspaper, missions, save, play,
     * settings and exit, in that list order. The save entry shows the saved or save text and is
     * flagged only while unsaved. The exit entry runs a remembered ExitAction that holds the saved
     * flag, onExit and the confirm state.
     */
    public static final void renderMenu(boolean saved, ContentSlot3 onMap, ContentSlot3 onNews, ContentSlot3 onMissions, ContentSlot3 onSave, ContentSlot3 onPlay, ContentSlot3 onSettings, ContentSlot3 onExit, ContentSlot3 onClose,
            Composer composer, int changed) {
        // Each getClass call throws NullPointerException on a null callback before any group is
        // started.
        onMap.getClass();
        onNews.getClass();
        onMissions.getClass();
        onSave.getClass();
        onPlay.getClass();
        onSettings.getClass();
        onExit.getClass();
        onClose.getClass();
        composer.startRestartGroup(286295045);
        // Only saved, onPlay and onExit add change bits here, on top of the caller's changed bits;
        // the other callbacks do not affect the skip decision.
        int dirty = changed | (composer.changed(saved) ? 4 : 2) | (composer.changedInstance(onPlay) ? 131072 : 65536) | (composer.changedInstance(onExit) ? 8388608 : 4194304);
        // composer.shouldExecute uses the dirty bits to decide whether to draw the body or skip to
        // the group end.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // An EMPTY slot means first composition, so the confirm flag starts false once and
            // keeps its value across recompositions.
            Object slot = composer.nextSlot();
            Object empty = Composer.EMPTY;
            if (slot == empty) {
                slot = Distances.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            Flow confirming = (Flow) slot;
            MenuEntry mapEntry = new MenuEntry(ComposerUtils.string((StringResource) BoardTitles.MapTitle.getValue(), composer), IconType.Map, false, onMap);
            MenuEntry newsEntry = new MenuEntry(ComposerUtils.string((StringResource) TextResources.newspaper.getValue(), composer), IconType.Newspaper, false, onNews);
            MenuEntry missionsEntry = new MenuEntry(ComposerUtils.string((StringResource) TitleLabels.missions.getValue(), composer), IconType.Flag, false, onMissions);
            MenuEntry saveEntry = new MenuEntry(ComposerUtils.string(saved ? (StringResource) TextResources.saved.getValue() : (StringResource) TextResources.save.getValue(), composer), IconType.Save, !saved, onSave);
            MenuEntry playEntry = new MenuEntry(ComposerUtils.string((StringResource) LabelResources.play.getValue(), composer), IconType.Play, false, onPlay);
            MenuEntry settingsEntry = new MenuEntry(ComposerUtils.string((StringResource) LabelResources.settings.getValue(), composer), IconType.Gear, false, onSettings);
            // Unsaved progress asks for a second tap before leaving
            String exitLabel = ComposerUtils.string(((Boolean) confirming.getValue()).booleanValue() && !saved ? (StringResource) CountLabels.confirmExit.getValue()
                    : (StringResource) LabelResources.exit.getValue(), composer);
            // Same condition as the label: with confirming true and saved false the exit entry
            // reads confirmExit and is flagged; once saved it returns to the plain exit text even
            // if confirming is still true.
            boolean exitHighlighted = (Boolean) confirming.getValue() && !saved;
            // Nonzero when the change bits set above for saved or onExit show a change, so the
            // remembered ExitAction is rebuilt instead of keeping old values.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
            Object exitSlot = composer.nextSlot();
            if (invalid != 0 || exitSlot == empty) {
                exitSlot = new ExitAction(saved, onExit, confirming, (byte) 0);
                composer.updateRememberedValue(exitSlot);
            }
            // Array position, not construction order, sets the menu order; exit is built later but
            // still sits last at index 6.
            MenuEntry[] entries = new MenuEntry[7];
            entries[0] = mapEntry;
            entries[1] = newsEntry;
            entries[2] = missionsEntry;
            entries[3] = saveEntry;
            ContentSlot3 exitAction = (ContentSlot3) exitSlot;
            MenuEntry exitEntry = new MenuEntry(exitLabel, IconType.Exit, exitHighlighted, exitAction);
            entries[4] = playEntry;
            entries[5] = settingsEntry;
            entries[6] = exitEntry;
            List items = ArrayUtils.listOfAll(entries);
            String title = ComposerUtils.string((StringResource) TitleLabels.menu.getValue(), composer);
            // The entry list is captured in the remembered content lambda that draws the menu
            // body.
            ComposeFunction content = ComposableLambdas.rememberComposableLambda(-1462730806, new ContentLambda(items, (byte) 2), composer);
            TextLabelKt.renderActionDialog(title, onClose, IconType.Menu, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can trigger a recompose, so no restart block is stored.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentB(saved, onMap, onNews, onMissions, onSave, onPlay, onSettings, onExit, onClose, changed);
        }
    }

    /**
     * Shows the scenario's title, or the default name when the title is blank, with a close action
     * and content built from the map, theme colors, scenario info and win-rule texts.
     */
    public static final void renderStatusBadge(WorldMap map, ContentSlot3 onClose, Composer composer, int changed) {
        onClose.getClass();
        composer.startRestartGroup(-797057973);
        // onClose contributes change bits here, and its part of the mask is passed on to the
        // dialog call below.
        int dirty = (composer.changedInstance(map) ? 4 : 2) | changed | (composer.changedInstance(onClose) ? 32 : 16);
        RecomposeScope scope;
        ScreenUpdateB update;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            ScenarioInfo info = map.scenarioInfo;
            // Without scenario info nothing is drawn, but the restart group is still ended and a
            // restart block is stored, so the call repeats on recompose.
            if (info == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new ScreenUpdateB(map, onClose, changed, (byte) 0);
                    scope.block = update;
                    return;
                }
                return;
            }
            // win_rules: the texts of the scenario's win modes.
            List lines = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeAC.getValue(), composer);
            // Wraps the blank-title choice in its own group; the title string is read only when
            // drawing.
            composer.startGroup(-1468526694);
            String name = info.title;
            String title = CharUtils.isBlank(name) ? ComposerUtils.string((StringResource) ContentSlot3Holder.defaultName.getValue(), composer) : name;
            composer.end(false);
            ComposeFunction actions = ComposableLambdas.rememberComposableLambda(-226146105, new ComposeBlockFunction(onClose, (byte) 5), composer);
            ComposeFunction content = ComposableLambdas.rememberComposableLambda(-1035633562, new ComposeLambdaImpl2(map, colors, info, lines, (byte) 5), composer);
            TextLabelKt.renderActionDialog(title, onClose, IconType.Flag, 0.0F, false, null, null, actions, content, composer, dirty & 0x70 | 0x6c00180, 120);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new ScreenUpdateB(map, onClose, changed, (byte) 1);
        scope.block = update;
    }

    /**
     * Shows the objective dialog, titled completed with a tick icon once the goals are met, or
     * objective with a flag icon otherwise. Its actions use onContinue and onClose, and its
     * content gets the info, colors and the done flag.
     */
    public static final void renderStatusRow(WorldMap map, ContentSlot3 onClose, ContentSlot3 onContinue, Composer composer, int changed) {
        onClose.getClass();
        onContinue.getClass();
        composer.startRestartGroup(-756576615);
        int dirty = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changedInstance(onContinue) ? 256 : 128);
        // Stays false on every path where the goal check is not passed.
        boolean done = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            ScenarioInfo info = map.scenarioInfo;
            // No scenario info: nothing is drawn; the group ends and the restart block is stored
            // with a different variant byte from the normal path.
            if (info == null) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ComposeLambdaFactory(map, onClose, onContinue, changed, (byte) 1);
                    return;
                }
                return;
            }
            // Completed once the local company has met the goals as the scenario's win rule asks
            // (every goal, or any one; as the goal watch has it); otherwise the objective shows.
            if (PlaceLoadTask.allMet(map, ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue())) {
                done = true;
            }
            TextLabelKt.renderActionDialog(ComposerUtils.string(done ? (StringResource) TextResources.completed.getValue() : (StringResource) TextResources.objective.getValue(), composer), onClose,
                    done ? IconType.Tick : IconType.Flag, 0.0F, false, null, null, ComposableLambdas.rememberComposableLambda(-257679083, new ContentComposable(onContinue, onClose, (byte) 1), composer),
                    ComposableLambdas.rememberComposableLambda(1578163764, new StatusContent(info, colors, done, (byte) 2), composer), composer, 113246256, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaFactory(map, onClose, onContinue, changed, (byte) 0);
        }
    }

    /**
     * Shows the save dialog around an editable file name. The actions receive the sanitized name
     * together with onSave, and the content edits the remembered name state.
     */
    public static final void renderSaveControl(WorldMap map, Channel onSave, ContentSlot3 onClose, Composer composer, int changed) {
        onSave.getClass();
        onClose.getClass();
        composer.startRestartGroup(-320568863);
        int dirty = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changedInstance(onSave) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            String defaultName = ComposerUtils.string((StringResource) ContentSlot3Holder.defaultName.getValue(), composer);
            Object slot = composer.nextSlot();
            // The name state is seeded only on first composition, from the scenario title or the
            // default name; later title changes do not reset what the user typed.
            if (slot == Composer.EMPTY) {
                StringHolder holder = StringHolder.INSTANCE;
                ScenarioInfo info = map.scenarioInfo;
                String title;
                if (info != null) {
                    title = info.title;
                } else {
                    title = null;
                }
                // An empty sanitized title falls back to the default name
                String sanitized = StringHolder.sanitize(title == null ? "" : title);
                // Example: a title whose sanitized form has no characters left is replaced by the
                // sanitized default name, while a title that keeps characters is used as
                // sanitized.
                slot = Distances.mutableValueOf(sanitized.length() == 0 ? StringHolder.sanitize(defaultName) : sanitized);
                composer.updateRememberedValue(slot);
            }
            Flow name = (Flow) slot;
            StringHolder holder = StringHolder.INSTANCE;
            // Re-sanitized on every composition, so whatever is typed passes through sanitize
            // before it reaches the save action.
            String fileName = StringHolder.sanitize((String) name.getValue());
            String title = ComposerUtils.string((StringResource) TextResources.save.getValue(), composer);
            ComposeFunction actions = ComposableLambdas.rememberComposableLambda(-70509339, new ComposeLambdaB(fileName, onSave, (byte) 0), composer);
            ComposeFunction content = ComposableLambdas.rememberComposableLambda(-894190810, new ComposeSlot(fileName, colors, name, (byte) 15), composer);
            TextLabelKt.renderActionDialog(title, onClose, IconType.Save, 0.0F, false, null, null, actions, content, composer, 113246640, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenUpdateC(map, onSave, onClose, changed, (byte) 1);
        }
    }

    /**
     * Scenario editor dialog. Title, introduction, money, loan, win mode and start year are held
     * as remembered states, seeded from the map's scenario info and settings year.
     */
    public static final void renderNewspaperPanel(WorldMap map, Channel onPublish, ContentSlot3 onClose, Composer composer, int changed) {
        onPublish.getClass();
        onClose.getClass();
        composer.startRestartGroup(139697630);
        int dirty = changed | (composer.changedInstance(map) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int number = ((Number) composer.consume(ThemeLocals.number)).intValue();
            ScenarioInfo current = map.scenarioInfo;
            // When the map has no scenario info, a freshly built ScenarioInfo supplies the
            // starting field values.
            ScenarioInfo info = current == null ? new ScenarioInfo(63, 0L) : current;
            Object slot = composer.nextSlot();
            Object empty = Composer.EMPTY;
            // Each field is seeded once, on first composition, so later changes to the scenario
            // info do not overwrite edits in progress.
            if (slot == empty) {
                slot = Distances.mutableValueOf(info.title);
                composer.updateRememberedValue(slot);
            }
            Flow title = (Flow) slot;
            Object textSlot = composer.nextSlot();
            if (textSlot == empty) {
                textSlot = Distances.mutableValueOf(info.description);
                composer.updateRememberedValue(textSlot);
            }
            Flow text = (Flow) textSlot;
            Object goalSlot = composer.nextSlot();
            if (goalSlot == empty) {
                // Money and loan are held as text so the fields can hold any input; they are
                // parsed back only when published.
                goalSlot = Distances.mutableValueOf(String.valueOf(info.money));
                composer.updateRememberedValue(goalSlot);
            }
            Flow goal = (Flow) goalSlot;
            Object bonusSlot = composer.nextSlot();
            if (bonusSlot == empty) {
                bonusSlot = Distances.mutableValueOf(String.valueOf(info.loan));
                composer.updateRememberedValue(bonusSlot);
            }
            Flow bonus = (Flow) bonusSlot;
            Object kindSlot = composer.nextSlot();
            // A slot that is already filled is reused; an empty one is filled by
            // HashUtils.intState, which is given the composer.
            ColorState kind = (ColorState) (kindSlot == empty ? HashUtils.intState(info.mode, composer) : kindSlot);
            Object yearSlot = composer.nextSlot();
            ColorState year = (ColorState) (yearSlot == empty ? HashUtils.intState(map.settings.year, composer) : yearSlot);
            String heading = ComposerUtils.string((StringResource) TextResources.newspaper.getValue(), composer);
            // A change in number or info rebuilds the confirm callback, so it never publishes with
            // a stale slot number or stale info.
            boolean invalid = composer.changed(number) | composer.changedInstance(info);
            Object confirmSlot = composer.nextSlot();
            if (invalid || confirmSlot == empty) {
                ComposeLambdaImplX confirm = new ComposeLambdaImplX(onPublish, number, info, onClose, title, text, goal, bonus, kind, year, (byte) 0);
                composer.updateRememberedValue(confirm);
                confirmSlot = confirm;
            }
            ContentSlot3 onConfirm = (ContentSlot3) confirmSlot;
            ComposeFunction actions = ComposableLambdas.rememberComposableLambda(-1574348062, new ContentComposable2(onPublish, number, info, onClose, title, text, goal, bonus, kind, year, (byte) 0), composer);
            ComposeFunction content = ComposableLambdas.rememberComposableLambda(-497794653, new FieldsContent(title, text, goal, bonus, kind, year, (byte) 4), composer);
            // The dialog's dismiss slot receives onConfirm, which is built from the publish
            // arguments, rather than onClose.
            TextLabelKt.renderActionDialog(heading, onConfirm, IconType.Newspaper, 0.0F, false, null, null, actions, content, composer, 113246592, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenUpdateC(map, onPublish, onClose, changed, (byte) 0);
        }
    }

    /**
     * Save-slot chooser with two modes set by a remembered selection. With no selection it lists
     * the items with create, import and export actions. With a selected entry it shows that
     * entry's name, its rename, open and delete actions, and a back action that resets the state.
     */
    public static final void renderSelectionScreen(List items, String currentName, ContentSlot3 onCreate, ContentSlot3 onImport, ContentSlot3 onExport, Channel onDelete, Channel onRename, Channel onOpen, ContentSlot3 onClose,
            Composer composer, int changed) {
        items.getClass();
        onImport.getClass();
        onExport.getClass();
        onDelete.getClass();
        onRename.getClass();
        onOpen.getClass();
        onClose.getClass();
        composer.startRestartGroup(1862550972);
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2) | (composer.changed(currentName) ? 32 : 16) | (composer.changedInstance(onCreate) ? 256 : 128) | (composer.changedInstance(onDelete) ? 131072 : 65536)
                | (composer.changedInstance(onRename) ? 1048576 : 524288);
        RecomposeScope scope;
        SelectionUpdate update;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            Object slot = composer.nextSlot();
            Object empty = Composer.EMPTY;
            if (slot == empty) {
                // Selection starts as null, so the first composition always shows the list.
                slot = Distances.mutableValueOf(null);
                composer.updateRememberedValue(slot);
            }
            Flow selection = (Flow) slot;
            Object confirmSlot = composer.nextSlot();
            if (confirmSlot == empty) {
                confirmSlot = Distances.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmSlot);
            }
            Flow confirming = (Flow) confirmSlot;
            Scope2 selected = (Scope2) selection.getValue();
            IconType icon = IconType.Flag;
            // The detail branch ends its own group and the restart group itself, then returns
            // early with variant byte 0 of the restart block.
            if (selected != null) {
                composer.startGroup(574063397);
                String title = selected.displayName;
                Object backSlot = composer.nextSlot();
                if (backSlot == empty) {
                    // The back action resets the selection and confirm states; it is remembered
                    // once because both states keep their identity.
                    backSlot = new ResetStateAction(selection, confirming, (byte) 22);
                    composer.updateRememberedValue(backSlot);
                }
                TextLabelKt.renderActionDialog(title, (ContentSlot3) backSlot, icon, 0.0F, false, null, null,
                        ComposableLambdas.rememberComposableLambda(528183613, new ComposeLambdaImplY(selected, onRename, onOpen, onDelete, confirming, selection, (byte) 0), composer),
                        ComposableLambdas.rememberComposableLambda(112856796, new ComposeSlot(currentName, colors, selected, (byte) 14), composer), composer, 113246640, 120);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SelectionUpdate(items, currentName, onCreate, onImport, onExport, onDelete, onRename, onOpen, onClose, changed, (byte) 0);
                    scope.block = update;
                    return;
                }
                return;
            }
            // Opens and closes an empty keyed group so the list branch has its own group
            // structure, separate from the detail branch.
            composer.startGroup(574986918);
            composer.end(false);
            // The list content gets the selection state, so picking an item switches the next
            // composition to the detail branch.
            TextLabelKt.renderActionDialog(ComposerUtils.string((StringResource) TextResources.choose.getValue(), composer), onClose, icon, 0.0F, false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1026542999, new ScreenContentLambda(currentName, colors, onCreate, onImport, onExport, items, selection), composer), composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new SelectionUpdate(items, currentName, onCreate, onImport, onExport, onDelete, onRename, onOpen, onClose, changed, (byte) 1);
        scope.block = update;
    }

    // The scenario editor's publish (SetScenario: title, introduction, money, loan, win mode, start
    // year, and the chapter line kept from the scenario info).
    public static final void dispatchTunnelAction(Channel onPublish, int number, ScenarioInfo info, ContentSlot3 onClose, Flow title, Flow text, Flow goal, Flow bonus, ColorState kind, ColorState year) {
        Long goalValue;
        Long bonusValue;
        // Unparsable numbers fall back to the current money and to no loan
        onPublish.invoke(new SetScenario(number, (String) title.getValue(), (String) text.getValue(),
                (goalValue = TextUtilsKt.toLongOrNull((String) goal.getValue())) != null ? goalValue.longValue() : info.money,
                (bonusValue = TextUtilsKt.toLongOrNull((String) bonus.getValue())) != null ? bonusValue.longValue() : 0L, kind.getInt(), year.getInt(), info.tagline));
        onClose.invoke();
    }

    /**
     * Keeps the digit characters of input in their order, then passes the result with max to
     * CharUtils.take. Character.isDigit also accepts non-ASCII Unicode digits. Example: "1,2a34"
     * gathers "1234" before take.
     */
    public static final String extractDigits(String input, int max) {
        StringBuilder buffer = new StringBuilder();
        int charCount = input.length();
        for (int index = 0; index < charCount; index++) {
            char token = input.charAt(index);
            if (Character.isDigit(token)) {
                buffer.append(token);
            }
        }
        return CharUtils.take(buffer.toString(), max);
    }

    /**
     * Maps 0 to 4 to Home, Package, Station, Briefcase and Graph; any other value, negatives
     * included, gives Flag.
     */
    public static final ToolIcon iconForIndex(int slot) {
        switch (slot) {
            case 0:
                return IconType.Home;
            case 1:
                return IconType.Package;
            case 2:
                return IconType.Station;
            case 3:
                return IconType.Briefcase;
            case 4:
                return IconType.Graph;
            default:
                return IconType.Flag;
        }
    }
}
