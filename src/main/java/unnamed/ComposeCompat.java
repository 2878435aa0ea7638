package unnamed;

/**
 * The collector a flow emits its values into. It is a kotlinx FlowCollector, so a flow of the Java
 * side can be collected by Kotlin code and the other way round.
 */
public interface ComposeCompat extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
