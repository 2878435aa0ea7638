package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * From API 30 the content may reach into the cutout on every edge.
 */
public class SystemBarStylerApi30 extends SystemBarStylerApi29 {
    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        LayoutParamsHelper.setCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
        window.setAttributes(attrs);
    }
}
