package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The language part of a resource folder name (values-fr). A ResourceItem carries a set of these;
 * the default folder (values) has the empty set DefaultLocale.DEFAULT.
 */
public final class LanguageQualifier {
    public final String language;

    public LanguageQualifier(String language) {
        this.language = language;
    }

    /**
     * The qualifier set of one language folder.
     */
    public static Set of(String language) {
        return Collections.singleton(new LanguageQualifier(language));
    }

    // The same set under the other names the resource tables use.
    public static Set create(String language) {
        return of(language);
    }

    public static Set forLanguage(String language) {
        return of(language);
    }

    public static Set parse(String language) {
        return of(language);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LanguageQualifier && language.equals(((LanguageQualifier) obj).language);
    }

    @Override
    public int hashCode() {
        return language.hashCode();
    }

    @Override
    public String toString() {
        return language;
    }

    // Message and toString text under the names other callers use (HashUtils builds the same).

    public static String concat(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return HashUtils.startBuilder(String.valueOf(first), second, String.valueOf(third), fourth, String.valueOf(fifth)).toString();
    }

    public static String concat3(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    public static String concatThree(Object first, Object second, Object third) {
        return HashUtils.concat(first, second, third);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String labelWithIndex(String prefix, int index) {
        return prefix + index;
    }

    public static String portSuffix(String prefix, int port) {
        return prefix + port;
    }

    /**
     * prefix, value, suffix.
     */
    public static String format(Object value, String prefix, String suffix) {
        return HashUtils.wrap(value, prefix, suffix);
    }

    /**
     * first, then a, between, then b: "sprite " 40 " tall, textures up to " 32.
     */
    public static String format(int a, int b, String first, String between) {
        return first + a + between + b;
    }

    public static String buildMessage(Object value, String prefix, String suffix) {
        return HashUtils.wrap(value, prefix, suffix);
    }

    /**
     * A builder holding the five parts in order, for the caller to append the rest.
     */
    public static StringBuilder builderOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder startBuilder(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static StringBuilder buildString(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }

    public static String joinParts(StringBuilder builder, Object value, String end) {
        return HashUtils.finish(builder, value, end);
    }

    public static IllegalStateException illegalState(String message) {
        return HashUtils.illegalState(message);
    }

    // The key-hash steps of a layout node under the names other callers use (NodeUpdater).

    public static void updateKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static void applyKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static void updateCompositeHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    /**
     * Sets the node's key hash when it changed; the hash comes twice, as the callers pass it.
     */
    public static void updateCompositeKey(int hash, Composer composer, int value, kotlin.jvm.functions.Function2 setKeyHash) {
        NodeUpdater.set(setKeyHash, composer, Integer.valueOf(value));
    }

    /** Geometry.materialize under the name the layout callers use here. */
    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return Geometry.materialize(composer, modifier);
    }
}
