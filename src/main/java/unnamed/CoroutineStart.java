package unnamed;

/**
 * How a coroutine starts: DEFAULT dispatches it at once and may be cancelled before it runs, LAZY
 * waits for start or join, ATOMIC dispatches it and runs it at least until its first suspension,
 * UNDISPATCHED runs it on the caller until its first suspension.
 */
public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return this == LAZY;
    }
}
