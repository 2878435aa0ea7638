package unnamed;

/**
 * Source of the reflection view of callable references. Kotlin reflection is not on the class
 * path, so there is one factory, and a reference's reflection view is the reference itself.
 */
public final class Reflection {
    public static final Reflection factory = new Reflection();

    private Reflection() {
    }
}
