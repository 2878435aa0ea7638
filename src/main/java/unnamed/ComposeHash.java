package unnamed;

/**
 * toString steps of value classes under the names these callers use (StringBuilderCompat).
 */
public abstract class ComposeHash extends StringBuilderCompat {
    public static StringBuilder appendField(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        return appendPair(builder, value, label, nextValue, nextLabel);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        return appendPair(builder, value, label, nextValue, nextLabel);
    }
}
