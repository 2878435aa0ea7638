package unnamed;

/** The page kit (PageUiKt) under the names the station counts panel calls it by. */
public abstract class RestartAnimations extends PageUiKt {
    /** ActionChip: a toggle chip. */
    public static final void showActionIcon(String text, boolean selected, Modifier modifier, Command onToggle, Composer composer,
            int changed, int defaults) {
        ActionChip(text, selected, modifier, onToggle, composer, changed, defaults);
    }

    /** renderListItem: the panel's heading card. */
    public static final void topBar(String title, Modifier modifier, RestartableLambda icon, RestartableLambda badge, String price,
            String subtitle, String secondaryText, String details, boolean selected, ContentSlot3 onClick, int maxLines,
            RestartableLambda trailing, RestartableLambda expandedContent, Composer composer, int changed, int changed1, int defaults) {
        renderListItem(title, modifier, icon, badge, price, subtitle, secondaryText, details, selected, onClick, maxLines, trailing,
                expandedContent, composer, changed, changed1, defaults);
    }
}
