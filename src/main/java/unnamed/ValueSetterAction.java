/*
 * Bundles many one-argument callbacks in one class. The kind field selects how the argument is
 * cast, null-checked or shortened before it reaches target, and every branch returns
 * Unit.INSTANCE. Kinds 0 and 16 and every unlisted kind store a ColorSpaceOps.
 */
package unnamed;

import java.util.List;

public final class ValueSetterAction implements ComposableLambda0 {
    public final StateHolder target;
    public final byte kind;

    public ValueSetterAction(StateHolder target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                this.target.setValue((ColorSpaceOps) arg);
                return Unit.INSTANCE;
            case 10: {
                // The Integer is unboxed and wrapped in a ShipId; a null argument throws
                // NullPointerException here.
                int i = ((Integer) arg).intValue();
                ShipId value = new ShipId(i);
                this.target.setValue(value);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean it = (Boolean) arg;
                // Kind 11 hands the flag to BoardOverlay.setFlag instead of calling setValue.
                BoardOverlay.setFlag(target, it);
                return Unit.INSTANCE;
            }
            case 14: {
                String format = (String) arg;
                // getClass serves as a null check: a null string throws before target is touched,
                // as in every String branch.
                format.getClass();
                this.target.setValue(format);
                return Unit.INSTANCE;
            }
            case 16:
                this.target.setValue((ColorSpaceOps) arg);
                return Unit.INSTANCE;
            case 18: {
                List uploads = (List) arg;
                // Kind 18 skips the store when target is null; a null list is stored as is.
                if (this.target != null) {
                    this.target.setValue(uploads);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Boolean flag = (Boolean) arg;
                // The unused booleanValue call throws on null, so kinds 19 to 21 never store null.
                flag.booleanValue();
                target.setValue(flag);
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean flag = (Boolean) arg;
                flag.booleanValue();
                target.setValue(flag);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean flag = (Boolean) arg;
                flag.booleanValue();
                target.setValue(flag);
                return Unit.INSTANCE;
            }
            case 23: {
                String text = (String) arg;
                text.getClass();
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 24: {
                String text = (String) arg;
                text.getClass();
                // Kinds 24 and 27 pass a limit of 64 to StringOps.truncate, and kind 25 passes
                // 300.
                String shortened = StringOps.truncate(text, 64);
                this.target.setValue(shortened);
                return Unit.INSTANCE;
            }
            case 25: {
                String text = (String) arg;
                text.getClass();
                String shortened = StringOps.truncate(text, 300);
                this.target.setValue(shortened);
                return Unit.INSTANCE;
            }
            case 26: {
                String text = (String) arg;
                text.getClass();
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 27: {
                String email = (String) arg;
                email.getClass();
                this.target.setValue(StringOps.truncate(email, 64));
                return Unit.INSTANCE;
            }
            default:
                this.target.setValue((ColorSpaceOps) arg);
                return Unit.INSTANCE;
        }
    }
}
