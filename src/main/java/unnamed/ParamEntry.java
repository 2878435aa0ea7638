package unnamed;

import java.util.Map;

/**
 * One cargo kind of the catalog: its id, the pack it comes from, its names and unit names per
 * language, and the numbers the economy reads. The numeric fields follow CargoCatalog's tables in
 * order (capacity, load time, class, weight, subsidy, price); ParamTable spreads them over its
 * per-slot arrays.
 */
public final class ParamEntry {
    public final int index;
    public final String name;
    // The pack that defines the cargo, e.g. "base".
    public final String b;
    // Display names by language code.
    public final Map d;
    // Unit names by language code ("t", "bags" ...).
    public final Map e;
    public final int min;
    public final int max;
    public final int defaultValue;
    public final int step;
    public final int scale;
    public final int offset;
    public final boolean hidden;
    public final int color;
    public final boolean enabled;
    public final int group;

    public ParamEntry(int index, String name, String b, Map d, Map e, int min, int max, int defaultValue, int step, int scale, int offset, boolean hidden, int color, boolean enabled, int group) {
        this.index = index;
        this.name = name;
        this.b = b;
        this.d = d;
        this.e = e;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        this.scale = scale;
        this.offset = offset;
        this.hidden = hidden;
        this.color = color;
        this.enabled = enabled;
        this.group = group;
    }
}
