package unnamed;

/**
 * What a keyed lookup gives back (an index key, a set of indexed items or a failure); users only
 * tell its kinds apart by their classes.
 */
public interface Indexed {
}
