package unnamed;

/**
 * defaults is fixed once, when this class is first initialized.
 */
public abstract class DefaultsHolder2 {
	public static final DefaultsSet defaults;

	static {
		// reading this field initializes DispatcherHolder first
		CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
		defaults = DefaultsSource.defaults;
	}
}
