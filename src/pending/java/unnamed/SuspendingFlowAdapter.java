/*
 * Wraps an ActionRequest and forwards value reads and collection to it. resolve always reports
 * COROUTINE_SUSPENDED once the wrapped call returns.
 */
package unnamed;

public final class SuspendingFlowAdapter implements ValueProvider3, ValueResolver, SuspendingSource {
	public final ActionRequest flow;

	public SuspendingFlowAdapter(final ActionRequest flow) {
		this.flow = flow;
	}

	@Override
	public final Object getValue() {
		return flow.getValue();
	}

	@Override
	public final Object resolve(final FlowCollector flowCollector, final Continuation continuation) {
		flow.resolve(flowCollector, continuation);
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}

	/**
	 * Returns this for b in {0, 1, -2} with DROP_OLDEST, or for b in {0, -3} with SUSPEND, and
	 * ignores the context in those cases. Anything else is wrapped, for example b=1 with SUSPEND.
	 */
	@Override
	public final ValueResolver fuse(CoroutineContext coroutineContext, final int b, final Source source) {
		if ((b >= 0 && b < 2) || b == -2) {
			if (source == Source.DROP_OLDEST) return this;
		}
		if (((b == 0) || b == -3) && source == Source.SUSPEND) return this;
		return new BoundRenderState(this, coroutineContext, b, source);
	}
}
