package unnamed;

/**
 * One link of a stream's queue: a route of the given kind from one area to another, in a group.
 * Entries match on kind, groupId and fromId; toId is what a replacing update changes.
 */
public final class LinkEntry {
    public final int kind;
    public final int fromId;
    public final int toId;
    public final int groupId;

    public LinkEntry(int kind, int fromId, int toId, int groupId) {
        this.kind = kind;
        this.fromId = fromId;
        this.toId = toId;
        this.groupId = groupId;
    }
}
