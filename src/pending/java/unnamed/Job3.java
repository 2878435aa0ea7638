package unnamed;

/**
 * A job that can be cancelled with a cause and exposes its parent.
 */
public interface Job3 extends Disposable {
    boolean cancel(Throwable cause);
    ActiveTicket getParent();
}
