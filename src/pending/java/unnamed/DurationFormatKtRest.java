package unnamed;

import java.util.List;

/**
 * The kit's wrapping item row under the name PaintLambda calls; it stands apart with
 * SettingsComponentsKtRest.ItemList, which nothing live calls yet.
 */
public abstract class DurationFormatKtRest extends DurationFormatKt {

    public static final void ItemRow(List items, float spacing, Modifier modifier, boolean enabled,
            RestartableLambda content, Composer composer, int changed) {
        SettingsComponentsKtRest.ItemList(items, spacing, modifier, enabled, content, composer, changed);
    }
}
