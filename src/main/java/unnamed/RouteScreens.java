package unnamed;

import java.util.List;

/**
 * CityUiSections' sections under the names their restart blocks (SwitchingLambda2 kinds 5, 6 and
 * 7) run them by, with the same parameters in the same order: the companies section, the new-game
 * screen's five-slot layout and the saved games.
 */
public final class RouteScreens {
    private RouteScreens() {
    }

    public static final void gameScreen(GameState map, ComposeFunction action, Command key, ContentSlot3 modifier, ContentSlot3 onClose,
            Composer composer, int changed) {
        CityUiSections.BriefcaseSection(map, action, key, modifier, onClose, composer, changed);
    }

    // The slots are the remembered lambdas ScreenLayout was first called with.
    public static final void slotLayout(ComposeFunction as, ComposeFunction as1, ComposeFunction as2, ComposeFunction as3,
            ComposeFunction as4, Composer composer, int changed) {
        CityUiSections.ScreenLayout((RestartableLambda) as, (RestartableLambda) as1, (RestartableLambda) as2, (RestartableLambda) as3,
                (RestartableLambda) as4, composer, changed);
    }

    public static final void listScreen(List list, String s, Command content, Command content1, ContentSlot3 modifier, Composer composer,
            int changed) {
        CityUiSections.FolderSection(list, s, content, content1, modifier, composer, changed);
    }
}
