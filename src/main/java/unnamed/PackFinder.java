package unnamed;

/**
 * A reference to the method name of receiver, as Kotlin makes one for receiver::name (the map
 * screen passes commandSink::request as its command callback). invoke calls the method through
 * the ActionDispatcher reference of the same name; owner, signature and flags only describe it,
 * and kind tells the places that make one apart.
 */
public final class PackFinder implements Callback {
    public final Object receiver;
    public final String name;
    public final byte kind;
    private final ActionDispatcher reference;

    public PackFinder(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.name = name;
        this.kind = kind;
        this.reference = new ActionDispatcher(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public final Object invoke(Object arg) {
        return this.reference.invoke(arg);
    }
}
