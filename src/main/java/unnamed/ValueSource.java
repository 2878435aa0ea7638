/*
 * Combines ValueSupplier and ContentSlot3 and adds a no-argument get that returns an Object.
 */
package unnamed;

public interface ValueSource extends ValueSupplier, ContentSlot3 {
    Object get();
}
