package unnamed;

import java.util.List;

/**
 * The rows of buttons and toggles of a vehicle card: a button (ActionButton) is a row with its
 * icon and label (UiComponents.LabelBlock), marked while its trip is under way; a toggle is the
 * toggle chip (PageUiKt.ActionChip), given its new value on a tap.
 */
public final class ActionRows {
    private ActionRows() {
    }

    public static void buttonRow(List buttons, int spacing, Composer composer, int changed) {
        composer.startReplaceGroup(-1901498730);
        for (int i = 0; i < buttons.size(); i++) {
            ActionButton button = (ActionButton) buttons.get(i);
            composer.startMovableGroup(-1901498731, button.label);
            UiComponents.LabelBlock(button.label, button.selected || button.primary, true, button.icon, null, button.onClick, composer, 0, 16);
            composer.end(false);
        }
        composer.end(false);
    }

    public static void toggleRow(String label, boolean checked, UiModifier modifier, la0 onToggle, Composer composer, int changed) {
        PageUiKt.ActionChip(label, checked, (Modifier) modifier, onToggle, composer, changed, modifier == null ? 4 : 0);
    }
}
