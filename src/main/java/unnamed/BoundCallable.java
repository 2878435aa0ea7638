package unnamed;

/**
 * A reference to a server's connected method bound to that server, as the connection listeners
 * hold it. kind tells the two places that make one apart (20 the first listener, 22 one started
 * again); both call the same method.
 */
public final class BoundCallable extends FunctionRef implements Command {
    public final byte kind;

    public BoundCallable(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        ((InterchangeServer) this.receiver).connected((SocketConnection) connection);
        return Unit.INSTANCE;
    }
}
