/*
 * Stateless singleton; applyTo hands a View to GraphicsCompat.disableForceDark.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void applyTo(View view) {
        GraphicsCompat.disableForceDark(view);
    }
}
