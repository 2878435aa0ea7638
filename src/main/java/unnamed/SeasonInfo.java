package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SeasonInfo {
    public static final List KEYWORDS = CommonKt.listOf(new String[]{"crops", "thaw", "ice"});
    public final int id;
    public final String fallback;
    public final Map translations;
    public final int tempLow;
    public final int tempHigh;
    public final Map levels;
    public final List regions;
    public final ArrayList entries;
    public final int[] requirements;
    public final int flags;
    public final int mask;
    public final int[] codes;
    public final boolean enabled;
    public final int level;
    public final int availableMask;
    // The names the world reads: founded from firstYear until lastYear, spawnable when enabled.
    public final int firstYear;
    public final int lastYear;
    public final boolean spawnable;
    // How the type's output depends on its ground (the production round, SharedUtils.scoreCandidates):
    // 1 by the land's height, 2 none where people live densely. The packs' format has no such entry,
    // so every type makes its full output anywhere.
    public int placementFlags;

    /**
     * requirements must have an entry at every index from 0 to 19 whose bit is set in mask. Other
     * indexes are never read.
     */
    public SeasonInfo(int id, String fallback, Map translations, int tempLow, int tempHigh, Map levels, List regions,
            ArrayList entries, int[] requirements, int flags, int mask, int[] codes, boolean enabled, int level) {
        this.id = id;
        this.fallback = fallback;
        this.translations = translations;
        this.tempLow = tempLow;
        this.tempHigh = tempHigh;
        this.levels = levels;
        this.regions = regions;
        this.entries = entries;
        this.requirements = requirements;
        this.flags = flags;
        this.mask = mask;
        this.codes = codes;
        this.enabled = enabled;
        this.level = level;

        // bits of mask whose requirement is zero
        int v = 0;
        // Covers bits 0 to 19, and higher bits of mask are ignored. For example, mask 0b101 with
        // requirements[0]=0 and requirements[2]=3 gives 0b001.
        Iterator iterator = IntRangeFactory.until(0, 20).iterator();
        while (true) {
            IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
            if (!rangeIterator.hasNextValue) {
                break;
            }
            int m = rangeIterator.nextInt();
            int n = 1 << m;
            if ((this.mask & n) != 0 && this.requirements[m] == 0) {
                v |= n;
            }
        }

        this.availableMask = v;
        this.firstYear = tempLow;
        this.lastYear = tempHigh;
        this.spawnable = enabled;
    }

    /**
     * Falls back from the given language to "en", then to fallback.
     */
    public final String nameFor(String language) {
        Map names = this.translations;
        String name = (String) names.get(language);
        if (name == null) {
            name = (String) names.get("en");
            if (name == null) {
                return fallback;
            }
        }
        return name;
    }

    /** True when the industry takes this cargo in: one of its cargos that it does not produce. */
    public final boolean accepts(int cargo) {
        return (this.availableMask & 1 << cargo) != 0;
    }

    public final boolean hasFlag(int bit) {
        // The shift binds tighter than &. Java masks the shift count to 0–31, so bit 32 tests bit
        // 0.
        return (flags & 1 << bit) != 0;
    }

    /** Layout rows, so the footprint height before rotation. */
    public final int layoutHeight() {
        return this.entries.size();
    }

    /** The longest layout row, so the footprint width before rotation. */
    public final int layoutWidth() {
        int width = 0;
        for (Object row : this.entries) {
            width = Math.max(width, ((List) row).size());
        }
        return width;
    }

    /** True when the industry stands on water (its ground list names water). */
    public final boolean onWater() {
        return this.regions != null && this.regions.contains("water");
    }

    public final int levelOf(Region2 skill) {
        // Locale.ROOT keeps the key independent of the default locale. A missing key gives level
        // 2.
        String key = skill.name().toLowerCase(Locale.ROOT);
        Integer value = (Integer) levels.get(key);
        if (value != null) {
            return value;
        }
        return 2;
    }
}
