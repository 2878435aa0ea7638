package unnamed;

/**
 * Runnable whose kind says which one it is. Kind 7 is the body of the "interchange-game" thread
 * that MultiStore makes for a session: it runs the session's loop, and the thread ends when the
 * loop returns.
 */
public final class GameRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public GameRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                ((GameSession) this.target).runLoop();
                return;
            default:
                throw new IllegalStateException("No game runnable of kind " + this.kind);
        }
    }
}
