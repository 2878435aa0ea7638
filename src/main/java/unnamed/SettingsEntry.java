/*
 * Keeps the four arguments and changed bits of one SaveDialog call so the composer can run it
 * again; invoke takes the composer from p1, ignores p2 and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of CityUiSections.SaveDialog: runs it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class SettingsEntry implements ComposeFunction {
    public final List entries;
    public final ComposeFunction onStart;
    public final ContentSlot3 onBack;
    public final boolean busy;
    public final int changed;

    public SettingsEntry(List entries, ComposeFunction onStart, ContentSlot3 onBack, boolean busy, int changed) {
        this.entries = entries;
        this.onStart = onStart;
        this.onBack = onBack;
        this.busy = busy;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored bits never change, so every rerun passes the same updated flags.
        CityUiSections.SaveDialog(this.entries, this.onStart, this.onBack, this.busy, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
