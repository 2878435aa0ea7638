/*
 * Zero-arity supplier that always returns Boolean.TRUE; the static INSTANCE, built with arity 0 in
 * the static block, is the shared copy.
 */
package unnamed;

public final class TrueSupplier extends LambdaBase implements ContentSlot3 {
    public static final TrueSupplier INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueSupplier(int arity) {
        super(arity);
    }

    static {
        TrueSupplier instance = new TrueSupplier(0);
        INSTANCE = instance;
    }
}
