package unnamed;

/**
 * A pair (Pair2) under the short name some screens build it by; f and g are its two values.
 */
public final class x41 extends Pair2 {
    public x41(Object first, Object second) {
        super(first, second);
    }
}
