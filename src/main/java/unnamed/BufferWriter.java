/*
 * A reusable buffer whose two untyped fields, data and aux, hold different arrays depending on
 * which group of methods is used, with idx as the shared cursor. As a byte writer, aux is the byte
 * buffer and data an optional ComposeFunction sink; values go out as varints, zigzag varints and
 * length-prefixed byte arrays, and flush hands buffered bytes to the sink. addKey treats data as
 * an int hash table with boolean used-flags in aux, addTriple and emitRuns build int triples in
 * data with per-pass start indices in aux, and addNode and offsetChildren keep a tree of
 * three-long nodes in data with aux as a same-sized scratch stack. An instance must stay within
 * one group, since the methods cast the fields to their own array types.
 */
package unnamed;

import java.util.Arrays;

public final class BufferWriter {
    /**
     * Counts bytes buffered, keys stored, triples written or long slots used, depending on the
     * mode.
     */
    public int idx;
    public Object data;
    public Object aux;

    public BufferWriter() {
        data = new int[768];
        aux = new int[4];
    }

    // Open-addressing int set: data holds keys, aux holds the used-slot flags.
    public void addKey(int k) {
        // Grows once the table would be over half full: with 768 slots the 385th key gives 770 >
        // 768, so the table doubles to 1536 and each flagged old key is reinserted through this
        // method, with idx reset so it recounts them.
        int targetTotal = (idx + 1) * 2;
        int[] old = (int[]) data;
        if (targetTotal > old.length) {
            boolean[] flags = (boolean[]) aux;
            data = new int[old.length * 2];
            aux = new boolean[old.length * 2];
            int candidate = 0;
            idx = 0;
            int length = old.length;
            for (; candidate < length; candidate++) {
                if (flags[candidate]) {
                    addKey(old[candidate]);
                }
            }
        }
        // The multiplied key is shifted right unsigned by 7 and masked to the table length at the
        // loop head; a collision probes the next slot, wrapping through the mask.
        int slot = -1640531527 * k >>> 7;
        int length = ((int[]) data).length;
        boolean[] t;
        while (true) {
            slot &= length - 1;
            t = (boolean[]) aux;
            if (!t[slot]) {
                break;
            }
            int[] keys = (int[]) data;
            // A key already present leaves the table and idx unchanged.
            if (keys[slot] == k) {
                return;
            }
            slot++;
            length = keys.length;
        }
        t[slot] = true;
        ((int[]) data)[slot] = k;
        idx++;
    }

