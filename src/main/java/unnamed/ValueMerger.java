/*
 * Holds a current ChainNode; resolveConflict returns null unless an implementer overrides it.
 */
package unnamed;

public interface ValueMerger {
    ChainNode getCurrent();

    void setCurrent(ChainNode node);

    default ChainNode resolveConflict(ChainNode base, ChainNode local, ChainNode remote) {
        return null;
    }
}
