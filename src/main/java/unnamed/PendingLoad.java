package unnamed;

/**
 * Several holders share this name; the no-arg form is the host's TCP listener: the connection
 * options, the handler each accepted connection goes to, the bound server socket and the accept
 * thread (TaskRunner kind 9 runs the accept loop over these).
 */
public final class PendingLoad {
    public Object listener;
    public Object connectHandler;
    public Object socket;
    public Object thread;

    public PendingLoad() {
    }
}
