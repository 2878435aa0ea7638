/*
 * One-argument suspend lambda whose variant byte picks one of four actions on a shared Controller.
 * Byte 0 clears its paused flag, 1 calls resume, 2 calls apply, and any other byte calls finish.
 * The invoke method takes the continuation, builds a new instance with the same controller and
 * byte, and runs that instance's body at once with Unit.
 */
package unnamed;

public final class SwitchCoroutine extends ta2 implements Command {
    public final byte variant;
    public final Controller owner;

    public SwitchCoroutine(Controller controller, Continuation continuation, byte b) {
        super(1, continuation);
        this.variant = b;
        this.owner = controller;
    }

    @Override
    public final Object r(Object result) {
        // Each branch passes the incoming result to yv0.U before touching the controller.
        switch (this.variant) {
            case 0:
                yv0.U(result);
                this.owner.paused = false;
                break;
            case 1:
                yv0.U(result);
                this.owner.resume();
                break;
            case 2:
                yv0.U(result);
                Controller controller = this.owner;
                // The paused flag is read when this runs, so apply receives whatever value is
                // current at that moment.
                controller.apply(controller.paused);
                break;
            // Any byte other than 0, 1 or 2 reaches this branch, not just 3.
            default:
                yv0.U(result);
                this.owner.finish();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Controller controller = this.owner;
        Continuation continuation = (Continuation) value;
        switch (b) {
            case 0:
                // A fresh instance carries the caller's continuation, while this one keeps the
                // continuation it was built with.
                new SwitchCoroutine(controller, continuation, (byte) 0).r(unit);
                return unit;
            case 1:
                new SwitchCoroutine(controller, continuation, (byte) 1).r(unit);
                return unit;
            case 2:
                new SwitchCoroutine(controller, continuation, (byte) 2).r(unit);
                return unit;
            default:
                new SwitchCoroutine(controller, continuation, (byte) 3).r(unit);
                return unit;
        }
    }
}
