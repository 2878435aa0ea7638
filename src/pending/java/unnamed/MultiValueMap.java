/*
 * Wraps an ObjectMap whose stored values are either single objects or ObjectList groups, and takes
 * its equality, hash code and text from that map. removeFirst takes one value from the entry
 * reached with a null key and shrinks a group in place. valuesToList flattens every stored value
 * into one new ObjectList by walking the map's metadata words directly.
 */
package unnamed;

public final class MultiValueMap {
    public final ObjectMap map;


    public MultiValueMap(ObjectMap m) {
        map = m;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiValueMap) {
            ObjectMap other = ((MultiValueMap) obj).map;
            return map.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }


    @Override
    public final String toString() {
        return "MultiValueMap(map=" + map + ")";
    }

    public static final Object removeFirst(ObjectMap multiMap) {
        Object value = multiMap.g(null);
        if (value == null) {
            return null;
        } else {
        if (value instanceof ObjectList) {
            ObjectList list = (ObjectList) value;
            if (list.i()) {
                PieceFunction.throwNoSuchElement("List is empty.");
                return null;
            }
            // This takes the first element of the list, at index 0.
            Object first = list.g(0);
            list.l(0);
            if (list.i()) {
                multiMap.j(null);
            }
            // After the removal, a list left with b == 1 is written back through multiMap.l(null,
            // list.f()) instead of staying in place as a one-element ObjectList.
            if (list.b == 1) {
                multiMap.l(null, list.f());
            }
            return first;
        }
        multiMap.j(null);
        return value;
        }

    }

    public static final ObjectList valuesToList(ObjectMap multiMap) {
        if (multiMap.i()) {
            ObjectList emptyList = EmptyLists.b;
            return emptyList;
        }
        ObjectList values = new ObjectList();
        Object[] slots = multiMap.c;
        long[] metadata = multiMap.a;
        // Groups are scanned from index 0 up to metadata.length - 2, so the last metadata word is
        // never read as a group.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // skip groups in which every slot is empty or deleted
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // partial is 1 only when group == lastGroup, because group never passes
                    // lastGroup. That last group then scans 7 slots and ends the loop. For
                    // example, with lastGroup 2, groups 0 and 1 scan 8 slots each and group 2
                    // scans 7.
                    int partial = ~(group - lastGroup) >>> 31;
                    int slotCount = 8 - partial;
                    for (int slot = 0; slot < slotCount; ++slot) {
                        // A low byte below 128 (high bit clear) counts as an occupied slot, and
                        // its index is group * 8 + slot; for example, group 1, slot 3 is
                        // slots[11].
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            Object entry = slots[index];
                            if (entry instanceof ObjectList) {
                                values.b((ObjectList) entry);
                            } else {
                                values.a(entry);
                            }
                        }

                        // Moves the next slot's byte into the low position; the sign-filling shift
                        // does no harm because only the low byte is tested.
                        word >>= 8;
                    }

                    if (partial != 0) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        return values;
    }
}
