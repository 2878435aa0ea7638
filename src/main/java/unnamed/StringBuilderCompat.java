package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Text steps of a value class's toString under the names its callers use (HashUtils holds the
 * same steps), a few string joins, and the key-hash step of a layout node.
 */
public abstract class StringBuilderCompat {
    /**
     * The start of a toString: two labels with their values, then the next label left open.
     */
    public static StringBuilder start(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static StringBuilder concat(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    /**
     * Appends two more values, each followed by the label of the field after it.
     */
    public static StringBuilder appendPair(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        builder.append(value);
        builder.append(label);
        builder.append(nextValue);
        builder.append(nextLabel);
        return builder;
    }

    public static StringBuilder appendIntPair(StringBuilder builder, int value, String label, int nextValue, String nextLabel) {
        builder.append(value);
        builder.append(label);
        builder.append(nextValue);
        builder.append(nextLabel);
        return builder;
    }

    /**
     * Ends a toString: the last value and the closing text.
     */
    public static String finish(StringBuilder builder, Object value, String end) {
        return HashUtils.finish(builder, value, end);
    }

    /**
     * first, the separator, then last.
     */
    public static String join(String first, String separator, String last) {
        return first + separator + last;
    }

    public static String repeat(String text, int n) {
        return TextUtilsKt.repeat(text, n);
    }

    /**
     * Gives the current layout node its composite key hash and runs the key-hash update on it.
     */
    public static void applyKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static void updateCompositeKey(int hash, Composer composer, Function2 setKeyHash, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }
}
