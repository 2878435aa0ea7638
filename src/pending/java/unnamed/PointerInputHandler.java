/*
 * Pointer input handlers chosen by a kind byte. ZERO runs a StateResetter through the pointer
 * scope's R0, ONE runs qb2.d with a TaggedEffectHandler, and TWO does no pointer work. The three
 * shared instances hold no state beyond kind, so they can be reused.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final byte kind;
    public static final PointerInputHandler ZERO = new PointerInputHandler((byte) 0);
    public static final PointerInputHandler ONE = new PointerInputHandler((byte) 1);
    public static final PointerInputHandler TWO = new PointerInputHandler((byte) 2);

    public PointerInputHandler(byte b) {
        this.kind = b;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerInputScope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Object finished = xk2.a;
                StateResetter resetter = new StateResetter(null);
                Object scopedResult = ((ab2) pointerInputScope).R0(resetter, continuation);
                // By the coroutine convention, COROUTINE_SUSPENDED is returned as is so the caller
                // resumes later; otherwise the work has finished and xk2.a is returned.
                if (scopedResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return scopedResult;
                }
                return finished;
            case 1:
                Object completed = xk2.a;
                Object gestureResult = qb2.d(pointerInputScope, null, new TaggedEffectHandler((byte) 3), continuation, 7);
                if (gestureResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return gestureResult;
                }
                return completed;
            // Kind 2 and any other value return Unit at once.
            default:
                return unit;
        }
    }
}
