package unnamed;

/**
 * A state object whose value lives in a chain of records, first record first.
 */
public abstract class AbstractStateObject {
    public abstract ChainNode getFirstStateRecord();

    public abstract void prependStateRecord(ChainNode record);

    /**
     * Merges two writes made from previous; null when they conflict.
     */
    public abstract ChainNode mergeRecords(ChainNode previous, ChainNode current, ChainNode applied);

    public abstract MutationPolicy getPolicy();
}
