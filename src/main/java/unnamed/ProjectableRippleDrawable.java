/*
 * A RippleDrawable that reports itself as projected only while its dirty bounds are being
 * computed, and only when it was built without a mask.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectableRippleDrawable extends RippleDrawable {
    public Color2 color;
    public Integer radius;
    public boolean projecting;
    public final boolean hasMask;

    public ProjectableRippleDrawable(boolean hasMask) {
        // With hasMask a ColorDrawable serves as the mask layer; otherwise the mask is null.
        super(ColorStateList.valueOf(-16777216), null, hasMask ? new ColorDrawable(-1) : null);
        this.hasMask = hasMask;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!this.hasMask) {
            this.projecting = true;
        }
        Rect bounds = super.getDirtyBounds();
        // Clearing projecting afterwards keeps isProjected false outside this call.
        this.projecting = false;
        return bounds;
    }

    @Override
    public final boolean isProjected() {
        return this.projecting;
    }
}
