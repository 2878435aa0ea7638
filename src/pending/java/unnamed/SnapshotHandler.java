/*
 * Routes one event to the GestureCallbacks target, and the kind byte fixed at construction decides
 * how the event is cast and which callback runs. Callers must pass a Selection for kind 0 and a
 * Pointer otherwise, or the cast throws.
 */
package unnamed;

/**
 * Kind 0 forwards a Selection's position. Every other kind forwards the pointer offset and
 * consumes the pointer so later handlers skip it.
 */
public final class SnapshotHandler implements ComposableLambda0 {
    public final byte kind;
    public final GestureCallbacks target;

    public SnapshotHandler(GestureCallbacks callbacks, byte b) {
        this.kind = b;
        this.target = callbacks;
    }

    @Override // Command
    public final Object invoke(Object obj) {
        GestureCallbacks callbacks;
        switch (this.kind) {
            case 0:
                Selection selection = (Selection) obj;
                callbacks = this.target;
                callbacks.onSelection(selection.position, EmptyMarker.instance);
                return Unit.INSTANCE;
            case 1:
                Pointer pointer = (Pointer) obj;
                callbacks = this.target;
                // The offset is read before consume runs.
                callbacks.onPointer(SharedUtils.getOffset(pointer, false));
                pointer.consume();
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 gets the same pointer handling as kind 1.
            default:
                Pointer pointer2 = (Pointer) obj;
                callbacks = this.target;
                callbacks.onPointer(SharedUtils.getOffset(pointer2, false));
                pointer2.consume();
                return Unit.INSTANCE;
        }
    }
}
