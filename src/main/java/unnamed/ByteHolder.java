package unnamed;

import kotlin.Unit;

/**
 * Small functions of one argument in one class, kind picking the case, as the lowered code makes
 * them. NodeProperty, whose hooks screens also hold by this name, brings its own invoke.
 */
public class ByteHolder extends ByteValue {
    public ByteHolder(byte kind) {
        super(kind);
    }

    /** For a subclass with its own invoke; it has no kind. */
    protected ByteHolder() {
        super();
    }

    /** The name a saveable registry calls its can-be-saved check by. */
    public final Object convert(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
            case 8:
                // A list or tab with nothing to add for the item: engines have no painter to set.
                return Unit.INSTANCE;
            case 7:
                // The dispatcher key's cast: an element is a dispatcher or nothing.
                return arg instanceof CoroutineDispatcher ? arg : null;
            case 18:
            case 22:
                // The default log of a host or a client connection, until the app sets its own.
                System.out.println((String) arg);
                return Unit.INSTANCE;
            default:
                return super.invoke(arg);
        }
    }
}
