/*
 * Copies a value from an AnimationState into a DelegatingState each time it is called with a Long.
 * Kinds 2, 3 and 4 copy one field of the FrameResult in source.result: label, isReady or count.
 * With no result, label and count become null and isReady becomes true. Every other kind, default
 * included, copies the whole result.
 */
package unnamed;

public final class StateSyncAction implements Command {
    /**
     * Fixed at construction; only 2, 3 and 4 behave differently from the default.
     */
    public final byte kind;      // dispatch selector

    public final DelegatingState    state;
    public final AnimationState source;

    /**
     * kind comes last here but is assigned first.
     */
    public StateSyncAction(DelegatingState target, AnimationState input, byte kind) {
        this.kind  = kind;
        this.state = target;
        this.source = input;
    }

    @Override
    public Object invoke(Object p1) {
        return switch (kind) {
            // p1 is unboxed and its value dropped, so a null p1 throws NullPointerException and a
            // non-Long p1 ClassCastException before anything is written.
            case 0  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                target.setValue(source.result);
                yield Unit.INSTANCE;
            }
            case 1  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                target.setValue(source.result);
                yield Unit.INSTANCE;
            }
            case 2  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                FrameResult frame = source.result;
                target.setValue(frame != null ? frame.label   : null);
                yield Unit.INSTANCE;
            }
            case 3  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                FrameResult frame = source.result;
                // A missing frame counts as ready.
                target.setValue(frame != null ? frame.isReady : true);
                yield Unit.INSTANCE;
            }
            case 4  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                FrameResult frame = source.result;
                target.setValue(frame != null ? frame.count   : null);
                yield Unit.INSTANCE;
            }
            case 5  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                target.setValue(source.result);
                yield Unit.INSTANCE;
            }
            case 6  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                target.setValue(source.result);
                yield Unit.INSTANCE;
            }
            case 7  -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                target.setValue(source.result);
                yield Unit.INSTANCE;
            }
            default -> {
                DelegatingState target = state;
                ((Long)p1).longValue();
                target.setValue(source.result);
                yield Unit.INSTANCE;
            }
        };
    }
}
