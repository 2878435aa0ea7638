package unnamed;

/**
 * toString steps of value classes under the names these callers use (StringBuilderCompat).
 */
public abstract class TextBuilders extends StringBuilderCompat {
    public static String appendAndFinish(StringBuilder builder, Object value, String end) {
        return finish(builder, value, end);
    }
}
