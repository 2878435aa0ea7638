package unnamed;

/**
 * A hot flow that any number of collectors share; emit suspends (or tryEmit fails) only when the
 * buffer is full under BufferOverflow.SUSPEND. It is a kotlinx MutableSharedFlow, so Kotlin code
 * collects it directly.
 */
public interface MutableSharedFlow extends kotlinx.coroutines.flow.MutableSharedFlow<Object> {
    /**
     * Never returns normally: collecting a shared flow ends only by cancellation. Declared with raw
     * types, as Flow and SharedFlow declare it with different continuation types.
     */
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
