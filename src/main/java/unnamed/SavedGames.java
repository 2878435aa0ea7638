package unnamed;

import java.util.ArrayList;

/**
 * The save list under the name the menu's screen actions call it by (SaveManager.listSaves).
 */
public final class SavedGames {
    private SavedGames() {
    }

    public static ArrayList listSavedGames() {
        return SaveManager.listSaves();
    }
}
