/*
 * Static forwarders in three groups: language qualifier sets from LanguageQualifier.of, string and
 * hash building from HashUtils and StringBuilderCompat, and a layout node's key-hash update from
 * NodeUpdater. Each method returns or does only what its one delegate does, and several names
 * share each delegate. No state is held, so the calls can come in any order.
 */
package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the names some resource tables use; see LanguageQualifier.
 */
public abstract class LocaleFactory {
    /**
     * of, language, forLanguage and localeQualifier are one LanguageQualifier.of call on the
     * language string.
     */
    public static final Set of(String language) {
        return LanguageQualifier.of(language);
    }

    public static final Set language(String language) {
        return LanguageQualifier.of(language);
    }

    public static final Set forLanguage(String language) {
        return LanguageQualifier.of(language);
    }

    public static final Set localeQualifier(String language) {
        return LanguageQualifier.of(language);
    }

    // toString and hashCode steps of value classes under the names other callers use (HashUtils).

    public static final String concat(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    /**
     * The five parts go to startBuilder with the first, third and fifth turned into strings by
     * String.valueOf, so a null among them becomes the text null. The second and fourth pass
     * through as objects.
     */
    public static final String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return HashUtils.startBuilder(String.valueOf(first), second, String.valueOf(third), fourth, String.valueOf(fifth)).toString();
    }

    /**
     * format, buildString and the three-argument concat share HashUtils.concat.
     */
    public static final String format(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    public static final String buildString(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    /**
     * builder, newBuilder and describe return the builder rather than a string. appendFields and
     * appendAll take such a builder, and complete turns one into the final String through
     * HashUtils.finish.
     */
    public static final StringBuilder builder(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static final StringBuilder newBuilder(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static final StringBuilder describe(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    /**
     * Appends two more values, each followed by the label of the field after it.
     */
    public static final StringBuilder appendFields(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        return StringBuilderCompat.appendPair(builder, value, label, nextValue, nextLabel);
    }

    public static final StringBuilder appendAll(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        return StringBuilderCompat.appendPair(builder, value, label, nextValue, nextLabel);
    }

    public static final String complete(StringBuilder builder, Object value, String end) {
        return HashUtils.finish(builder, value, end);
    }

    /**
     * mixHash takes a long value and mixFloatHash a float. The argument order differs: the value
     * comes last here and first in mixFloatHash.
     */
    public static final int mixHash(int result, int factor, long value) {
        return HashUtils.combine(result, factor, value);
    }

    public static final int mixFloatHash(float value, int result, int factor) {
        return HashUtils.mix(value, result, factor);
    }

    // The key-hash steps of a layout node under the names other callers use (NodeUpdater).

    public static final void setCompositeKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        // setCompositeKeyHash, updateKeyHash, bindKey and setInt all pass their five arguments
        // unchanged to NodeUpdater.updateHash.
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static final void updateKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static final void bindKey(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static final void setInt(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    /**
     * Sets the node's key hash when it changed; the hash comes twice, as the callers pass it.
     */
    public static final void updateSlot(int hash, Composer composer, int value, kotlin.jvm.functions.Function2 setKeyHash) {
        // value is boxed to Integer before NodeUpdater.set, which receives setKeyHash first and
        // the composer second.
        NodeUpdater.set(setKeyHash, composer, Integer.valueOf(value));
    }
}
