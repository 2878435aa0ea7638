/*
 * Shared group operation that moves a group writer forward to an anchored target group. It stores
 * in the IntHolder at args 0 how many nodes precede that spot within the nearest enclosing node.
 * Pending buffer work up to the target is processed first, then the count is taken from the
 * enclosing node up to the current group. The writer then advances, entering groups that contain
 * the target and skipping the rest.
 */
package unnamed;

public final class LineBreakPass extends GroupOperation {
    public static final LineBreakPass INSTANCE = new LineBreakPass(0, 2, 1);

    public LineBreakPass(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, Callback callback, ByteBuffer2 writer, RememberTracker tracker, ItemProvider provider) {
        IntHolder result = (IntHolder) args.get(0);
        int target = writer.anchorIndex((LocationHolder) args.get(1));
        // The writer must be strictly before the target; otherwise the check fails.
        if (writer.currentGroup >= target) {
            Preconditions.fail("Check failed");
        }
        AppHelpers.processBuffer(writer, callback, target);
        int current = writer.currentGroup;
        int parent = writer.parent;
        // Walk up to the nearest enclosing node group
        while (parent >= 0 && !writer.isNode(parent)) {
            parent = writer.parentAt(writer.groups, parent);
        }
        // With no node ancestor, parent ends at -1, so counting starts at group 0.
        int i = parent + 1;
        int count = 0;
        // Count the nodes that precede the current group inside that parent
        while (i < current) {
            // Groups containing the current group are entered one index at a time, and a node met
            // inside them restarts the count.
            if (writer.inGroup(current, i)) {
                if (writer.isNode(i)) {
                    count = 0;
                }
                i++;
                continue;
            }
            count += writer.isNode(i) ? 1 : writer.groups[(writer.groupAddress(i) * 5) + 1] & 67108863;
            // A group that does not contain the current one adds 1 if it is a node, otherwise a
            // masked field from its five-int record, and is skipped whole.
            i += writer.groupSize(i);
        }
        int group;
        // Advance to the target group, descending into groups that contain it
        while (true) {
            group = writer.currentGroup;
            if (group >= target) {
                break;
            }
            if (writer.inGroup(target, group)) {
                int start = writer.currentGroup;
                // When the entered group has the tested flag bit set, its node is handed to
                // callback.down and counting restarts inside it.
                if (start < writer.currentGroupEnd && (writer.groups[(writer.groupAddress(start) * 5) + 1] & 1073741824) != 0) {
                    callback.down(writer.nodeAt(writer.currentGroup));
                    count = 0;
                }
                writer.startGroup();
                continue;
            }
            count += writer.skipGroup();
        }
        if (group != target) {
            Preconditions.fail("Check failed");
        }
        result.value = count;
    }
}
