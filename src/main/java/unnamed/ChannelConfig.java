/*
 * Reads the default channel buffer size once, when the class loads, through
 * SchedulerConfig.longProperty with 64, 1 and 2147483646.
 */
package unnamed;

public final class ChannelConfig {
    public static final int defaultBufferSize = (int) SchedulerConfig.longProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    public static final ChannelConfig instance = new ChannelConfig();
}
