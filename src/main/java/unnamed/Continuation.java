package unnamed;

/**
 * A continuation of the Java side. It is a Kotlin continuation too, so a Java coroutine can be
 * handed to a Kotlin suspend function and resumed by it.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    /**
     * resumeWith takes the value itself or a failure made by ResultUtils.createFailure.
     */
    @Override
    CoroutineContext getContext();
}
