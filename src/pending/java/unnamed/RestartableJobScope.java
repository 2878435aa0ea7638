/*
 * Runs block as a coroutine job while a lifecycle is started and cancels it on stop or release.
 * The object also serves as the exception handler element of the scope it launches into. The job
 * field holds only the latest launched job and is cleared on stop and release, so an onStart after
 * either begins fresh.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RestartableJobScope implements LifecycleCallbacks, ExceptionHandler {
	public final CoroutineContext context;
	public final ComposeFunction block;
	public ExceptionHandlerJob job;
	public final CoroutineScope scope;

	public RestartableJobScope(CoroutineContext operationContext, ComposeFunction operationBlock) {
		this.context = operationContext;
		this.block = operationBlock;
		// Adding this to the context makes jobs launched in scope report failures to
		// handleException.
		this.scope = CoroutineBuilders.scopeOf(operationContext.plus(this));
	}

	@Override
	public final void onStart() {
		Job existingJob = job;
		// A job left over from a start without a matching stop is cancelled before the next
		// launch.
		if (existingJob != null) {
			CancellationException msg = new CancellationException("Old job was still running!");
			msg.initCause(null);
			existingJob.cancel(msg);
		}
		ComposeFunction block = this.block;
		job = CoroutineBuilders.launch(scope, null, block, 3);
	}

	@Override
	public final void onStop() {
		Job jobRef = job;
		if (jobRef != null) {
			// A completion handler is attached, the job is cancelled, and then the
			// reference is dropped.
			jobRef.invokeOnCompletion(new DisposeHandler((byte) 1));
			jobRef.cancel(new CancellationException("Lifecycle stopped"));
		}

		// The field is cleared even when no job exists, so a repeated stop does nothing more.
		job = null;
	}

	@Override
	public final void onRelease() {
		Job jobInstance = job;
		if (jobInstance != null) {
			jobInstance.invokeOnCompletion(new DisposeHandler((byte) 1));
			jobInstance.cancel(new CancellationException("Lifecycle released"));
		}

		job = null;
	}

	@Override
	public final Key getKey() {
		return LocalKeys.EXCEPTION_HANDLER_KEY;
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return Closeables.plus(this, context);
	}

	@Override
	public final Element get(Key key) {
		return Closeables.get(this, key);
	}

	@Override
	public final void handleException(CoroutineContext coroutineContext, Throwable throwable) throws Throwable {
		// A CoroutineErrorHandler in the failing coroutine's context receives the error first,
		// through tryCloseResources.
		CoroutineErrorHandler errorHandler = (CoroutineErrorHandler) coroutineContext.get(CoroutineErrorHandler.KEY);
		if (errorHandler != null) {
			ProfileUtils.tryCloseResources(throwable, new ItemHandler(errorHandler, this, (byte) 24));
		}

		// Delegate to the handler of the enclosing context, or rethrow when there is none
		ExceptionHandler exceptionHandler = (ExceptionHandler) context.get(LocalKeys.EXCEPTION_HANDLER_KEY);
		// The lookup above uses the constructor's context, which does not contain this object, so
		// the handler never finds itself.
		if (exceptionHandler == null) {
			throw throwable;
		}

		exceptionHandler.handleException(coroutineContext, throwable);
	}

	@Override
	public final Object fold(ComposeFunction operation, Object initialValue) {
		// Acts as a one-element context: the operation runs once, on initialValue and this.
		return operation.invoke(initialValue, this);
	}

	@Override
	public final CoroutineContext minusKey(Key key) {
		return Closeables.minusKey(this, key);
	}
}
