package unnamed;

import java.util.Set;

/**
 * The campaign overlay (Screen.Campaign) under the name the root screen calls it by: the chapters
 * already played, the current one and the handler that plays a chapter; ComposeUtils3Flags draws it
 * with the same parameters in the same order.
 */
public abstract class KeyPanels {

    public static final void KeySelector(Set keys, String label, ThreeArgFunction onPlay, ContentSlot3 onClose,
            Composer composer, int changed) {
        ComposeUtils3Flags.SelectableFlags(keys, label, onPlay, onClose, composer, changed);
    }
}
