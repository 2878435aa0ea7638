/*
 * Records once, when the class initializes, whether the device runs Android API level 34 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevelFlags {
    public static final boolean SDK_34_OR_LATER = Build.VERSION.SDK_INT >= 34;
}
