package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An industry type (SeasonInfo) with what its pack rules read of it: its share of the monthly
 * output in each month (the pack's seasons), what it makes of each cargo kind a month (slotValues,
 * the requirements), and the cargo kinds it makes (primarySlots) and takes in (extraSlots, those
 * it makes none of). The content set (Callbacks) makes every industry type as one.
 */
public class Sheet extends SeasonInfo {
    public final int[] monthlyPercents;
    public final int[] slotValues;
    public final int primarySlots;
    public final int extraSlots;

    public Sheet(int id, String fallback, Map translations, int firstYear, int lastYear, Map levels, List ground,
            ArrayList layout, int[] requirements, int flags, int mask, int[] codes, boolean enabled, int level, int[] monthlyPercents) {
        super(id, fallback, translations, firstYear, lastYear, levels, ground, layout, requirements, flags, mask, codes, enabled, level);
        this.monthlyPercents = monthlyPercents;
        this.slotValues = requirements;
        this.primarySlots = mask & ~this.availableMask;
        this.extraSlots = this.availableMask;
    }

    /** The twelve monthly percentages of a pack's seasons; 100 in every month without them. */
    public static int[] monthlyPercents(List seasons) {
        int[] percents = new int[12];
        for (int month = 0; month < 12; month++) {
            percents[month] = seasons != null && month < seasons.size() ? ((Number) seasons.get(month)).intValue() : 100;
        }
        return percents;
    }

    // The pack's id of the industry type, which saves name it by (Callbacks.toIndustryType sets
    // it), and its index in the pack set.
    public String name = "";
    public final int index = this.id;
}
