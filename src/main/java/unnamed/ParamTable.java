/*
 * Indexes a list of ParamEntry objects three ways: a name list in list order, a name-to-index map,
 * and nine 32-slot attribute arrays filled by list position. The constructor builds all of them
 * once into final fields. indexOf reads the map, and entryAt reads the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// Table of parameter entries with per-slot attribute arrays for 32 slots
public final class ParamTable {
    public final List entries;
    public final ArrayList names;
    public final LinkedHashMap indexByName;
    public final int[] minValues;
    public final int[] maxValues;
    public final int[] defaultValues;
    public final int[] stepValues;
    public final int[] scaleValues;
    public final int[] offsetValues;
    public final boolean[] hiddenFlags;
    public final boolean[] enabledFlags;
    public final int[] groupIds;

    public ParamTable(List entries) {
        this.entries = entries;
        // Names keep list order, so names.get(i) matches entries.get(i).
        ArrayList names = new ArrayList(CollectionUtil.sizeOrDefault(entries, 10));
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            names.add(((ParamEntry) iterator.next()).name);
        }
        this.names = names;
        Iterable iterable = this.entries;
        int size = SimUtilsKt.initialMapCapacity(CollectionUtil.sizeOrDefault(iterable, 10));
        // Capacity is raised to at least 16, so small tables still get a map of default size.
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap map = new LinkedHashMap(size);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ParamEntry entry = (ParamEntry) it.next();
            // The map stores each entry's own index field, not its list position; when a name
            // repeats, the later entry's index replaces the earlier one.
            map.put(entry.name, entry.index);
        }
        this.indexByName = map;
        // Slot i of each array comes from list position i. Slots past the end of the list get
        // fallbacks, and entries past slot 31 appear in no array. For a 3-entry list, slots 3 to
        // 31 hold 0 here.
        int[] mins = new int[32];
        for (int i = 0; i < 32; i++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i, entries);
            mins[i] = entry != null ? entry.min : 0;
        }
        this.minValues = mins;
        int[] maxs = new int[32];
        for (int i2 = 0; i2 < 32; i2++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i2, entries);
            maxs[i2] = entry != null ? entry.max : 0;
        }
        this.maxValues = maxs;
        int[] defaults = new int[32];
        for (int i3 = 0; i3 < 32; i3++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i3, entries);
            defaults[i3] = entry != null ? entry.defaultValue : 0;
        }
        this.defaultValues = defaults;
        int[] steps = new int[32];
        for (int i4 = 0; i4 < 32; i4++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i4, entries);
            steps[i4] = entry != null ? entry.step : 0;
        }
        this.stepValues = steps;
        int[] scales = new int[32];
        for (int i5 = 0; i5 < 32; i5++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i5, entries);
            scales[i5] = entry != null ? entry.scale : 0;
        }
        this.scaleValues = scales;
        int[] offsets = new int[32];
        for (int i6 = 0; i6 < 32; i6++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i6, entries);
            offsets[i6] = entry != null ? entry.offset : 0;
        }
        this.offsetValues = offsets;
        boolean[] hidden = new boolean[32];
        for (int i7 = 0; i7 < 32; i7++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i7, entries);
            hidden[i7] = entry != null ? entry.hidden : false;
        }
        this.hiddenFlags = hidden;
        boolean[] enabled = new boolean[32];
        for (int i8 = 0; i8 < 32; i8++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i8, entries);
            // Slots with no entry default to enabled, unlike the hidden flags, which default to
            // false.
            enabled[i8] = entry != null ? entry.enabled : true;
        }
        this.enabledFlags = enabled;
        int[] groups = new int[32];
        for (int i9 = 0; i9 < 32; i9++) {
            ParamEntry entry = (ParamEntry) ListUtils.elementOrNull(i9, entries);
            // Slots with no entry fall into group 2 rather than 0.
            groups[i9] = entry != null ? entry.group : 2;
        }
        this.groupIds = groups;
    }

    public final int indexOf(String name) {
        // Throws NullPointerException for a null name before any lookup.
        name.getClass();
        Integer num = (Integer) this.indexByName.get(name);
        // -1 marks a name absent from the map.
        return num != null ? num : -1;
    }

    public final ParamEntry entryAt(int index) {
        // Looks up by list position, which can differ from the entry's index field that indexOf
        // returns; the constructor's null checks show that elementOrNull can yield null.
        return (ParamEntry) ListUtils.elementOrNull(index, this.entries);
    }
}
