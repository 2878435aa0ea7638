package unnamed;

/**
 * The shared dispatchers: DEFAULT and IO run on the scheduler's threads, main on the main Looper.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher DEFAULT = DefaultDispatcher.INSTANCE;
    public static final CoroutineDispatcher IO = IoDispatcher.INSTANCE;
    public static final CoroutineDispatcher UNCONFINED = UnconfinedDispatcher.INSTANCE;

    private DispatcherHolder() {
    }

    /**
     * The main thread's dispatcher; the main Looper must exist when this is first read.
     */
    public static HandlerDispatcher getMain() {
        return HandlerDispatcher.getMain();
    }
}
