package unnamed;

/**
 * A list drawn as composable content. Kind 1: a row's parts (ComposeFunction), drawn in their
 * order. Kind 2: a menu's entries (MenuEntry), one clickable row each. (The score bar form that
 * also went by this name waits in ContentLambdaRest.)
 */
public final class ContentLambda implements ComposeFunction {
    public final java.util.List items;
    public final byte kind;

    public ContentLambda(java.util.List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        for (Object item : this.items) {
            if (this.kind == 1) {
                ((ComposeFunction) item).invoke(composer, 0);
            } else {
                // A highlighted entry (an unsaved game's save, an exit waiting to be confirmed)
                // shows as selected.
                MenuEntry entry = (MenuEntry) item;
                // A hidden entry stays in the game menu's list as null (CityUiSections.MenuSection).
                if (entry == null) {
                    continue;
                }
                UiComponents.LabelBlock(entry.label, entry.highlighted, true, entry.icon, null, entry.onClick, composer, 0, 16);
            }
        }
        return UnitValue.INSTANCE;
    }
}
