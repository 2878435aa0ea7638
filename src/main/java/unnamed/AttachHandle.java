package unnamed;

/**
 * A view's wait for being ready for composition; disposing the registration ends the wait.
 */
public final class AttachHandle {
    public final DisposableResult registration;

    public AttachHandle(DisposableResult registration) {
        this.registration = registration;
    }
}
