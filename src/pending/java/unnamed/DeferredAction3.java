package unnamed;

public final class DeferredAction3 implements Function0 {
	public final byte kind;
	public final ch0 callback;
	public final Object argument;

	public DeferredAction3(ch0 callback, Object argument, byte b) {
		this.kind = b;
		this.callback = callback;
		this.argument = argument;
	}

	@Override
	public final Object a() {
		byte b = this.kind;
		Object obj = this.argument;
		ch0 callback = this.callback;
		Unit unit = Unit.INSTANCE;
		// Every kind calls callback.h with the argument, so kind does not change the effect, and
		// the result is always Unit.
		switch (b) {
			case 0:
				callback.h(obj);
				break;
			case 1:
				callback.h(obj);
				break;
			default:
				callback.h(obj);
				break;
		}
		return unit;
	}
}
