package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * A listener kept in a view's tag_unhandled_key_listeners list: told of a key event that no view
 * handled, it returns true when it consumed the event.
 */
public interface UnhandledKeyCallback {
    boolean onUnhandledKeyEvent(View view, KeyEvent event);
}
