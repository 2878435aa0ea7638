/*
 * Abstract ArrayUtilsKt subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseSession extends ArrayUtilsKt {
}
