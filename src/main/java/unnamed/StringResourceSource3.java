/*
 * Maps a small numeric selector to the descriptor of one localized string resource. invoke
 * switches on the stored type byte and builds a StringResourceEntry whose key is a "string:" name
 * and whose item set holds two ResourceItem values. One item is qualified by the "fr" language and
 * points into the values-fr strings file, and the other is for the default locale and points into
 * the values strings file. Each item also carries two long numbers that are passed through as
 * written. Nothing is cached, so every call allocates a fresh entry, qualifier array and set.
 */
package unnamed;

/**
 * Implements ContentSlot3 through a single no-argument invoke that returns Object, so callers must
 * cast the result to StringResourceEntry themselves.
 */
public final class StringResourceSource3 implements ContentSlot3 {
    /**
     * Selector fixed at construction; values 0 through 28 pick a named case, and any other byte
     * value, negative ones included, falls through to the default branch.
     */
    public final byte type;

    /**
     * Stores the selector as given with no range check, so an out-of-range byte is not rejected
     * but yields the default entry when invoke runs.
     */
    public StringResourceSource3(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        // Case numbers do not follow the alphabetical order of the keys: 8 is price_aviation among
        // the scenario keys, and 10 and 20 are other price keys. A selector must be matched to its
        // key by reading this table, not by sorting the names.
        switch (this.type) {
            case 0:
                // Every branch has the same shape: the French item comes first and the default
                // item second, and both paths are repeated literally. A change to a path must
                // therefore be made in all thirty branches.
                return new StringResourceEntry("string:saved", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44336L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38976L, 21L)}));
            case 1:
                return new StringResourceEntry("string:scenario", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44839L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39411L, 28L)}));
            case 2:
                // The numbers of one key differ between the two files: here the French item has 49
                // as its second number and the default item 53. Each locale needs its own pair,
                // and the values cannot be copied from one item to the other.
                return new StringResourceEntry("string:scenario_built_in", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44395L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39019L, 53L)}));
            case 3:
                return new StringResourceEntry("string:scenario_intro", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44445L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39073L, 30L)}));
            case 4:
                return new StringResourceEntry("string:scenario_line", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44488L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39104L, 41L)}));
            case 5:
                return new StringResourceEntry("string:scenario_lost", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44617L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39209L, 41L)}));
            case 6:
                return new StringResourceEntry("string:scenario_lost_line", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44534L, 82L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39146L, 62L)}));
            case 7:
                return new StringResourceEntry("string:scenario_title", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44659L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39251L, 30L)}));
            case 8:
                // price_aviation uses numbers from a lower range in both files (40683 for French,
                // 35675 for default) than the scenario keys around it, so neighbouring cases do
                // not have neighbouring numbers.
                return new StringResourceEntry("string:price_aviation", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40683L, 46L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35675L, 42L)}));
            case 9:
                return new StringResourceEntry("string:scenario_won", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44760L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39344L, 36L)}));
            case 10:
                return new StringResourceEntry("string:price_steel", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 41016L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35976L, 27L)}));
            case 11:
                return new StringResourceEntry("string:scenario_won_line", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44690L, 69L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39282L, 61L)}));
            case 12:
                return new StringResourceEntry("string:scenarios", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44805L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39381L, 29L)}));
            case 13:
                // Worked case: type 13 returns key string:sea with French numbers 45040 and 15 and
                // default numbers 39620 and 15. For this key the two second numbers happen to
                // match.
                return new StringResourceEntry("string:sea", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45040L, 15L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39620L, 15L)}));
            case 14:
                return new StringResourceEntry("string:sea_percent", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44868L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39440L, 27L)}));
            case 15:
                return new StringResourceEntry("string:season", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45017L, 22L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39597L, 22L)}));
            case 16:
                return new StringResourceEntry("string:seasonal_gear", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44900L, 65L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39468L, 65L)}));
            case 17:
                return new StringResourceEntry("string:seasonal_tires", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44966L, 50L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39534L, 62L)}));
            case 18:
                return new StringResourceEntry("string:seed", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45056L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39636L, 24L)}));
            case 19:
                return new StringResourceEntry("string:sell", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45093L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39661L, 20L)}));
            case 20:
                return new StringResourceEntry("string:price_bunker", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40730L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35718L, 36L)}));
            case 21:
                return new StringResourceEntry("string:prices", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 41044L, 22L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 36004L, 22L)}));
            case 22:
                return new StringResourceEntry("string:send", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45114L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39682L, 20L)}));
            case 23:
                // Case 23 has a larger first number than case 24 (45803 against 45513 for French),
                // so the first numbers do not grow with the case index either.
                return new StringResourceEntry("string:shared_track", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45803L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40315L, 36L)}));
            case 24:
                return new StringResourceEntry("string:service", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45513L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40057L, 27L)}));
            case 25:
                return new StringResourceEntry("string:ship_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45848L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40352L, 26L)}));
            case 26:
                return new StringResourceEntry("string:show_on_map", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45879L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40379L, 35L)}));
            case 27:
                return new StringResourceEntry("string:show_tools", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45923L, 46L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40415L, 34L)}));
            case 28:
                // Case 28 must stay an explicit branch, because signal_spacing and
                // signal_spacing_label are separate keys with separate numbers. Without it,
                // selector 28 would return the label string.
                return new StringResourceEntry("string:signal_spacing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46031L, 50L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40499L, 46L)}));
            // The default branch also covers selector 29 and every value outside 0..28. A wrong
            // selector therefore shows up as the signal_spacing_label string rather than as an
            // exception.
            default:
                return new StringResourceEntry("string:signal_spacing_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45970L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40450L, 48L)}));
        }
    }
}
