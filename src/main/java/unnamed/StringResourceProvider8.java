/*
 * Maps a byte index, fixed at construction, to one string resource entry that is built fresh on
 * every invoke call. Each entry pairs a key of the form string:name with a set of two ResourceItem
 * values. One item is qualified by the French language qualifier and points into the values-fr
 * file. The other uses DefaultLocale.DEFAULT and points into the values file. Callers reach the
 * entry only through the ContentSlot3 invoke method; indexes 0 to 28 each name a key, and every
 * other byte falls to the default branch.
 */
package unnamed;

import java.util.Set;

public final class StringResourceProvider8 implements ContentSlot3 {
    /**
     * Selects the branch invoke takes. Because it is a signed byte it can hold -128 to 127, and
     * any value outside 0 to 28 yields the fund_industry entry.
     */
    public final byte index;

    /**
     * Stores the index without checking it, so an out-of-range byte is not rejected here but is
     * quietly mapped by the default branch.
     */
    public StringResourceProvider8(byte b) {
        this.index = b;
    }

    @Override
    public final Object invoke() {
        // Shared by every branch but assigned just before each return, so no branch reads a value
        // left by another.
        Set prioritizedEnvironments;
        switch (this.index) {
            // The mapping from index to key follows position in this switch, not alphabetical
            // order: index 6 is exclusive_for and index 10 is energy_charging, both set among
            // formation keys. Renumbering or reordering cases changes which entry any instance
            // built with a given byte returns.
            case 0:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21416L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18944L, 45L)});
                return new StringResourceEntry("string:forecast_freezing", prioritizedEnvironments);
            case 1:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21466L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18990L, 37L)});
                return new StringResourceEntry("string:forecast_rain", prioritizedEnvironments);
            case 2:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21512L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19028L, 37L)});
                return new StringResourceEntry("string:forecast_snow", prioritizedEnvironments);
            case 3:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21602L, 69L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19106L, 49L)});
                return new StringResourceEntry("string:formation_add", prioritizedEnvironments);
            // The first long values do not rise with the index: formation_add at index 3 uses
            // 21602 for French, while formation_add_model at index 4 uses the smaller 21558.
            case 4:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21558L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19066L, 39L)});
                return new StringResourceEntry("string:formation_add_model", prioritizedEnvironments);
            case 5:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21672L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19156L, 48L)});
                return new StringResourceEntry("string:formation_apply_cost", prioritizedEnvironments);
            // One of only two cases where the default item's second value is larger than the
            // French one, 57 against 53; the other is frost at index 24.
            case 6:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20360L, 53L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17976L, 57L)});
                return new StringResourceEntry("string:exclusive_for", prioritizedEnvironments);
            case 7:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21729L, 66L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19205L, 62L)});
                return new StringResourceEntry("string:formation_apply_credit", prioritizedEnvironments);
            // Index 8 and indexes 18, 19 and 20 are the only cases whose French and default second
            // values are equal: 37, 36, 43 and 32.
            case 8:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21796L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19268L, 37L)});
                return new StringResourceEntry("string:formation_car", prioritizedEnvironments);
            // formation_help has the largest second values in this switch, 302 for French and 194
            // for the default item.
            case 9:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21834L, 302L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19306L, 194L)});
                return new StringResourceEntry("string:formation_help", prioritizedEnvironments);
            // energy_charging here and energy_flat at index 22 sit far apart despite related
            // names, so an index cannot be derived from a key's name.
            case 10:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19992L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17648L, 35L)});
                return new StringResourceEntry("string:energy_charging", prioritizedEnvironments);
            case 11:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22137L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19501L, 32L)});
                return new StringResourceEntry("string:formation_length", prioritizedEnvironments);
            case 12:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22174L, 136L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19534L, 108L)});
                return new StringResourceEntry("string:formation_limits", prioritizedEnvironments);
            case 13:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22311L, 208L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19643L, 152L)});
                return new StringResourceEntry("string:formation_loaded", prioritizedEnvironments);
            case 14:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22520L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19796L, 31L)});
                return new StringResourceEntry("string:formation_power", prioritizedEnvironments);
            case 15:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22556L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19828L, 45L)});
                return new StringResourceEntry("string:formation_preview", prioritizedEnvironments);
            case 16:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22614L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19874L, 41L)});
                return new StringResourceEntry("string:formation_running", prioritizedEnvironments);
            // fewer_vehicles is index 17 while fewer_wagons is index 28, another pair of related
            // keys that are not adjacent.
            case 17:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20414L, 50L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18034L, 42L)});
                return new StringResourceEntry("string:fewer_vehicles", prioritizedEnvironments);
            case 18:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22672L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19916L, 36L)});
                return new StringResourceEntry("string:formation_tender", prioritizedEnvironments);
            case 19:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22709L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19953L, 43L)});
                return new StringResourceEntry("string:formation_tiles", prioritizedEnvironments);
            case 20:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22753L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19997L, 32L)});
                return new StringResourceEntry("string:formation_tonnes", prioritizedEnvironments);
            case 21:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22786L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20030L, 40L)});
                return new StringResourceEntry("string:formation_weight", prioritizedEnvironments);
            case 22:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20032L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17684L, 27L)});
                return new StringResourceEntry("string:energy_flat", prioritizedEnvironments);
            case 23:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22831L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20071L, 35L)});
                return new StringResourceEntry("string:from_a_list", prioritizedEnvironments);
            // Here the default second value, 21, exceeds the French 17, the second such case after
            // exclusive_for.
            case 24:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22871L, 17L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20107L, 21L)});
                return new StringResourceEntry("string:frost", prioritizedEnvironments);
            // full_load at 25 has French first value 22931, above the 22889 of full_load_any at
            // 26, so index order again does not follow the numbers.
            case 25:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22931L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20163L, 29L)});
                return new StringResourceEntry("string:full_load", prioritizedEnvironments);
            case 26:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22889L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20129L, 33L)});
                return new StringResourceEntry("string:full_load_any", prioritizedEnvironments);
            case 27:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22973L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20193L, 26L)});
                return new StringResourceEntry("string:fund_build", prioritizedEnvironments);
            case 28:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20465L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18077L, 36L)});
                return new StringResourceEntry("string:fewer_wagons", prioritizedEnvironments);
            // Reached by index 29 and by every byte outside 0 to 28, negative ones included, so a
            // bad index yields fund_industry rather than an exception.
            default:
                prioritizedEnvironments = SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23008L, 53L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20220L, 49L)});
                return new StringResourceEntry("string:fund_industry", prioritizedEnvironments);
        }
    }
}
