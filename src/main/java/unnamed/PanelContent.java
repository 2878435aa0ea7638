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
     * Kind 5. loadingDisplay is shown in the accent colour when non-null. tags must hold Scope2
     * values (SaveManager.listSaves). onCycleTag is the load action, and onThemeSelected and
     * locationLoadError go to each row's trailing slot.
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
     * Kind 5 with the theme colours as CityUiSections.FolderSection takes them from ThemeLocals
     * (whose value, the theme's ColorScheme, is a Palette).
     */
    public PanelContent(String loadingDisplay, Colors scheme, List tags, Command onCycleTag, Command onThemeSelected, StateHolder locationLoadError) {
        this(loadingDisplay, (Palette) scheme, tags, onCycleTag, onThemeSelected, locationLoadError);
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

    /**
     * Kind 0 as the campaign dialog (ComposeUtils3Flags) makes it: its theme colours are the
     * game's palette, and its play handler (a chapter's name, title and intro) is taken as the
     * Callback3 the theme list calls.
     */
    public PanelContent(String workPath, ThemeColors scheme, Set settingsState, String subtitle, String completedLabel,
            String lockedLabel, ThreeArgFunction onStart) {
        this(workPath, (Palette) scheme, settingsState, subtitle, completedLabel, lockedLabel,
                onStart instanceof Callback3 ? (Callback3) onStart : onStart::invoke);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and obj2 carries the change flags. Every branch returns
        // UnitValue.INSTANCE except the empty-years path in drawSummary.
        // Kinds 1 to 4 wait in PanelContentRest for their classes (nothing live creates them yet); 0,
        // the theme list, is the campaign dialog's body (ComposeUtils3Flags).
        switch (this.kind) {
            case 0:
                {
                    String workPath = (String) this.label;
                    Palette scheme = (Palette) this.state;
                    Set completed = (Set) this.callback;
                    String completedLabel = (String) this.source;
                    String lockedLabel = (String) this.items;
                    Callback3 onStart = (Callback3) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The body runs only when the composer says it must. Otherwise the whole group
                    // is skipped.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Both branches open a group with a different key and share the close
                        // below, so the composer sees a distinct group for each shape.
                        if (workPath != null) {
                            composer.startGroup(-204761231);
                            TextBlocks.styledText(workPath, null, scheme.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(-2052584735);
                        }
                        composer.end(false);
                        // Entries are numbered from 1 in list order, and each entry's lock state
                        // depends on the entry listed before it. Reordering ThemeEntries.all
                        // therefore changes which themes are playable.
                        Iterator iterator = ThemeEntries.all.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            int number = index + 1;
                            ThemeEntry themeEntry = (ThemeEntry) iterator.next();
                            String name = themeEntry.name;
                            StringResourceEntry titleResource;
                            switch (name) {
                                case "last_spike":
                                    titleResource = (StringResourceEntry) ThemeStyles.lastSpikeTitle.getValue();
                                    break;
                                case "seaway":
                                    titleResource = (StringResourceEntry) ThemeStyles.seawayTitle.getValue();
                                    break;
                                case "portage":
                                    titleResource = (StringResourceEntry) ThemeStyles.portageTitle.getValue();
                                    break;
                                case "iron_ore":
                                    titleResource = (StringResourceEntry) ThemeStyles.ironOreTitle.getValue();
                                    break;
                                case "high_speed":
                                    titleResource = (StringResourceEntry) ThemeStyles.highSpeedTitle.getValue();
                                    break;
                                case "trunk":
                                    titleResource = (StringResourceEntry) ThemeStyles.trunkTitle.getValue();
                                    break;
                                default:
                                    // Any name without its own title case uses the fallback title.
                                    titleResource = (StringResourceEntry) ThemeStyles.fallbackTitle.getValue();
                                    break;
                            }
                            String title = ComposerUtil.text(titleResource, composer);
                            StringResourceEntry introResource;
                            switch (name) {
                                case "last_spike":
                                    introResource = (StringResourceEntry) ThemeStyles.lastSpikeIntro.getValue();
                                    break;
                                case "seaway":
                                    introResource = (StringResourceEntry) ThemeStyles.seawayIntro.getValue();
                                    break;
                                case "portage":
                                    introResource = (StringResourceEntry) ThemeStyles.portageIntro.getValue();
                                    break;
                                case "iron_ore":
                                    introResource = (StringResourceEntry) ThemeStyles.ironOreIntro.getValue();
                                    break;
                                case "high_speed":
                                    introResource = (StringResourceEntry) ThemeStyles.highSpeedIntro.getValue();
                                    break;
                                case "trunk":
                                    introResource = (StringResourceEntry) ThemeStyles.trunkIntro.getValue();
                                    break;
                                case "warming_north":
                                    introResource = (StringResourceEntry) ThemeStyles.warmingNorthIntro.getValue();
                                    break;
                                default:
                                    // A name without an intro case gets no introduction and can
                                    // never be unlocked or started. warming_north has an
                                    // introduction but only the fallback title.
                                    introResource = null;
                                    break;
                            }
                            String intro;
                            if (introResource == null) {
                                composer.startGroup(-2052422234);
                                composer.end(false);
                                intro = null;
                            } else {
                                composer.startGroup(-2052422233);
                                intro = ComposerUtil.text(introResource, composer);
                                composer.end(false);
                            }
                            List all = ThemeEntries.all;
                            // An entry is playable when the one before it is completed and it has an introduction.
                            int unlocked;
                            check: {
                                if ((ThemeEntry) ListUtils.getOrNull(index, all) != null) {
                                    // The first entry has no predecessor, so only its introduction
                                    // decides whether it is playable.
                                    if (index != 0) {
                                        // This steps index back to the previous entry for the
                                        // predecessor lookup. The loop resets index from number
                                        // before the next pass, so the decrement never carries
                                        // into the next entry.
                                        index--;
                                        if (!completed.contains(((ThemeEntry) all.get(index)).name)) {
                                            unlocked = 0;
                                            break check;
                                        }
                                    }
                                    if (intro != null) {
                                        unlocked = 1;
                                    } else {
                                        unlocked = 0;
                                    }
                                } else {
                                    unlocked = 0;
                                }
                            }
                            // Completed takes priority over locked. An unlocked, uncompleted entry
                            // has no status, so details holds only the size text. With a status,
                            // the two are joined by " · ".
                            String status = completed.contains(name) ? completedLabel : unlocked == 0 ? lockedLabel : null;
                            String details = CollectionUtils.joinToString(Launcher.listOfNotNull(new String[]{ComposerUtil.format((StringResourceEntry) ThemeStyles.sizeFormat.getValue(),
                                    new Object[]{(int) themeEntry.width, (int) themeEntry.height}, composer), status}), " · ", null, null, null, 62);
                            ToolIcon series = completed.contains(name) ? Series.Tick : Series.Flag;
                            // The third entry, for example, is headed "3. " followed by its title.
                            String heading = number + ". " + title;
                            ContentSlot3 onClick;
                            // unlocked is 1 only when intro is non-null, so this branch opens
                            // exactly for unlocked entries. The click action is rebuilt when
                            // onStart, the entry, the title or the intro changes.
                            if (unlocked != 0 && intro != null) {
                                composer.startGroup(-2051872510);
                                boolean changed = composer.changed(onStart) | composer.changedInstance(themeEntry) | composer.changed(title) | composer.changed(intro);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.EMPTY) {
                                    CaseTask caseTask = new CaseTask(onStart, themeEntry, title, intro, (byte) 1);
                                    composer.updateRememberedValue(caseTask);
                                    remembered = caseTask;
                                }
                                onClick = (ContentSlot3) remembered;
                                composer.end(false);
                            } else {
                                composer.startGroup(-2051835652);
                                composer.end(false);
                                onClick = null;
                            }
                            Color2 tint;
                            // Locked entries are tinted muted. A completed entry whose predecessor
                            // is not completed still reads as completed, but it is muted and has
                            // no click action.
                            if (unlocked != 0) {
                                tint = null;
                            } else {
                                long muted = scheme.muted;
                                tint = new Color2(muted);
                            }
                            // This moves index to the next entry. It must come after the unlock
                            // check, which may have decremented index, or the next entry would
                            // check the wrong predecessor.
                            index = number;
                            Sections.renderTitledBlock(series, heading, details, onClick, tint, null, null, null, composer, 0, 224);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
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
                        for (Scope2 saveItem : (List<Scope2>) saves) {
                            // The save whose file is "autosave" gets the Renew icon and its title
                            // wrapped by autosaveFormat. Every other save uses the Save icon.
                            boolean autosave = saveItem.baseName.equals("autosave");
                            String title = saveItem.displayName;
                            ToolIcon series = autosave ? Series.Renew : Series.Save;
                            if (autosave) {
                                composer.startGroup(984197338);
                                title = ComposerUtil.format((StringResourceEntry) ThemeStyles.autosaveFormat.getValue(), new Object[]{title}, composer);
                            } else {
                                composer.startGroup(984198866);
                            }
                            composer.end(false);
                            String details = saveItem.description;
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
