/*
 * StateSupplier's kind 1, moved here unchanged in a holder with the same fields so StateSupplier
 * can build. Nothing makes a StateSupplier yet, and a02 and ha (the value the kind reads first)
 * have no body anywhere. It moves back once they exist.
 */
package unnamed;

final class StateSupplierRest {
    public final ReadableState source;
    public final byte kind;

    StateSupplierRest(StateSupplier supplier) {
        this.kind = supplier.kind;
        this.source = supplier.source;
    }

    public final Object invoke() {
        ReadableState source = this.source;
        switch (this.kind) {
            default: {
                ha anchor = a02.a;
                Duration2 value = (Duration2) source.getValue();
                long packed = value.packedValue;
                return value;
            }
        }
    }
}
