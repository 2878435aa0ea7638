package unnamed;

/**
 * Throws for an argument that breaks the callee's requirement.
 */
public class ro0 {
    public static final void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
