package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCloser {

    public volatile boolean isClosed;
    public final Object mutex;
    public final LinkedHashSet keys;
    public final LinkedHashMap entries;

    /**
     * entries and keys both keep insertion order.
     */
    public ResourceCloser() {
        this.mutex = new Object();

        this.entries = new LinkedHashMap();
        this.keys = new LinkedHashSet();
    }

    // Closes the resource, rethrowing any failure as a RuntimeException.
    public static void closeQuietly(AutoCloseable closeable) {
        // A null closeable is ignored, and any failure keeps the original exception as the cause.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Steps of a value class's hashCode and toString under the names other callers use (HashUtils).

    public static int combineHash(int result, int factor, boolean value) {
        return HashUtils.combine(result, factor, value);
    }

    public static String appendPair(StringBuilder builder, Object value, String end) {
        return HashUtils.finish(builder, value, end);
    }

    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        return HashUtils.finish(builder, value, end);
    }
}
