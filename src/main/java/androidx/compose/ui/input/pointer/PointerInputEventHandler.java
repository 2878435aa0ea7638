package androidx.compose.ui.input.pointer;

import unnamed.Continuation;
import unnamed.tl1;

/**
 * The suspend block of a pointer-input modifier: it runs in the node's coroutine scope with the
 * node as its scope and reads the node's events through it, usually in a loop.
 */
public interface PointerInputEventHandler {
    Object invoke(tl1 pointerInputScope, Continuation continuation);
}
