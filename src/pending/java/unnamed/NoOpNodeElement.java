/*
 * Single shared instance of a BoardUtils subclass that declares no members of its own.
 */
package unnamed;

public final class NoOpNodeElement extends BoardUtils {
    public static final NoOpNodeElement INSTANCE = new NoOpNodeElement();
}
