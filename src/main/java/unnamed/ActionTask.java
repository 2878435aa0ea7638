/*
 * Runs a stored two-argument function on a stored pair when invoked and returns Unit, so the call
 * fits wherever a ContentSlot3 is expected.
 */
package unnamed;

public final class ActionTask implements ContentSlot3 {
    public final byte kind;
    public final ComposeFunction target;
    public final Pair2 args;
    
    public ActionTask(ComposeFunction target, Pair2 args, byte kind) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }
    
    /**
     * Every kind, 0, 1 or any other, leads to the same target.invoke(args.first, args.second)
     * call. That call's result is dropped and UnitValue.INSTANCE is returned.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ComposeFunction target = this.target;
        Pair2 args = this.args;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                target.invoke(args.first, args.second);
                break;
            case 1:
                target.invoke(args.first, args.second);
                break;
            default:
                target.invoke(args.first, args.second);
                break;
        }
        return unit;
    }
}
