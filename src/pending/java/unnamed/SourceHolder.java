/*
 * Holds a replaceable source reference next to a default delay that is set from
 * TimerUtils.zeroDelay at construction.
 */
package unnamed;

public final class SourceHolder {
    public SourceRef source;
    public final Delay defaultValue;

    public SourceHolder(SourceRef source) {
        Delay defaultValue = TimerUtils.zeroDelay;
        this.source = source;
        this.defaultValue = defaultValue;
    }
}
