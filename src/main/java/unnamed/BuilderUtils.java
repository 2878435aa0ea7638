package unnamed;

/**
 * hashCode and toString steps of value classes under short names: b adds a flag to the running
 * hash (HashUtils.combine), h appends two more fields, d ends the text (StringBuilderCompat).
 */
public abstract class BuilderUtils extends StringBuilderCompat {
    public static int b(int result, int factor, boolean value) {
        return HashUtils.combine(result, factor, value);
    }

    public static StringBuilder h(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        return appendPair(builder, value, label, nextValue, nextLabel);
    }

    public static String d(StringBuilder builder, Object value, String end) {
        return finish(builder, value, end);
    }
}
