package unnamed;

import java.util.Locale;

/**
 * One-argument functions picked by kind. Kind 4 is a text field's change handler: the new text goes
 * into the state it holds. Kind 5 shows a kind name (an enum-style upper-case name) the way a pack
 * writes it, in lower case, for the pack check's lists.
 */
public final class FunctionLambda implements Command {
    public final Object captured;
    public final byte kind;

    public FunctionLambda(byte kind) {
        this(null, kind);
    }

    public FunctionLambda(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 4:
                ((StateHolder) this.captured).setValue(arg);
                return Unit.INSTANCE;
            case 5:
                return ((String) arg).toLowerCase(Locale.ROOT);
            default:
                throw new IllegalStateException("no function of kind " + this.kind);
        }
    }
}
