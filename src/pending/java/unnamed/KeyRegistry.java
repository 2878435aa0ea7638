/*
 * Keeps two key-to-list maps. register adds actions under non-blank keys in a cache that is
 * created on first use. firstOf hands out values from the map copied at construction, one per
 * call, until a key's list has one entry left. matches only passes its argument to the converter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyRegistry implements KeyRegistrar {
    public final ByteHolder converter;
    public IndexedMap cache;
    public final IndexedMap initialMap;

    public KeyRegistry(LinkedHashMap initialRegisteredKeys, ByteHolder converter) {
        this.converter = converter;
        IndexedMap indexedMap = (IndexedMap) null;
        // A null or empty map leaves initialMap null, so firstOf then returns null for every key.
        if ((initialRegisteredKeys != null) && (!initialRegisteredKeys.isEmpty())) {
            indexedMap = new IndexedMap(initialRegisteredKeys.size());
            Set entries = initialRegisteredKeys.entrySet();
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                indexedMap.put(entry.getKey(), entry.getValue());
            }

        } else {
            indexedMap = (IndexedMap) null;
        }

        initialMap = indexedMap;
    }

    @Override
    public final ScreenPanel register(String s, Action action) {
        int length = s.length();
        // An empty or all-blank key never enters this branch and falls through to the exception
        // below.
        for (int i = 0; i < length; i++) {
            if (!CommonKt.isBlankChar(s.charAt(i))) {
                IndexedMap indexedMap = this.cache;
                if (indexedMap == null) {
                    long[] emptyLongs = EmptyTables.EMPTY_LONGS;
                    indexedMap = new IndexedMap();
                    this.cache = indexedMap;
                }

                Object value = indexedMap.get(s);
                // The first action under a key creates its list; later ones, duplicates included,
                // are appended.
                if (value == null) {
                    ArrayList arrayList = new ArrayList();
                    indexedMap.put(s, arrayList);
                    value = arrayList;
                }

                ((List) value).add(action);
                return new ScreenPanel(indexedMap, s, action);
            }

        }

        PieceFunction.throwIllegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean matches(Object obj) {
        return ((Boolean) this.converter.convert(obj)).booleanValue();
    }

    @Override
    public final Object firstOf(String str) {
        IndexedMap indexedMap = this.initialMap;
        List list = null;
        if (indexedMap != null) {
            list = (List) indexedMap.lookup(str);
        }

        Object result;
        if (list != null && !list.isEmpty()) {
            // A one-element list stays stored, so that element is returned on every call. For [a,
            // b, c], a is returned and [b, c] is stored for the next call.
            if ((list.size() > 1) && (indexedMap != null)) {
                List subList = list.subList(1, list.size());
                int indexOf = indexedMap.indexOf(str);
                // A negative index is complemented into a slot: ~(-3) gives 2.
                int i = indexOf >= 0 ? indexOf : indexOf ^ -1;
                Object[] values = indexedMap.values;
                Object arrayOfMutableList = values[i];
                indexedMap.keys[i] = str;
                // subList is a view backed by the original list, not a copy.
                values[i] = subList;
                List mutableList = (List) arrayOfMutableList;
            }

            Object get = list.get(0);
            result = get;
        } else {
            result = null;
        }

        return result;
    }

}
