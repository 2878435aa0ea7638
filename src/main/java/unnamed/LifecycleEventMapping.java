/*
 * Builds a lookup from a LifecycleEvent's ordinal to a case number from 1 to 7, for use by switch
 * statements over that enum. Each store sits in its own try block, so a constant missing at run
 * time (NoSuchFieldError) leaves only its own slot at 0 and the remaining slots still fill.
 * Ordinals with no entry also stay 0.
 */
package unnamed;

public abstract class LifecycleEventMapping {
	public static final int[] $SwitchMap$unnamed$LifecycleEvent;

	static {
		final int[] array = new int[LifecycleEvent.values().length];
		try {
			array[LifecycleEvent.ON_CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			array[LifecycleEvent.ON_START.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			array[LifecycleEvent.ON_STOP.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			array[LifecycleEvent.ON_DESTROY.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		try {
			array[LifecycleEvent.ON_PAUSE.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {}
		try {
			array[LifecycleEvent.ON_RESUME.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {}
		try {
			array[LifecycleEvent.ON_ANY.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) {}
		$SwitchMap$unnamed$LifecycleEvent = array;
	}
}
