/*
 * Wraps Math.min over two ints as a two-argument function, with one shared instance registered
 * under the name min and signature min(II)I.
 */
package unnamed;

public final class MinIntFunction extends FunctionRef implements ComposeFunction {
    public static final MinIntFunction MIN_FUNCTION = new MinIntFunction(2, CostTable.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any Number is accepted and truncated by intValue, so 2.9 and 3 give 2.
        int first = ((Number) obj).intValue();
        int second = ((Number) obj2).intValue();
        return Integer.valueOf(Math.min(first, second));
    }
}
