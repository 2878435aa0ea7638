package unnamed;

import java.util.List;

/**
 * The title and menu screens under the names the root screen (Localizer.renderScreen) calls them
 * by. Each one is drawn by its section in CityUiSections, which takes the same parameters in the
 * same order, so the caller's change bits pass through unchanged.
 */
public abstract class Screens {

    /**
     * The title screen: the text of the last save, if any, and its seven actions in the order the
     * title shows them.
     */
    public static final void TitledDialog(String text, ContentSlot3 a0, ContentSlot3 a1, ContentSlot3 a2, ContentSlot3 a3,
            ContentSlot3 a4, ContentSlot3 a5, ContentSlot3 a6, Composer composer, int changed) {
        CityUiSections.TitledDialog(text, a0, a1, a2, a3, a4, a5, a6, composer, changed);
    }

    /**
     * The game menu: whether the game is saved and only a place is loaded, then its fifteen entries.
     */
    public static final void MainMenu(boolean saved, boolean placeOnly, ContentSlot3 a0, ContentSlot3 a1, ContentSlot3 a2,
            ContentSlot3 a3, ContentSlot3 a4, ContentSlot3 a5, ContentSlot3 a6, ContentSlot3 a7, ContentSlot3 a8,
            ContentSlot3 a9, ContentSlot3 a10, ContentSlot3 a11, ContentSlot3 a12, ContentSlot3 a13, ContentSlot3 onClose,
            Composer composer, int changed) {
        CityUiSections.MenuSection(saved, placeOnly, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, onClose,
                composer, changed);
    }

    /**
     * The new-game screen: the entries to start from, the start handler and whether it is busy.
     */
    public static final void EntryList(List entries, ComposeFunction onStart, ContentSlot3 onBack, boolean busy,
            Composer composer, int changed) {
        CityUiSections.SaveDialog(entries, onStart, onBack, busy, composer, changed);
    }

    /**
     * The saved games, with the selected one's text.
     */
    public static final void EntryPicker(List entries, String text, Command visitor, Command visitor1, ContentSlot3 onClose,
            Composer composer, int changed) {
        CityUiSections.FolderSection(entries, text, visitor, visitor1, onClose, composer, changed);
    }

    public static final void ListSettings(ListViewModel settings, ContentSlot3 onClose, Composer composer, int changed) {
        CityUiSections.GearSection(settings, onClose, composer, changed);
    }

    public static final void ListOptions(ListViewModel settings, ContentSlot3 onClose, Composer composer, int changed) {
        CityUiSections.LayersSection(settings, onClose, composer, changed);
    }

    /**
     * The content packs: their lines, whether one is loading, the current error text and flag.
     */
    public static final void LineEditor(List lines, boolean loading, String text, boolean flag, ContentSlot3 onAdd,
            Command onRemove, ContentSlot3 onClose, Composer composer, int changed) {
        CityUiSections.PackageSection(lines, loading, text, flag, onAdd, onRemove, onClose, composer, changed);
    }

    public static final void StateOverview(GameState state, ComposeFunction handler, Command onPlace, ContentSlot3 action,
            ContentSlot3 onClose, Composer composer, int changed) {
        CityUiSections.BriefcaseSection(state, handler, onPlace, action, onClose, composer, changed);
    }

    /**
     * The money overlay (Screen.Finances).
     */
    public static final void StateSummary(GameState state, ComposeFunction handler, ContentSlot3 onClose, Composer composer,
            int changed) {
        CityUiSections.MoneySection(state, handler, onClose, composer, changed);
    }

    /**
     * The goals overlay (Screen.Goals).
     */
    public static final void StateStatistics(GameState state, ComposeFunction handler, ContentSlot3 onClose,
            Composer composer, int changed) {
        CityUiSections.FlagSection(state, handler, onClose, composer, changed);
    }

    /**
     * Renames one of the state's named entries.
     */
    public static final void NameEditor(GameState state, NameEntry entry, Command onRename, ContentSlot3 onClose,
            Composer composer, int changed) {
        CityUiSections.HomeSection(state, entry, onRename, onClose, composer, changed);
    }

    /**
     * The running game's statistics (Screen.Graph).
     */
    public static final void FeatureDetails(FrameSyncer game, ContentSlot3 onClose, Composer composer, int changed) {
        CityUiSections.GraphSection(game, onClose, composer, changed);
    }
}
