/*
 * Wraps a command and its argument so the call can run later: invoke() passes the stored argument
 * to the callback whatever the kind byte is, then returns the shared unit value.
 */
package unnamed;

public final class DeferredAction3 implements ContentSlot3 {
	public final byte kind;
	public final Command callback;
	public final Object argument;

	public DeferredAction3(Command callback, Object argument, byte b) {
		this.kind = b;
		this.callback = callback;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		byte b = this.kind;
		Object obj = this.argument;
		Command callback = this.callback;
		xk2 unit = xk2.a;
		switch (b) {
			case 0:
				callback.invoke(obj);
				break;
			case 1:
				callback.invoke(obj);
				break;
			default:
				callback.invoke(obj);
				break;
		}
		return unit;
	}
}
