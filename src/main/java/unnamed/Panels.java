package unnamed;

import java.util.List;

/**
 * Panels of the map screen and the in-game overlays under the names Localizer calls them by.
 */
public abstract class Panels {

    /**
     * The amount of money as the game shows it, in the format for gains or for losses.
     */
    public static final String moneyText(long amount, Composer composer) {
        return SettingsComponentsKt.formatDuration(amount, composer);
    }

    /**
     * The date of a game day counted from the start year, as the board's top bar shows it.
     */
    public static final String dateText(int day, int startYear, Composer composer) {
        return SettingsComponentsKt.formatDate(day, startYear, composer);
    }

    /**
     * The in-game menu (Screen.Menu while playing): whether the game is saved, then map, news,
     * missions, save, play, settings, exit and close.
     */
    public static final void QuickMenu(boolean saved, ContentSlot3 onMap, ContentSlot3 onNews, ContentSlot3 onMissions,
            ContentSlot3 onSave, ContentSlot3 onPlay, ContentSlot3 onSettings, ContentSlot3 onExit, ContentSlot3 onClose,
            Composer composer, int changed) {
        GameScreensKt.renderMenu(saved, onMap, onNews, onMissions, onSave, onPlay, onSettings, onExit, onClose, composer,
                changed);
    }

    /**
     * The scenarios list (Screen.Scenarios): the names, the current one, create, import and export,
     * then delete, rename and open by name, and close.
     */
    public static final void LabelList(List labels, String label, ContentSlot3 onCreate, ContentSlot3 onImport,
            ContentSlot3 onExport, Command onDelete, Command onRename, Command onOpen, ContentSlot3 onClose, Composer composer,
            int changed) {
        GameScreensKt.renderSelectionScreen(labels, label, onCreate, onImport, onExport, channel(onDelete), channel(onRename),
                channel(onOpen), onClose, composer, changed);
    }

    /**
     * The mission editor (Screen.Editor).
     */
    public static final void StateEditor(GameState map, Command onPublish, ContentSlot3 onClose, Composer composer, int changed) {
        GameScreensKt.renderNewspaperPanel((WorldMap) map, channel(onPublish), onClose, composer, changed);
    }

    /**
     * Saving the game under a name (Screen.Save).
     */
    public static final void StateSettings(GameState map, Command onSave, ContentSlot3 onClose, Composer composer, int changed) {
        GameScreensKt.renderSaveControl((WorldMap) map, channel(onSave), onClose, composer, changed);
    }

    /**
     * The mission of the game being played (Screen.Mission).
     */
    public static final void StateDetail(GameState map, ContentSlot3 onClose, Composer composer, int changed) {
        GameScreensKt.renderStatusBadge((WorldMap) map, onClose, composer, changed);
    }

    /**
     * Whether the objective is reached (Screen.Objective): close, or continue playing.
     */
    public static final void StateActions(GameState map, ContentSlot3 onClose, ContentSlot3 onContinue, Composer composer,
            int changed) {
        GameScreensKt.renderStatusRow((WorldMap) map, onClose, onContinue, composer, changed);
    }

    /**
     * The root screen hands its callbacks as plain one-argument functions; the panels take them as
     * channels. WorldMap is the one world class, so the casts above hold for every state.
     */
    private static Channel channel(Command command) {
        if (command instanceof Channel) {
            return (Channel) command;
        }
        return new Channel() {
            @Override
            public Object invoke(Object value) {
                return command.invoke(value);
            }
        };
    }
}
