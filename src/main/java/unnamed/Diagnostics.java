package unnamed;

import android.util.Log;

/**
 * Reports of a broken internal structure that the caller goes on past (the node tree's insert
 * keeps the child even when its parent was not found).
 */
public final class Diagnostics {
    private static final String TAG = "interchange";

    private Diagnostics() {
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    // A broken structure the caller goes on past, under the name the layout and rail code call.
    public static void error(String message) {
        report(message);
    }

    // Something the caller tolerates but a developer should fix (an unsupported local's value).
    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
