package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The window's decor view as the bar controllers see it: the keyboard is hidden through it.
 */
public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }

    public final void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
