package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view. A toggle made over another hands both calls to
 * it; one made on the view does the work itself: through the window's insets controller from
 * API 30, else through the input method manager.
 */
public final class KeyboardToggle {
    public final View view;
    /** The toggle that acts: this one, or the one it was made over. */
    public final Object delegate;

    public KeyboardToggle(View view) {
        this.view = view;
        this.delegate = this;
    }

    public KeyboardToggle(KeyboardToggle delegate) {
        this.view = delegate.view;
        this.delegate = delegate;
    }

    public final void show() {
        if (this.delegate != this) {
            ((KeyboardToggle) this.delegate).show();
            return;
        }
        WindowInsetsController controller = Build.VERSION.SDK_INT >= 30 ? this.view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        } else {
            // Posted: the input method takes the request only once the view has the focus.
            this.view.post(new TaskRunner(this.view, (byte) 12));
        }
    }

    public final void hide() {
        if (this.delegate != this) {
            ((KeyboardToggle) this.delegate).hide();
            return;
        }
        WindowInsetsController controller = Build.VERSION.SDK_INT >= 30 ? this.view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        } else {
            ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
