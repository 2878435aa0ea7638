/*
 * Two-argument callback whose kind picks the call. Kind 0 passes flag and two RestartableLambda
 * values to AppUtils.conditionalPair; any other kind passes flag, a SelectionSource and a
 * SelectionState to MapCapacity.selectionItem. Both paths treat the first argument as a Composer,
 * require the second to be an Integer, and return UnitValue.INSTANCE.
 */
package unnamed;

public final class DelegateLambda implements BinaryOperation {
    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int changed;

    public DelegateLambda(boolean z, Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RestartableLambda enabledContent = (RestartableLambda) this.first;
                RestartableLambda disabledContent = (RestartableLambda) this.second;
                Composer composer = (Composer) obj;
                // changed is ORed with 1 before spreadBits, e.g. changed 4 is sent as
                // spreadBits(5).
                int flags = Scoring.spreadBits(1 | this.changed);
                ((Integer) obj2).getClass();
                AppUtils.conditionalPair(this.flag, enabledContent, disabledContent, composer, flags);
                return UnitValue.INSTANCE;
            default:
                // first and second must match the kind chosen at construction, or these casts
                // throw ClassCastException.
                SelectionSource p = (SelectionSource) this.first;
                SelectionState selectionState = (SelectionState) this.second;
                Composer composer2 = (Composer) obj;
                int flags2 = Scoring.spreadBits(1 | this.changed);
                ((Integer) obj2).getClass();
                MapCapacity.selectionItem(this.flag, p, selectionState, composer2, flags2);
                return UnitValue.INSTANCE;
        }
    }
}
