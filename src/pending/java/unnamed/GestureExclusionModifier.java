/*
 * Excludes system gestures over the whole given area by setting one rectangle from (0, 0) to (i,
 * i2) on the target.
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionModifier extends ExclusionBase {
    @Override // unnamed.ExclusionBase
    public final void applyExclusion(ExclusionTarget exclusionTarget, int i, int i2) {
        exclusionTarget.setSystemGestureExclusionRects(Launcher.asList(new Rect[]{new Rect(0, 0, i, i2)}));
    }

    public GestureExclusionModifier(byte b) {
        super(b);
    }
}
