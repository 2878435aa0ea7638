package unnamed;

import java.util.List;

/**
 * Helpers under the name these callers use.
 */
public abstract class GameUtil {
    /**
     * A read-only list of the elements, in their order.
     */
    public static List listOf(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    /**
     * runBlocking with no context of its own: block runs on the calling thread, which it blocks
     * until block completes.
     */
    public static Object runBlockingDefault(ComposeFunction block) {
        return CoroutineBuilders.runBlocking(EmptyContext.INSTANCE, block);
    }
}
