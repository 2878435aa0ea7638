package unnamed;

/**
 * Kinds 0 and 1 store obj in target and then clear resetTarget. Any other kind ignores obj and
 * replaces the shared default density (that branch waits in ValueSetterRest, so it now throws).
 */
public final class ValueSetter implements Command {
    public final byte kind;
    public final StateHolder target;
    public final StateHolder resetTarget;

    public ValueSetter(StateHolder target, StateHolder resetTarget, byte b) {
        this.kind = b;
        this.target = target;
        this.resetTarget = resetTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        StateHolder snapshotStateHolder = this.resetTarget;
        StateHolder snapshotStateHolder2 = this.target;
        switch (b) {
            case 0:
                Integer num = (Integer) obj;
                snapshotStateHolder2.setValue(num);
                // Cleared after the new value is set, never before.
                snapshotStateHolder.setValue(null);
                return unit;
            case 1:
                SettlementType settlementType = (SettlementType) obj;
                snapshotStateHolder2.setValue(settlementType);
                snapshotStateHolder.setValue(null);
                return unit;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
