package unnamed;

import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * The fold steps that merge a parent's context into a child's when thread context elements must be
 * copied rather than shared. Mode 3 tells whether any element is copyable; modes 1 (the parent's
 * context) and 2 (the added context) rebuild a context with each copyable element copied for the
 * child.
 */
public class LambdaOps implements ComposeFunction {
    public final byte mode;

    public LambdaOps(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (this.mode == 3) {
            return (Boolean) accumulated || element instanceof CopyableThreadContextElement;
        }
        CoroutineContext context = (CoroutineContext) accumulated;
        if (element instanceof CopyableThreadContextElement) {
            return context.plus(CombinedContext.wrap(((CopyableThreadContextElement) element).copyForChild()));
        }
        return context.plus(CombinedContext.wrap((kotlin.coroutines.CoroutineContext) element));
    }
}
