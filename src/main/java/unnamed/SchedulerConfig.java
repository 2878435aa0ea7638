/*
 * Each setting is read once, at class initialisation, through longProperty: an absent property
 * gives the default, and text that isn't a number or is out of range stops start-up with
 * IllegalStateException. maxPoolSize's lower bound is corePoolSize, so corePoolSize must stay
 * declared above it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Sizes of the shared scheduler of the default and io dispatchers; the kotlinx system properties
 * override them.
 */
public final class SchedulerConfig {
    /**
     * With 1 processor the default is 2; with 8 it is 8.
     */
    public static final int corePoolSize = (int) longProperty("kotlinx.coroutines.scheduler.core.pool.size",
            Math.max(2, Runtime.getRuntime().availableProcessors()), 1, 2097150);
    public static final int maxPoolSize = (int) longProperty("kotlinx.coroutines.scheduler.max.pool.size", 2097150, corePoolSize, 2097150);
    /**
     * TimeUnit.toNanos turns seconds into nanoseconds (60 gives 60,000,000,000) and saturates at
     * Long.MAX_VALUE rather than overflowing.
     */
    public static final long idleKeepAlive = TimeUnit.SECONDS.toNanos(longProperty("kotlinx.coroutines.scheduler.keep.alive.sec", 60, 1, Long.MAX_VALUE));
    public static final String name = "DefaultDispatcher";
    /**
     * How many io tasks may run at once before limitedParallelism adds no limit.
     */
    public static final int ioParallelism = (int) longProperty("kotlinx.coroutines.io.parallelism", Math.max(64, Runtime.getRuntime().availableProcessors()), 1, 2097150);

    private SchedulerConfig() {
    }

    /**
     * The text is trimmed before parsing, so " 4 " reads as 4.
     */
    public static long longProperty(String property, long defaultValue, long min, long max) {
        String text = System.getProperty(property);
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            value = Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + property + "' has unrecognized value '" + text + '\'');
        }
        // Both bounds are inclusive: with min 1, a value of 1 passes and 0 fails.
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + property + "' should be in range " + min + ".." + max + ", but is '" + value + '\'');
        }
        return value;
    }
}
