/*
 * Shows, hides and restyles an Android window's system bars in one of two styles chosen by mode.
 * Mode 0 works through window flags and the decor view's system UI visibility bits. Any other mode
 * takes the default branches. Those use the decor view when window is set, and otherwise the
 * WindowInsetsController held in target. Every method reads the three final fields fresh, with no
 * other state shared between calls.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class SystemBarsController2 extends InsetsControllerBase {

    /**
     * 0 selects the flag branches in every method; any other value takes the default branches.
     */
    public final byte mode;
    public final Window window;
    /**
     * Holds the WindowInsetsController in mode 1 and the given DecorViewWrapper in other modes, so
     * each branch casts it to what it expects.
     */
    public final Object target;

    public SystemBarsController2(Window window, DecorViewWrapper target, byte mode) {
        super();
        this.mode = mode;
        // Only mode 1 swaps target for the window's insets controller. Every other mode keeps the
        // given DecorViewWrapper, which update() casts back in mode 0.
        switch (mode) {
            case 1:
                WindowInsetsController insetsController = window.getInsetsController();
                this.target = insetsController;
                this.window = window;
                break;
            default:
                this.window = window;
                this.target = target;
                break;
        }
    }

    @Override
    public final void update() {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Walk every inset type bit and hide those in the 0x207 mask
                int type = 1;
                while (type <= 512) {
                    if ((0x207 & type) != 0) {
                        switch (type) {
                            case 1:
                                addSystemUiFlags(4);
                                break;
                            case 2:
                                addSystemUiFlags(2);
                                break;
                            case 8:
                                ((DecorViewWrapper) obj).hide();
                                break;
                        }
                    }
                    type <<= 1;
                }
                return;
            default:
                ((WindowInsetsController) obj).hide(519);
                return;
        }
    }

    @Override
    public void setVisible(boolean z) {
        byte b = this.mode;
        Window window = this.window;
        switch (b) {
            case 0:
                if (z) {
                    // Only the true case touches window flags: 134217728 is cleared before bit 31
                    // is added, and false leaves both as they are.
                    window.clearFlags(134217728);
                    window.addFlags(Integer.MIN_VALUE);
                    addSystemUiFlags(16);
                    return;
                }
                clearSystemUiFlags(16);
                return;
            default:
                if (window != null) {
                    if (z) {
                        View decorView = window.getDecorView();
                        // The same OR as addSystemUiFlags, written inline, so an override of that
                        // method does not reach this branch.
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                        return;
                    }
                    clearSystemUiFlags(16);
                    return;
                }
                WindowInsetsController windowInsetsController = (WindowInsetsController) this.target;
                if (z) {
                    // Mask and value are both 16, so only that appearance bit changes and it is
                    // turned on.
                    windowInsetsController.setSystemBarsAppearance(16, 16);
                    return;
                } else {
                    SystemBarsController.setAppearance(windowInsetsController, 16);
                    return;
                }
        }
    }

    @Override
    public void setEnabled(boolean z) {
        byte b = this.mode;
        Window window = this.window;
        switch (b) {
            case 0:
                if (z) {
                    // Mirrors setVisible, with window flag 67108864 and UI bit 8192 in place of
                    // 134217728 and 16.
                    window.clearFlags(67108864);
                    window.addFlags(Integer.MIN_VALUE);
                    addSystemUiFlags(8192);
                    return;
                }
                clearSystemUiFlags(8192);
                return;
            default:
                if (window != null) {
                    if (z) {
                        View decorView = window.getDecorView();
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                        return;
                    }
                    clearSystemUiFlags(8192);
                    return;
                }
                WindowInsetsController windowInsetsController = (WindowInsetsController) this.target;
                if (z) {
                    windowInsetsController.setSystemBarsAppearance(8, 8);
                    return;
                } else {
                    SystemBarsController.setAppearance(windowInsetsController, 8);
                    return;
                }
        }
    }

    @Override
    public void reset() {
        byte b = this.mode;
        Window window = this.window;
        switch (b) {
            case 0:
                // Drop the immersive flag and use sticky immersive instead
                window.getDecorView().setTag(356039078, 2);
                clearSystemUiFlags(2048);
                // Swaps bit 2048 for 4096; for example, visibility 0x806 becomes 0x1006.
                addSystemUiFlags(4096);
                return;
            default:
                if (window != null) {
                    window.getDecorView().setTag(356039078, 2);
                    clearSystemUiFlags(2048);
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4096);
                    return;
                }
                // With no window, the controller is handed to
                // SystemBarsController.setTransientBarsBehavior instead.
                SystemBarsController.setTransientBarsBehavior((WindowInsetsController) this.target);
                return;
        }
    }

    /**
     * ORs bits into the decor view's visibility. Only the mode 0 branches call it, and it is not
     * final, so a subclass override changes just those paths.
     */
    public void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
    }

    /**
     * i ^ -1 is ~i, so the AND clears only the bits in i; clearing 16 from 0x2010 leaves 0x2000.
     * Both branches need a non-null window.
     */
    public final void clearSystemUiFlags(int i) {
        byte b = this.mode;
        Window window = this.window;
        switch (b) {
            case 0:
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility((i ^ (-1)) & decorView.getSystemUiVisibility());
                return;
            default:
                View decorView2 = window.getDecorView();
                decorView2.setSystemUiVisibility((i ^ (-1)) & decorView2.getSystemUiVisibility());
                return;
        }
    }
}
