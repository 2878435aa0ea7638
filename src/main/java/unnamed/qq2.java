package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * The window insets of a host view, one holder per view (w): safeDrawing (l) is what content must
 * keep clear of to be drawn safely, the system bars, the display cutout and the keyboard together.
 * The holder follows the insets the view is given.
 */
public final class qq2 {
    public static final WeakHashMap<View, qq2> w = new WeakHashMap<>();
    public final wk2 safeDrawing = new wk2();
    public final wk2 l = this.safeDrawing;

    /** The holder of the composition's host view (LocalView), made and attached on first use. */
    public static qq2 current(Composer composer) {
        View view = (View) composer.consume(HostLocals.LocalView);
        qq2 holder = w.get(view);
        if (holder == null) {
            holder = new qq2();
            w.put(view, holder);
            holder.attach(view);
        }
        return holder;
    }

    private void attach(View view) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            update(insets);
            return v.onApplyWindowInsets(insets);
        });
        WindowInsets current = view.getRootWindowInsets();
        if (current != null) {
            update(current);
        }
        view.requestApplyInsets();
    }

    final void update(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 30) {
            android.graphics.Insets safe = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout()
                    | WindowInsets.Type.ime());
            this.safeDrawing.set(safe.left, safe.top, safe.right, safe.bottom);
        } else {
            this.safeDrawing.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom());
        }
    }
}
