/*
 * Owns a RequestMap and, when cleared, walks each occupied slot of its open-addressed table,
 * cancelling every bucket entry's handle and marking each entry's target cancelled and not pending
 * before refreshing it.
 */
package unnamed;

public final class RequestMapCanceller extends Disposable {
    public final RequestMap requestMap;

    public RequestMapCanceller() {
        RequestMap empty = RequestMapDefaults.EMPTY;
        requestMap = new RequestMap();
    }

    @Override
    public final void onCleared() {
        MapStorage map = this.requestMap;
        int[] hashes = map.hashes;
        Object[] entries = map.entries;
        long[] control = map.control;
        // Control words hold 8 slot bytes each; last is the index of the final word scanned.
        // Example: 3 words gives last 1, 2 words gives 0, and 1 word gives -1, so nothing is
        // scanned.
        int last = control.length - 2;
        if (last >= 0) {
            int group = 0;
            while (true) {
                long bits = control[group];
                // -9187201950435737472L equals 0x8080808080808080L; the masked value equals it
                // only when every byte has its high bit set and its lowest bit clear, so such
                // groups, which hold no slot below 128, are skipped.
                if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    // 8 for each group before last and 7 for the last: below last, ~(group - last)
                    // is non-negative and shifts to 0; at group == last it is -1 and shifts to 1.
                    int slotsInGroup = 8 - (~(group - last) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((0xffL & bits) < 128L) {
                            int index = (group << 3) + slot;
                            int key = hashes[index];
                            Bucket bucket = (Bucket) entries[index];
                            Object[] items = bucket.items;
                            int count = bucket.count;
                            for (int j = 0; j < count; j++) {
                                Entry entry = (Entry) items[j];
                                Cancelable handle = entry.handle;
                                if (handle != null) {
                                    handle.cancel();
                                }
                                entry.handle = null;
                                Target target = (Target) entry.owner.target;
                                target.cancelled = true;
                                target.pending = false;
                                target.refresh();
                            }
                        }
                        // Moves the next slot's control byte into the low 8 bits, the only bits
                        // the test above reads.
                        bits >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return;
                    }
                }
                if (group == last) {
                    return;
                }
                group++;
            }
        }
    }
}
