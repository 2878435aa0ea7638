/*
 * Holds the arguments for CollectionUtils.drawToolIcon and, each time it is invoked, forwards them
 * with the composer and a computed flags value.
 */
package unnamed;

public final class Invoker implements BinaryOperation {
    public final ToolIcon context;
    public final String key;
    public final boolean flag;
    public final int count;
    public final short code;
    public final long start;
    public final long end;
    public final ContentSlot3 source;

    public Invoker(ToolIcon context, String key, boolean flag, int count, int code, long start, long end, ContentSlot3 source, int mask) {
        this.context = context;
        this.key = key;
        this.flag = flag;
        this.count = count;
        // Narrowed to a short, so values outside its range wrap. For example, 40000 becomes
        // -25536.
        this.code = (short) code;
        this.start = start;
        this.end = end;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are computed by adjustFlags from the constant 24583 rather than from the
        // second argument or the stored fields.
        int effectiveMask = AppHelpers.adjustFlags(24583);

        CollectionUtils.drawToolIcon(context, key, flag, count, code, start, end, source, composer, effectiveMask);
        return xk2.a;
    }
}
