package unnamed;

/**
 * The outcome of a request for a host's packs or world: IndexedItems carries the entries that
 * came back; other outcomes carry why there are none.
 */
public interface IndexedResult {
}
