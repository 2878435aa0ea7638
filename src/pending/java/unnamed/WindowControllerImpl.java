/*
 * Drives system-bar behaviour for a Window in a mode fixed at construction. Mode 0 edits the decor
 * view's system-UI visibility bits and the window flags. Other modes use the decor view when
 * windowRef is non-null, and otherwise the stored WindowInsetsController. addSystemUiFlags and
 * clearSystemUiFlags change only the given bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowControllerImpl extends FocusHelper {
    public final byte mode;
    public final Object insetsController;
    public final Window windowRef;

    /**
     * Mode 1 takes its controller from the Window, and any other mode keeps the passed
     * ImeController.
     */
    public WindowControllerImpl(Window window, ImeController controller, byte mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                WindowInsetsController windowController = window.getInsetsController();
                insetsController = windowController;
                windowRef = window;
                return;
            default:
                windowRef = window;
                insetsController = controller;
                return;
        }

    }

    /**
     * ORs into the current visibility, so unrelated bits survive.
     */
    public void addSystemUiFlags(int flags) {
        View view = windowRef.getDecorView();
        view.setSystemUiVisibility(flags | view.getSystemUiVisibility());
    }

    /**
     * Both branches AND with the complement, so visibility 3 with flags 2 leaves 1.
     */
    public final void clearSystemUiFlags(int flags) {
        byte b = mode;
        Window windowRef = this.windowRef;
        switch (b) {
            case 0:
                View view = windowRef.getDecorView();
                view.setSystemUiVisibility((view.getSystemUiVisibility() & (~ flags)));
                break;
            default:
                View view2 = windowRef.getDecorView();
                view2.setSystemUiVisibility((view2.getSystemUiVisibility() & (~ flags)));
                break;
        }
    }

    /**
     * Both paths set a tag under a fixed key on the decor view, clear bit 2048 and add bit 4096.
     */
    @Override
    public void onReset() {
        byte b = mode;
        Window windowRef2 = this.windowRef;
        switch (b) {
            case 0:
                windowRef2.getDecorView().setTag(356039078, 2);
                clearSystemUiFlags(2048);
                addSystemUiFlags(4096);
                return;
            default:
                if (windowRef2 != null) {
                    windowRef2.getDecorView().setTag(356039078, 2);
                    clearSystemUiFlags(2048);
                    View decorView = windowRef2.getDecorView();
                    decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | 4096));
                } else {
                    // With no window, the work is handed to
                    // InsetsControllerUtils.applySwipeBehavior.
                    InsetsControllerUtils.applySwipeBehavior((WindowInsetsController) this.insetsController);
                }
                return;
        }
    }

    /**
     * Mode 0 turns mask bits into visibility bits, and other modes pass the whole mask to hide.
     */
    @Override
    public final void onInitialize() {
        byte b = mode;
        Object obj = this.insetsController;
        switch (b) {
            case 0:
                // walks every single-bit type contained in the mask
                for (int flag = 1; flag <= 512; flag <<= 1) {
                    // Mask bit 1 adds visibility bit 4, and mask bit 2 adds visibility bit 2.
                    if ((519 & flag) != 0) {
                        if (flag != 1) {
                            if (flag != 2) {
                                if (flag == 8) {
                                    ((ImeController) ((ImeController) obj).delegate).hide();
                                }
                            } else {
                                addSystemUiFlags(2);
                            }
                        } else {
                            addSystemUiFlags(4);
                        }
                    }
                }
                break;
            default:
                ((WindowInsetsController) obj).hide(519);
                break;
        }

    }

    /**
     * Sets or clears visibility bit 16, or appearance bit 16 through the controller when there is
     * no window.
     */
    @Override
    public void setEnabledFlag(boolean flag) {
        byte b = mode;
        Window windowRef = this.windowRef;
        switch (b) {
            case 0:
                if (flag) {
                    // Only mode 0 touches window flags, and only when enabling; disabling leaves
                    // them as they are.
                    windowRef.clearFlags(134217728);
                    windowRef.addFlags(Integer.MIN_VALUE);
                    addSystemUiFlags(16);
                } else {
                    clearSystemUiFlags(16);
                }
                break;
            default:
                if (windowRef != null) {
                    if (flag) {
                        View decorView = windowRef.getDecorView();
                        decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | 16));
                    } else {
                        clearSystemUiFlags(16);
                    }
                } else {
                    WindowInsetsController windowInsetsController = (WindowInsetsController) insetsController;
                    if (flag) {
                        windowInsetsController.setSystemBarsAppearance(16, 16);
                    } else {
                        InsetsControllerUtils.clearAppearance(windowInsetsController, 16);
                    }
                }
                break;
        }
    }

    /**
     * Follows setEnabledFlag with different constants: window flag 67108864 and visibility bit
     * 8192.
     */
    @Override
    public void setHoveredFlag(boolean flag) {
        byte b = mode;
        Window windowRef = this.windowRef;
        switch (b) {
            case 0:
                if (flag) {
                    windowRef.clearFlags(67108864);
                    windowRef.addFlags(Integer.MIN_VALUE);
                    addSystemUiFlags(8192);
                } else {
                    clearSystemUiFlags(8192);
                }
                break;
            default:
                if (windowRef != null) {
                    if (flag) {
                        View decorView = windowRef.getDecorView();
                        decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | 8192));
                    } else {
                        clearSystemUiFlags(8192);
                    }
                } else {
                    WindowInsetsController windowInsetsController = (WindowInsetsController) insetsController;
                    if (flag) {
                        // The controller path uses appearance bit 8, not 8192.
                        windowInsetsController.setSystemBarsAppearance(8, 8);
                    } else {
                        InsetsControllerUtils.clearAppearance(windowInsetsController, 8);
                    }
                }
                break;
        }
    }
}
