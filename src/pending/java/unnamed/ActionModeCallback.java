/*
 * Adapts a MenuCallback to Android's floating ActionMode. The callback fills the menu, its session
 * is closed when the mode ends, and its rect provider sets where the mode is placed over the
 * content.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * This "converter" enables a generic MenuCallback to be used as
 * an Android ActionMode.Callback.
 */
public final class ActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final MenuCallback menuCallback;

    public ActionModeCallback(MenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menuCallback.populateMenu(menu);
        // Returning false when nothing was added makes Android abort the action mode, so an empty
        // menu shows no toolbar.
        return menu.size() > 0;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return menuCallback.populateMenu(menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        menuCallback.session.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        Bounds2 bounds = (Bounds2) menuCallback.rectProvider.get();
        // Float bounds are rounded to whole pixels, so a left of 10.5 becomes 11 and a left of
        // 10.4 becomes 10.
        outRect.set(Math.round(bounds.left),
                    Math.round(bounds.top),
                    Math.round(bounds.right),
                    Math.round(bounds.bottom));
    }
}
