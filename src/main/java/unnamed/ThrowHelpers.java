/*
 * Static helpers that throw IllegalArgumentException or IllegalStateException with the given
 * message; the Void-returning variant never returns despite its return type.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final void throwIllegalArgument(final String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(final String message) {
        throw new IllegalStateException(message);
    }

    public static final Void throwIllegalStateValue(final String message) {
        throw new IllegalStateException(message);
    }
}
