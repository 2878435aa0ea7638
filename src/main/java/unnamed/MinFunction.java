/*
 * Wraps Math.min as a two-argument function object: invoke casts both arguments to Number, takes
 * their int values, and returns the smaller one boxed as an Integer.
 */
package unnamed;

public final class MinFunction extends FunctionRef implements ComposeFunction {

    public static final MinFunction INSTANCE = new MinFunction(2, ComposeUtils.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are truncated by intValue before the comparison, so 2.9 and 2 both
        // compare as 2.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinFunction(int i10, Class cls, String str, String str2, int i11) {
        super(i10, cls, str, str2, i11);
    }
}
