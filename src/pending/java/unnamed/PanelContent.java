package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A single composable body whose kind selects the panel it draws: 0 is the theme list, 1 the event
 * history, 2 the player details, 3 six toggle rows, 4 the summary form, and any other kind the
 * save list. The six fields are shared slots whose meaning depends on kind. Each constructor's
 * assignments must match the casts in the matching branch of invoke.
 */
public final class PanelContent implements ComposeFunction {
    public final byte kind;
    public final Object source;
    public final Object label;
    public final Object state;
    public final Object items;
    public final Object callback;
    public final Object extra;

    /**
     * This is the only constructor that takes kind from the caller. With 3, invoke casts every
     * field to ToggleState. With 4, drawSummary uses state as the title, readiness as the
     * subtitle, game and save as the left and right fields, stats as the display mode and io as
     * the year. The last two must then be IntValueHolder.
     */
    public PanelContent(StateHolder state, StateHolder readiness, StateHolder game, StateHolder save, ValueHolder stats, ValueHolder io, byte variant) {
        kind = variant;
        label = state;
        source = readiness;
        items = game;
        this.state = save;
        callback = stats;
        extra = io;
    }

    /**
     * Kind 1. localizedMonths is passed to the era header format, tags supplies month names by
     * index 0..11, and onMonthClick receives the focus coordinates of a clicked row.
     */
    public PanelContent(WorldMap map, Palette scheme, StateHolder year, String localizedMonths, List tags, ComposeFunction onMonthClick) {
        kind = 1;
        source = map;
        state = scheme;
        items = year;
        label = localizedMonths;
        callback = tags;
        extra = onMonthClick;
    }

    /**
     * Kind 5. loadingDisplay is shown in the accent colour when non-null. tags must hold SaveItem
     * values. onCycleTag is the load action, and onThemeSelected and locationLoadError go to each
     * row's trailing slot.
     */
    public PanelContent(String loadingDisplay, Palette scheme, List tags, Command onCycleTag, Command onThemeSelected, StateHolder locationLoadError) {
        kind = 5;
        label = loadingDisplay;
        state = scheme;
        source = tags;
        items = onCycleTag;
        callback = onThemeSelected;
        extra = locationLoadError;
    }

    /**
     * Kind 2, drawn by drawDetails. localizedInfinite is handed to the owner label of player,
     * enemy and entity records.
     */
    public PanelContent(PlayerStats stats, Palette scheme, FrameResult frame, ComposeFunction onHistorySelect, Callbacks callbacks, String localizedInfinite) {
        kind = 2;
        source = stats;
        state = scheme;
        items = frame;
        callback = onHistorySelect;
        extra = callbacks;
        label = localizedInfinite;
    }

    /**
     * Kind 0. settingsState holds the names of completed themes. completedLabel and lockedLabel
     * are the status texts, and onStart goes into each playable entry's click action.
     */
    public PanelContent(String workPath, Palette scheme, Set settingsState, String subtitle, String completedLabel, String lockedLabel, Callback3 onStart) {
        kind = 0;
        label = workPath;
        state = scheme;
        callback = settingsState;
        source = completedLabel;
        items = lockedLabel;
        extra = onStart;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and obj2 carries the change flags. Every branch returns
        // UnitValue.INSTANCE except the empty-years path in drawSummary.
        // Kinds 0 to 4 wait in PanelContentRest for their classes (nothing live creates them yet).
        switch (this.kind) {
            default:
                {
                    String workPath = (String) this.label;
                    Palette scheme = (Palette) this.state;
                    List saves = (List) this.source;
                    Command onLoad = (Command) this.items;
                    Command onDelete = (Command) this.callback;
                    StateHolder pending = (StateHolder) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // This is the save list, drawn for any kind other than 0 to 4.
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        if (workPath != null) {
                            composer.startGroup(984185919);
                            TextBlocks.styledText(workPath, null, scheme.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(445038547);
                        }
                        composer.end(false);
                        // With no saves, a muted no-saves line is shown.
                        if (saves.isEmpty()) {
                            composer.startGroup(984188449);
                            TextBlocks.styledText(ComposerUtil.text((StringResourceEntry) DayStrings.noSavesText.getValue(), composer), null, scheme.muted, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(445149651);
                        }
                        composer.end(false);
                        for (SaveItem saveItem : (List<SaveItem>) saves) {
                            // The save whose id is "autosave" gets the Renew icon and its time
                            // title wrapped by autosaveFormat. Every other save uses the Save
                            // icon.
                            boolean autosave = saveItem.id.equals("autosave");
                            String title = DurationFormatKt.formatTime(saveItem.savedAt, saveItem.elapsed, composer);
                            ToolIcon series = autosave ? Series.Renew : Series.Save;
                            if (autosave) {
                                composer.startGroup(984197338);
                                title = ComposerUtil.format((StringResourceEntry) ThemeStyles.autosaveFormat.getValue(), new Object[]{title}, composer);
                            } else {
                                composer.startGroup(984198866);
                            }
                            composer.end(false);
                            String details = UiScreensKt.saveDetails(saveItem, composer);
                            // The load action is rebuilt when onLoad or the save item changes.
                            boolean changed = composer.changed(onLoad) | composer.changed(saveItem);
                            Object onClick = composer.rememberedValue();
                            if (changed || onClick == Composer.EMPTY) {
                                onClick = new LoadAction(onLoad, saveItem, (byte) 15);
                                composer.updateRememberedValue(onClick);
                            }
                            // The trailing slot carries the delete callback and the pending state
                            // for this save.
                            Sections.renderTitledBlock(series, title, details, (ContentSlot3) onClick, null, null, null,
                                    ComposableLambdas.rememberComposableLambda(-276455141, new ComposeSlot(saveItem, onDelete, pending, (byte) 23), composer), composer, 12582912, 112);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
