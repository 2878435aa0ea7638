package unnamed;

/**
 * A click action over two captures, which the first commit makes as `new ComposeFunction(a, b, kind)`
 * (a name the function interface took): kinds 8, 10 and 18 give the second capture to the first, a
 * callback (a sheet, a settlement type, an entry chosen); kinds 9 and 11 make the first capture the
 * value of the second, a state (the item or type now selected).
 */
public final class PairAction implements ContentSlot3 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
            case 10:
            case 18:
                ((kotlin.jvm.functions.Function1) this.first).invoke(this.second);
                return kotlin.Unit.INSTANCE;
            case 9:
            case 11:
                ((StateHolder) this.second).setValue(this.first);
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds 14, 16 and 26 (a save's id, a cell, a back step) are not here: their
                // captures' types have no body yet.
                Failures.noWhenBranchMatched();
                return null;
        }
    }
}