    public void addTriple(int a, int b, int c) {
        // Triple n occupies data[3n..3n+2]; the array doubles when the next one does not fit, so
        // 768 ints hold 256 triples and the 257th doubles it to 1536.
        int t = (idx + 1) * 3;
        int[] j = (int[]) data;
        if (t > j.length) {
            j = Arrays.copyOf(j, j.length * 2);
            data = j;
        }
        int count = idx;
        int o = count * 3;
        j[o] = a;
        j[o + 1] = b;
        j[o + 2] = c;
        idx = count + 1;
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    // For each of three passes, records merged (id, start, length) runs; aux[pass] holds the first triple of each pass.
    public void emitRuns(TileChunk[] chunks, int[] steps) {
        // The count restarts at zero, so triples from earlier calls are overwritten; aux must be
        // an int array of at least four entries.
        this.idx = 0;
        int position = 0;
        int[] starts;
        int count;
        while (true) {
            // The count is read before the exit test so that, after the third pass, starts[3]
            // receives the total; pass p's triples lie in [starts[p], starts[p+1]).
            starts = (int[]) aux;
            count = this.idx;
            if (position >= 3) {
                break;
            }
            starts[position] = count;
            for (TileChunk chunk : chunks) {
                if (chunk != null) {
                    int id = chunk.id;
                    int row = chunk.startRow;
                    int endRow = chunk.endRow;
                    boolean open = false;
                    int runStart = 0;
                    int runEnd = 0;
                    for (; row < endRow; row++) {
                        // steps holds one inclusive (from, to) pair per row; rows with from > to
                        // are skipped.
                        int base = row * 2;
                        int from = steps[base];
                        int to = steps[base + 1];
                        if (from <= to) {
                            int startOffset = chunk.offsetOf(position, row, from);
                            // to is made exclusive so the end offset lies past the last column.
                            to++;
                            int endOffset = chunk.offsetOf(position, row, to);
                            // Empty or reversed offset spans are ignored.
                            if (endOffset > startOffset) {
                                // Runs separated by a small gap are merged.
                                if (open && startOffset - runEnd < 64) {
                                    runEnd = endOffset;
                                } else {
                                    // A gap of 64 or more, or the chunk's first span, closes any
                                    // open run: with a run ending at 100, a span at 150 extends
                                    // it, but one at 170 emits (id, runStart, runEnd - runStart)
                                    // and starts a new run.
                                    if (open) {
                                        addTriple(id, runStart, runEnd - runStart);
                                    }
                                    runEnd = endOffset;
                                    runStart = startOffset;
                                    open = true;
                                }
                            }
                        }
                    }
                    // The last run of each chunk is emitted here, so runs never merge across
                    // chunks.
                    if (open) {
                        addTriple(id, runStart, runEnd - runStart);
                    }
                }
            }
            position++;
        }
        starts[3] = count;
    }

    public void writeByte(int data) {
        // Buffered bytes live in aux[0..idx); ensureCapacity may flush to the sink first.
        ensureCapacity(1);
        ((byte[]) aux)[idx++] = (byte) data;
    }

    public void writeBytes(byte[] bytes) {
        // The varint length prefix comes first, so a reader knows how many bytes follow.
        writeVarint(bytes.length);
        ComposeFunction sink = (ComposeFunction) data;
        // An array larger than the whole buffer skips it: pending bytes are flushed first to keep
        // order, then the array goes to the sink directly.
        if (sink != null && bytes.length > ((byte[]) aux).length) {
            flush();
            sink.invoke(bytes, bytes.length);
            return;
        }
        // Otherwise, or without a sink, the bytes go through the buffer.
        ensureCapacity(bytes.length);
        ArrayUtils.copyInto(bytes, (byte[]) aux, idx, 12);
        idx += bytes.length;
    }

    public void flush() {
        ComposeFunction sink = (ComposeFunction) data;
        // Without a sink the buffered bytes are dropped, since idx is reset either way.
        if (sink != null) {
            int count = this.idx;
            if (count > 0) {
                sink.invoke((byte[]) aux, count);
            }
        }
        this.idx = 0;
    }

    // Each node takes three longs: start (x << 32 | z), end (x << 32 | z), and flags/span/parent/id.
    public int addNode(int id, int startX, int startZ, int endX, int endZ, int parentId, int parentIndex, boolean isLeaf, boolean isFading, boolean isLoaded) {
        // Ids keep only their low 25 bits, the width of the id and parent fields.
        int childId = id & 0x1ffffff;
        long[] nodes = (long[]) data;
        int start = this.idx;
        int end = start + 3;
        this.idx = end;
        int length = nodes.length;
        // Grows to double or at least the new end; aux is grown to the same length for use as
        // offsetChildren's stack.
        if (length <= end) {
            int newLength = Math.max(length * 2, end);
            data = Arrays.copyOf(nodes, newLength);
            aux = Arrays.copyOf((long[]) aux, newLength);
        }
        long[] updated = (long[]) data;
        // x goes in the high 32 bits and z in the low 32; z is masked so a negative z does not
        // overwrite x.
        updated[start] = (long) startX << 32 | startZ & 0xffffffffL;
        updated[start + 1] = (long) endX << 32 | endZ & 0xffffffffL;
        // Third long: bit 63 loaded, 62 fading, 61 leaf, bit 60 always set here, bits 50-59 the
        // span (zero for a new node), bits 25-49 the parent id, bits 0-24 the id.
        long flags = (long) (isLoaded ? 1 : 0) << 63 | (long) (isFading ? 1 : 0) << 62 | (long) (isLeaf ? 1 : 0) << 61 | 0x1000000000000000L
                | (long) Math.min(0, 1023) << 50;
        int parent = parentId & 0x1ffffff;
        updated[start + 2] = flags | (long) parent << 25 | id & 0x1ffffff;
        // A parentId of -1 marks a root, so no parent is updated.
        if (parentId == -1) {
            return start;
        }
        if (parentIndex == -4) {
            // Only a report; the child stays inserted, but no parent entry is updated.
            Diagnostics.report("Inserted child " + childId + " without valid parent index");
            return start;
        }
        // parentIndex is the first slot of the parent's triple, so its packed flags sit two slots
        // on.
        int parentSlot = parentIndex + 2;
        long parentFlags = updated[parentSlot];
        // A mismatched parent id is only reported; the span is still written.
        if ((0x1ffffff & (int) parentFlags) != parent) {
            Diagnostics.report("Inserted child " + childId + " without valid parent index or parent " + parent + " not found");
        }
        // Span is the distance in nodes from the parent to this newest child, e.g. parent at slot
        // 3 and child at 12 gives 3; the mask clears bits 50-59 before the span, capped at 1023,
        // is stored.
        int span = (start - parentIndex) / 3;
        int marker = NodePacking.marker;
        updated[parentSlot] = 0xf003ffffffffffffL & parentFlags | (long) Math.min(span, 1023) << 50;
        return start;
    }

    public void writeSignedInt(int data) {
        // Zigzag-encoded through the long form, so small negative ints stay short.
        writeSignedLong(data);
    }

    public void writeSignedInts(int[] datas) {
        // The prefix counts ints, not bytes.
        writeVarint(datas.length);
        for (int value : datas) {
            writeSignedLong(value);
        }
    }

    public void ensureCapacity(int minAdditionalCapacity) {
        // With a sink, a full buffer is flushed first and the call ends if the request then fits;
        // otherwise, or with no sink, the buffer grows to the larger of double its size and idx
        // plus the request, e.g. 16 bytes, idx 10 and a request of 10 give 32.
        int a = idx + minAdditionalCapacity;
        byte[] buffer = (byte[]) aux;
        if (a > buffer.length) {
            if (data != null) {
                flush();
                buffer = (byte[]) aux;
                if (minAdditionalCapacity <= buffer.length) {
                    return;
                }
            }
            aux = Arrays.copyOf(buffer, Math.max(buffer.length * 2, idx + minAdditionalCapacity));
        }
    }

    public void writeShorts(short[] datas) {
        // Each short becomes two bytes, low byte first: i / 2 picks the short and i % 2 * 8 the
        // shift; the length prefix counts bytes.
        int length = datas.length * 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (datas[i / 2] >> i % 2 * 8);
        }
        writeBytes(bytes);
    }

