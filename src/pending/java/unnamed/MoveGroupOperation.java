/*
 * Singleton operation that moves a later sibling group forward to the writer's current group
 * position. It reads an offset from its arguments and skips that many siblings by their sizes to
 * find the group to move. It then opens room for that group's records and slots at the current
 * position and copies both there. After that it rebases the copied data indices and the anchors
 * that fall in the moved range. Last, it removes the old copy and refreshes parent links.
 */
package unnamed;

import java.util.ArrayList;

public final class MoveGroupOperation extends GroupOperation {
    public static final MoveGroupOperation INSTANCE = new MoveGroupOperation(1, 0, 2);

    @Override
    public final void moveGroup(OperationArgs reader, Callback callback, ByteBuffer2 buffer, OperationState state, ItemProvider provider) {
        int offset = reader.getInt(0);

        // A move is refused while an insert is open or when the offset is negative. An offset of 0
        // leaves the groups as they are.
        if (buffer.insertCount != 0) Errors.fail("Cannot move a group while inserting");
        if (offset < 0) Errors.fail("Parameter offset is out of bounds");
        if (offset == 0) return;

        int start = buffer.currentGroup;
        int group = start;
        int end = buffer.parent;
        int top = buffer.currentGroupEnd;

        // Each group record is 5 ints; slot 3 holds the group's size, so this skips `offset` sibling groups.
        int cur = group;
        while (offset > 0) {
            cur += buffer.groups[(buffer.groupAddress(cur) * 5) + 3];
            // Stepping past currentGroupEnd means fewer than offset siblings follow. For example,
            // offset 2 from group 10 of size 3, followed by a sibling of size 4, lands on 17.
            if (cur > top) Errors.fail("Parameter offset is out of bounds");
            offset--;
        }

        int len = buffer.groups[(buffer.groupAddress(cur) * 5) + 3];
        int pos = buffer.dataIndex(buffer.groups, buffer.groupAddress(buffer.currentGroup));
        int anchor = buffer.dataIndex(buffer.groups, buffer.groupAddress(cur));
        int dataEnd = buffer.dataIndex(buffer.groups, buffer.groupAddress(cur + len));
        // gap is the moved group's slot count, found as its data end minus its data start.
        int gap = dataEnd - anchor;

        int insertNeeded = Math.max(buffer.currentGroup - 1, 0);
        // Slots and groups are opened before copying. This shifts the source group len positions
        // later, to cur + len, and that is where the copies below read from.
        buffer.insertSlots(gap, insertNeeded);
        buffer.insertGroups(len);

        int[] b = buffer.groups;
        int curPos = buffer.groupAddress(cur + len) * 5;
        // Copies the len five-int records, read from curPos to curPos + len * 5, into the range
        // just opened at the current group.
        ArrayUtils.copyRange(b, b, buffer.groupAddress(group) * 5, curPos, (len * 5) + curPos);

        if (gap > 0) {
            Object[] slots = buffer.slots;
            int src = buffer.dataAddress(anchor + gap);
            // Slot data moves in the same way, from its shifted start anchor + gap into the room
            // opened at pos.
            System.arraycopy(slots, src, slots, pos, buffer.dataAddress(dataEnd + gap) - src);
        }

        int shift = (anchor + gap) - pos;
        int gapStart = buffer.slotsGapStart;
        int gapLen = buffer.slotsGapLength;
        int gapEnd = buffer.slotsGapOwner;
        int groupCount = buffer.slots.length;
        int slot = group + len;

        // Each copied record's data index, in slot 4, is reduced by shift so it points at the
        // moved slots. It is then re-encoded against the slot gap, using the old gap start or 0
        // depending on where the group sits relative to slotsGapOwner, and finally against the
        // current gap.
        for (int pos2 = group; pos2 < slot; pos2++) {
            int idx = buffer.groupAddress(pos2) * 5;
            int current = buffer.dataIndex(b, buffer.groupAddress(pos2));
            int adjusted = current - shift;
            if (gapEnd < buffer.groupAddress(pos2)) adjusted = ByteBuffer2.adjustDataIndex(adjusted, 0, gapLen, groupCount);
            else adjusted = ByteBuffer2.adjustDataIndex(adjusted, gapStart, gapLen, groupCount);
            int normalized = ByteBuffer2.adjustDataIndex(adjusted, buffer.slotsGapStart, buffer.slotsGapLength, buffer.slots.length);
            b[idx + 4] = normalized;
        }

        int rangeEnd = cur + len + len;
        int count = buffer.capacity();
        int anchorSlot = AnchorSearch.find(buffer.anchors, cur + len, count);
        ArrayList anchors = new ArrayList();
        // Anchors inside the old range from cur + len up to cur + 2 * len are pulled out in order.
        // The loop stops at the first anchor outside that range.
        if (anchorSlot >= 0) {
            while (anchorSlot < buffer.anchors.size()) {
                LocationHolder wrapper = (LocationHolder) buffer.anchors.get(anchorSlot);
                int loc = buffer.anchorIndex(wrapper);
                if (loc < cur + len || loc >= rangeEnd) break;
                anchors.add(wrapper);
                buffer.anchors.remove(anchorSlot);
            }
        }

        int offsetDelta = group - (cur + len);
        int n2 = anchors.size();
        for (int i = 0; i < n2; i++) {
            LocationHolder holder = (LocationHolder) anchors.get(i);
            int newIdx = offsetDelta + buffer.anchorIndex(holder);
            // Anchors at or past the group gap are stored as negative distances from the capacity.
            // For example, capacity 100 and new index 90 with the gap at 80 give -10. Each anchor
            // is then reinserted at its sorted position.
            if (newIdx >= buffer.groupGapStart) holder.location = -(count - newIdx);
            else holder.location = newIdx;
            int insertPos = AnchorSearch.find(buffer.anchors, newIdx, count);
            buffer.anchors.add(insertPos, holder);
        }

        // Every anchor in the old range has already been moved, so removing that range must not
        // remove any anchor.
        if (buffer.removeGroups(cur + len, len)) {
            Errors.fail("Unexpectedly removed anchors");
        }

        buffer.updateParents(end, buffer.currentGroupEnd, start);
        if (gap > 0) {
            // The old copy of the slots is dropped last, once the group records and parents no
            // longer refer to it.
            buffer.removeSlots(anchor + gap, gap, cur + len - 1);
        }
    }

    public MoveGroupOperation(int a, int b, int c) {
        super(a, b, c);
    }
}
