package unnamed;

import java.util.List;

/**
 * List builders and effects under the short name some screens call: N and O build read-only
 * lists, b and c launch an effect keyed on one or two values, a runs a disposable effect, A is the
 * compound key hash and p a coroutine scope for callbacks.
 */
public final class zf {
    private zf() {
    }

    public static List N(Object element) {
        return CollectionUtils.singletonList(element);
    }

    public static List O(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    /** The elements that are not null, in order. */
    public static List P(Object[] elements) {
        return CollectionUtils.listOfNotNull(elements);
    }

    public static void b(ComposeFunction block, Composer composer, Object key) {
        Effects.launched(block, composer, key);
    }

    public static void c(Object key1, Object key2, ComposeFunction block, Composer composer) {
        Effects.launchedEffectPair(key1, key2, block, composer);
    }

    public static void a(Object key, Command effect, Composer composer) {
        Effects.disposable(key, effect, composer);
    }

    /** The composer's compound key hash, the key of what it saves for the current group. */
    public static long A(Composer composer) {
        return composer.compoundKeyHash;
    }

    /** A scope for callbacks to launch coroutines in, bound to the composition. */
    public static CoroutineScope p(Composer composer) {
        return Effects.createScope(composer);
    }
}