    public void writeString(String data) {
        // The encoded bytes are written length-prefixed.
        writeBytes(StringCodec.encodeToBytes(data));
    }

    // Zigzag encoding.
    public void writeSignedLong(long data) {
        // The sign moves to the low bit, so 0, -1, 1 and -2 become 0, 1, 2 and 3.
        writeVarint(data >> 63 ^ data << 1);
    }

    // Shifts every descendant of a node by (offsetX, offsetZ), walking the tree with aux as a stack.
    public void offsetChildren(int firstChild, int offsetX, int offsetZ, long parentFlags) {
        // Nothing is done unless the parent's span field is above zero.
        if (((int) (parentFlags >> 50) & 0x3ff) > 0) {
            int marker = NodePacking.marker;
            long[] nodes = (long[]) data;
            long[] stack = (long[]) aux;
            int count = this.idx;
            // Stack entries reuse the flags layout: bits 0-24 the id whose children are sought,
            // bits 25-49 the slot where scanning starts, bits 50-59 that node's span.
            stack[0] = parentFlags & ~0x3fffffe000000L | (long) (firstChild & 0x1ffffff) << 25;
            int top = 1;
            while (top > 0) {
                top--;
                long entry = stack[top];
                int parent = (int) entry & 0x1ffffff;
                int tail = (int) (entry >> 25) & 0x1ffffff;
                int head = (int) (entry >> 50) & 0x3ff;
                int bound;
                // A span saturated at 1023 gives no bound, so the scan runs to the last node;
                // otherwise it stops span triples past the start slot.
                if (head == 1023) {
                    bound = count;
                } else {
                    bound = head * 3 + tail;
                }
                if (tail < 0) {
                    return;
                }
                // tail < count - 2 keeps the whole triple in range.
                for (; tail < count - 2 && tail <= bound; tail += 3) {
                    int flagsSlot = tail + 2;
                    long nodeFlags = nodes[flagsSlot];
                    if (((int) (nodeFlags >> 25) & 0x1ffffff) == parent) {
                        long first = nodes[tail];
                        int secondSlot = tail + 1;
                        long second = nodes[secondSlot];
                        // Both x and z wrap within 32 bits.
                        nodes[tail] = (int) first + offsetZ & 0xffffffffL | (long) ((int) (first >> 32) + offsetX) << 32;
                        nodes[secondSlot] = (int) second + offsetZ & 0xffffffffL | (long) ((int) (second >> 32) + offsetX) << 32;
                        // Bit 63 is ORed into bit 60; the other bits are kept.
                        nodes[flagsSlot] = (nodeFlags >> 63 & 1L) << 60 | nodeFlags;
                        // A shifted node with children is pushed, its scan starting at the triple
                        // after it.
                        if (((int) (nodeFlags >> 50) & 0x3ff) > 0) {
                            int childMarker = NodePacking.marker;
                            stack[top] = nodeFlags & ~0x3fffffe000000L | (long) (tail + 3 & 0x1ffffff) << 25;
                            top++;
                        }
                    }
                }
            }
        }
    }

    public void writeVarint(long data) {
        // Seven bits per byte, low group first, with the high bit set on all but the last; the
        // unsigned shift makes negative values take ten bytes, and 300 becomes 0xAC 0x02.
        for (; (~0x7fL & data) != 0L; data >>>= 7) {
            writeByte((int) (0x7fL & data | 0x80L));
        }
        writeByte((int) data);
    }

    /**
     * Byte-writer mode: a null sink makes the buffer grow instead of flushing.
     */
    public BufferWriter(int capacity, ComposeFunction wc) {
        data = wc;
        aux = new byte[capacity];
    }

    public BufferWriter(int capacity) {
        this(capacity, null);
    }

    /**
     * Leaves data and aux null.
     */
    public BufferWriter(int capacity, int mode) {}
}
