package unnamed;

/**
 * Holds the context that coroutines started in it inherit. It is a kotlinx scope as well, so Kotlin
 * code can launch in a scope made on the Java side.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope, aw {
    @Override
    CoroutineContext getCoroutineContext();
}
