package androidx.compose.ui.input.pointer;

import unnamed.Continuation;
import unnamed.PointerScope;

/**
 * The suspend block of a pointer-input modifier: it runs in the node's coroutine scope with the
 * node as its scope and reads the node's events through it, usually in a loop.
 */
public interface PointerInputEventHandler {
    Object invoke(PointerScope pointerInputScope, Continuation continuation);
}
