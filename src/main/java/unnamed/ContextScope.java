package unnamed;

/**
 * A coroutine scope that names its context getDefault (EmptyProvider, the scope of coroutines
 * bound to no job: they live as long as the application).
 */
public interface ContextScope extends CoroutineScope {
    CoroutineContext getDefault();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getDefault();
    }
}
