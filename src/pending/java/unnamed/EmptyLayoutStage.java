/*
 * Shared group operation built with arguments 0, 0 and 3, whose apply pushes a DispatchLambda
 * wrapping postOperation at the buffer's cursor, then commits.
 */
package unnamed;

public final class EmptyLayoutStage extends GroupOperation {
    public static final EmptyLayoutStage INSTANCE = new EmptyLayoutStage(0, 0, 3);

    public EmptyLayoutStage(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void apply(NodeApplier applier, Compiler callback, ByteBuffer2 byteBuffer2, RememberTracker postOperation, ItemProvider itemProvider) {
        byteBuffer2.push(byteBuffer2.cursor, new DispatchLambda(postOperation, (byte) 8));
        byteBuffer2.commit();
    }
}
