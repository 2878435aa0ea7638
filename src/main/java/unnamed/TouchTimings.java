/*
 * Reads the platform tap timeout once, at class load, into a long constant.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class TouchTimings {
    public static final int INITIAL_VALUE = 0;
    public static final long TAP_TIMEOUT;

    static {
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
