/*
 * Final concrete subclass of LockFreeQueue that adds no members of its own.
 */
package unnamed;

public final class DefaultImplementation extends LockFreeQueue {}
