package unnamed;

/**
 * Thrown where a reference needs full Kotlin reflection, which this program does not carry.
 */
public class KotlinReflectionNotFoundError extends Error {
    public KotlinReflectionNotFoundError(String message) {
        super(message);
    }
}
