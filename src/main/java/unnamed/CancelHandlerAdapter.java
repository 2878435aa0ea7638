/*
 * Adapts one of two delegates to CancelHandler according to kind: kind 0 passes the cancellation
 * cause to a Command, and any other kind disposes a DisposableHandle without using the cause.
 */
package unnamed;

public final class CancelHandlerAdapter implements CancelHandler {
	public final byte kind;
	public final Object delegate;

	public CancelHandlerAdapter(Object delegate, byte kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final void onCancel(Throwable cause) {
		switch (this.kind) {
			case 0: {
				((Command) this.delegate).invoke(cause);
				break;
			}
			default: {
				((kotlinx.coroutines.DisposableHandle) this.delegate).dispose();
				break;
			}
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 0: {
				Class cls = ((Command) this.delegate).getClass();
				// The hex part is the identity hash of the adapter, not of the command, so two
				// adapters around one command print differently.
				return "CancelHandler.UserSupplied[" + cls.getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this)) + ']';
			}
			default: {
				return "DisposeOnCancel[" + (kotlinx.coroutines.DisposableHandle) this.delegate + ']';
			}
		}
	}
}
