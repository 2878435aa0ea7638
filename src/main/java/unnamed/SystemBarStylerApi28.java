package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * From API 28 the content also reaches into the display cutout on the short edges.
 */
public class SystemBarStylerApi28 extends SystemBarStyler {
    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        LayoutParamsHelper.setCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        window.setAttributes(attrs);
    }
}
