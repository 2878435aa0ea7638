package unnamed

/**
 * Where chunkedFlowCoroutine emits its chunks: the collector of the flow it runs in.
 */
typealias ChunkCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
