/*
 * Immutable record of one wheel scroll step: a long value handled through Selection helpers, a
 * timestamp and an immediate-apply flag, with merge folding two steps into one.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Sums the values with Selection.plus and keeps the larger timestamp, so times 100 and 250
     * give 250; the flag comes from the receiver alone, so the other step's flag is dropped.
     */
    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(
                Selection.plus(value, other.value),
                Math.max(timeMillis, other.timeMillis),
                shouldApplyImmediately
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MouseWheelScrollDelta)) return false;
        MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;
        // The value goes through Selection.equal rather than a raw long comparison, while the
        // timestamp and flag compare directly.
        return Selection.equal(value, other.value)
                && timeMillis == other.timeMillis
                && shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        // Folds the value and then the timestamp with multiplier 31, then adds the flag's hash,
        // covering the same three fields that equals compares.
        int result = HashUtils.combine(Long.hashCode(value) * 31, 31, timeMillis);
        return Boolean.hashCode(shouldApplyImmediately) + result;
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + Selection.format(value)
                + ", timeMillis=" + timeMillis
                + ", shouldApplyImmediately=" + shouldApplyImmediately + ")";
    }
}
