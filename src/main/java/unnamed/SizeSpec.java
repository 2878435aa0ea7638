package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Function object whose kind says which one it is. Kind 25 is the dark-theme detector of a system
 * bar style: the activity asks it with the decor view's resources before the bars are styled.
 */
public final class SizeSpec {
    public final byte kind;

    public SizeSpec(byte kind) {
        this.kind = kind;
    }

    /**
     * True when the resources' configuration has the night UI mode on.
     */
    public final boolean applyResources(Resources resources) {
        int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
