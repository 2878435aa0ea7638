package unnamed;

import android.os.Trace;

/**
 * Trace sections of typeface creation.
 */
public abstract class TypefaceFactory {
    public static void beginTrace(String name) {
        Trace.beginSection(name);
    }
}
