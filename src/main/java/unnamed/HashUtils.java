package unnamed;

/**
 * Steps of a value class's hashCode and toString. Each hash step adds one field's hash to the
 * running result and multiplies by the factor (31), in one of two argument orders the callers use:
 * mix takes the field first, combine takes it last. The text steps build "Name(a=1, b=2)".
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mix(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int mix(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int mix(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int mix(boolean value, int result, int factor) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /**
     * A null field counts as 0.
     */
    public static int mix(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int combine(int result, int factor, int value) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int combine(int result, int factor, long value) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int combine(int result, int factor, float value) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int combine(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /**
     * A null field counts as 0.
     */
    public static int combine(int result, int factor, Object value) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    /**
     * The start of a toString: the two labels with their values, then the next label, left open
     * for the caller to append the rest.
     */
    public static StringBuilder startBuilder(String first, Object firstValue, String second, Object secondValue, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
        builder.append(third);
        return builder;
    }

    /**
     * A whole toString of two fields; the last text closes it.
     */
    public static String describe(String first, Object firstValue, String second, Object secondValue, String end) {
        return startBuilder(first, firstValue, second, secondValue, end).toString();
    }

    /**
     * A whole toString of one field: prefix, value, suffix.
     */
    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Ends a toString begun with startBuilder.
     */
    public static String finish(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    // Other names the callers use for the methods above.

    public static String appendSuffix(StringBuilder builder, Object value, String end) {
        return HashUtils.finish(builder, value, end);
    }

    public static StringBuilder buildFloatString(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static String buildIntString(Object value, String prefix, String suffix) {
        return HashUtils.wrap(value, prefix, suffix);
    }

    public static String buildStringPair(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    public static String describe(Object value, String prefix, String suffix) {
        return HashUtils.wrap(value, prefix, suffix);
    }

    public static StringBuilder describeFields(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static String format(String first, Object firstValue, String second, Object secondValue, String end) {
        return HashUtils.describe(first, firstValue, second, secondValue, end);
    }

    public static String j(String first, Object firstValue, String second, Object secondValue, String end) {
        return HashUtils.describe(first, firstValue, second, secondValue, end);
    }

    public static StringBuilder n(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static StringBuilder startDescription(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static int c(int value, int result, int factor) {
        return mix(value, result, factor);
    }

    public static int hashInt(int value, int result, int factor) {
        return mix(value, result, factor);
    }

    public static int combineInt(int value, int result, int factor) {
        return mix(value, result, factor);
    }

    public static int hashFloat(float value, int result, int factor) {
        return mix(value, result, factor);
    }

    public static int combineFloat(float value, int result, int factor) {
        return mix(value, result, factor);
    }

    public static int combineHash(int value, int result, int factor) {
        return mix(value, result, factor);
    }

    public static int combineHash(int result, int factor, long value) {
        return combine(result, factor, value);
    }

    public static int hashLong(int result, int factor, long value) {
        return combine(result, factor, value);
    }

    public static int mixLong(int result, int factor, long value) {
        return combine(result, factor, value);
    }

    /**
     * The value at x of the line through (x0, y0) with the given slope.
     */
    public static float lineValue(float x, float x0, float slope, float y0) {
        return y0 + slope * (x - x0);
    }

    /**
     * Sets a layout node's key hash and runs the node's per-pass hook, under the name some
     * screens call (NodeUpdater.updateHash).
     */
    public static void setKeyHash(int hash, Composer composer, NodeSetter setKeyHash, Composer updating, KeyHashSetter onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static void updateKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    /**
     * remember { mutableIntStateOf(initial) } as the screens' slot reads call it: called only when the
     * slot just read was empty, so the int state is made and stored in that slot.
     */
    public static ColorState intState(int initial, Composer composer) {
        Value state = new Value(initial);
        composer.updateRememberedValue(state);
        return state;
    }
}
