/*
 * Builds a persistent identity map from the entries of $entrySource. Each entry is keyed by its
 * index or, when it has a non-null key, by an IndexKey pairing index and key.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedEntryMapper implements ContentSlot3 {
    public IndexedEntryMapper(EntrySource entrySource) {
        super();
        $entrySource = entrySource;
    }

    @Override
    public final Object invoke() {
        ArrayList entries = $entrySource.entries;
        int size = entries.size();
        // Presized to the entry count before insertion.
        IdentityMap builder = new IdentityMap(size);
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            EntryItem entry = (EntryItem)entries.get(i);
            Object key = entry.key;
            int index = entry.index;
            PersistentIdentityMap.insert(builder, key != null ? new IndexKey(Integer.valueOf(index), entry.key) : Integer.valueOf(index), entry);
        }

        return new PersistentIdentityMap(builder);
    }

    public final EntrySource $entrySource;
}
