/*
 * Hides and shows the soft keyboard for the attached view. It uses the view's
 * WindowInsetsController when there is one, and otherwise falls back to the base controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ControllerBase {
	public View view;

	public ImeVisibilityController(Object p, byte p2) {
		super(p, p2);
	}

	/**
	 * Without a view or insets controller, only super.hide() runs.
	 */
	@Override
	public final void hide() {
		View view = this.view;
		WindowInsetsController controller = view != null ? view.getWindowInsetsController()
				: null;
		if (controller != null) {
			AtomicBoolean atomicBoolean = new AtomicBoolean(false);
			InsetsControlListener listener = new InsetsControlListener(atomicBoolean);
			controller.addOnControllableInsetsChangedListener(listener);
			// The flag starts false and goes to a listener that is registered only for this call;
			// if it is still false, the keyboard is also hidden through InputMethodManager.
			if (!atomicBoolean.get() && view != null) {
				((InputMethodManager) view.getContext()
						.getSystemService("input_method")).hideSoftInputFromWindow(
						view.getWindowToken(), 0);
			}
			controller.removeOnControllableInsetsChangedListener(listener);
			controller.hide(WindowInsets.Type.ime());
			return;
		}
		super.hide();
	}

	@Override
	public final void show() {
		View view = this.view;
		if (view != null && Build.VERSION.SDK_INT < 33) {
			((InputMethodManager) view.getContext().getSystemService(
					"input_method")).isActive();
		}
		WindowInsetsController controller = view != null ? view.getWindowInsetsController()
				: null;
		if (controller != null) {
			controller.show(WindowInsets.Type.ime());
		}
		// The base show always runs, whether or not the insets controller was found.
		super.show();
	}
}
