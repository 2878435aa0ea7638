package unnamed;

/**
 * Key of one element of a coroutine context; keys compare by identity.
 */
public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key<ContextElement> {
}
