/*
 * Extends ValueResolver with one accessor that returns an untyped Object.
 */
package unnamed;

public interface ValueProvider3 extends ValueResolver{
    Object getValue();
}
