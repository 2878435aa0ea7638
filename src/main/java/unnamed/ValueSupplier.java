/*
 * Node2 subtype that adds one accessor returning an untyped Object.
 */
package unnamed;

public interface ValueSupplier extends Node2 {

    public abstract Object get();
}
