/*
 * Operation that passes its first three arguments, in order, to the callback and ignores the
 * buffer, reference and item provider.
 */
package unnamed;

public final class Apply3Operation extends GroupOperation {
    public static final Apply3Operation DEFAULT = new Apply3Operation(3, 0, 2);

    public Apply3Operation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(Arguments arguments, Callback callback, ByteBuffer2 byteBuffer2, Reference reference, ItemProvider itemProvider) {
        callback.onResult(arguments.get(0), arguments.get(1), arguments.get(2));
    }
}
