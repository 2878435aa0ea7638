package unnamed;

/**
 * What a leaf's accept is handed. The one leaf, EmptyLeaf, passes it over without a call, so it
 * declares no members.
 */
public interface Visitor {
}
