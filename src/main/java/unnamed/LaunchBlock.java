package unnamed;

import java.util.ArrayList;

/**
 * The suspend blocks that nodes and screens launch; kind picks the body and target is what it
 * works on, cast to the type the kind expects.
 * Kind 1: a BorderOverlayNode follows its interaction source: presses begin with a NoOpAction
 * and end with its ReleaseAction or CancelAction, and the node is pressed while any press is
 * open. The collection lasts as long as the node's scope.
 */
public final class LaunchBlock extends ta2 implements ComposeFunction {
    public final Object target;
    public final byte kind;

    public LaunchBlock(Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object r(Object result) {
        ResultUtils.throwIfFailed(result);
        switch (this.kind) {
            case 1: {
                BorderOverlayNode node = (BorderOverlayNode) this.target;
                ArrayList<Object> presses = new ArrayList<>();
                // A shared flow never completes: this returns only by suspending, or by failing
                // when the scope is cancelled.
                return node.state.flow.collect((update, continuation) -> {
                    if (update instanceof NoOpAction) {
                        presses.add(update);
                    } else if (update instanceof ReleaseAction) {
                        presses.remove(((ReleaseAction) update).press);
                    } else if (update instanceof CancelAction) {
                        presses.remove(((CancelAction) update).press);
                    }
                    boolean pressed = !presses.isEmpty();
                    if (pressed != node.isPressed) {
                        node.isPressed = pressed;
                        if (node.coordinator instanceof NodeCoordinator) {
                            ((NodeCoordinator) node.coordinator).layoutNode.invalidateDraw();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }, this);
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Continuation o(Continuation completion, Object value) {
        return new LaunchBlock(this.target, completion, this.kind);
    }

    /** Called with the coroutine scope and the continuation; runs a fresh copy at once. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchBlock) o((Continuation) continuation, scope)).r(kotlin.Unit.INSTANCE);
    }
}
