package unnamed;

/**
 * Throws for a when over an enum that met a value none of its branches names.
 */
public class nz1 {
    public static final void f() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
