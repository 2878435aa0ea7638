package unnamed;

/**
 * Small functions of one argument in one class, kind picking the case, as the lowered code makes
 * them. Kinds 22 to 24 are the sort keys of a stream's link queue (RouteUtil.priorities): kind,
 * then group, then source area. NodeProperty, the node setter screens also hold by this name,
 * brings its own invoke.
 */
public class ByteValue extends x4 implements Command {

    public ByteValue(byte kind) {
        super(kind);
    }

    /** For a subclass with its own invoke; it has no kind. */
    protected ByteValue() {
        super();
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 22:
                return Integer.valueOf(((LinkEntry) arg).kind);
            case 23:
                return Integer.valueOf(((LinkEntry) arg).groupId);
            case 24:
                return Integer.valueOf(((LinkEntry) arg).fromId);
            default:
                // No case of its own: invoked with the node alone, as a hook.
                return super.invoke(arg);
        }
    }
}
