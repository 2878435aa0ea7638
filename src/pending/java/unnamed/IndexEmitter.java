/*
 * Turns one input into an IndexEvent for the fixed groupId and hands it to target, always
 * returning xk2.a. Each event carries false and the counter's value as read at call time. The
 * variant byte chosen at construction decides how the input is read.
 */
package unnamed;

public final class IndexEmitter implements ComposableLambda0 {
    public final byte variant;

    public final Command target;

    public final int groupId;

    public final CounterValue counter;

    public IndexEmitter(Command target, int groupId, CounterValue counter, byte variant) {
        this.variant = variant;
        this.target = target;
        this.groupId = groupId;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object input) {
        byte variant = this.variant;
        xk2 unit = xk2.a;
        CounterValue counter = this.counter;
        Command target = this.target;
        switch (variant) {
            case 0: {
                int[] idx = (int[]) input;
                // A null array fails here, before any event is built; variant 0 and every variant
                // other than 1 or 2 behave the same.
                idx.getClass();
                target.invoke(new IndexEvent(this.groupId, false, counter.value, 1, idx));
                return unit;
            }
            case 1:
                // The Integer input becomes the event's fourth argument, and the index array is
                // empty.
                IndexEvent ctr = new IndexEvent(this.groupId, false, counter.value, ((Integer) input).intValue(), new int[0]);
                target.invoke(ctr);
                return unit;
            case 2:
                ((Boolean) input).getClass();
                // The Boolean is only null-checked, and its value is ignored; 7 is sent as the
                // fourth argument.
                target.invoke(new IndexEvent(this.groupId, false, counter.value, 7, new int[0]));
                return unit;
            default:
                int[] ref = (int[]) input;
                ref.getClass();
                target.invoke(new IndexEvent(this.groupId, false, counter.value, 1, ref));
                return unit;
        }
    }
}
