package unnamed;

/**
 * The sort keys of the subsidies overlay (TwoArgLambda, kind 22), read from a subsidy with its place
 * in the world's list (IndexedPair of a Contract). Kind 24: who holds it, the offers (-1) first and
 * then by company slot. Kind 25: the months it still runs, the soonest to end first.
 */
public final class Holder3 implements Command {
    public final byte kind;

    public Holder3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object pair) {
        Contract contract = (Contract) ((IndexedPair) pair).value;
        switch (this.kind) {
            case 24:
                return Integer.valueOf(contract.company);
            case 25:
                return Integer.valueOf(contract.remaining);
            default:
                throw new IllegalStateException("Holder3 kind " + this.kind);
        }
    }
}
