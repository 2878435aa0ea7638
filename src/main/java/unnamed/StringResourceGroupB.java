/*
 * Turns a one-byte index into a string resource entry and constructs it anew each time invoke
 * runs. Every entry joins a key with a French-qualified item and a default-locale item, and each
 * item gives its own strings file and a pair of long values. Explicit cases cover indices 0
 * through 28, and any other byte falls through to a single fixed key, so the meaning of each index
 * lies entirely in the numbering below.
 */
package unnamed;

/**
 * Serves as a lazy supplier: the entry is built only when invoke is called, and no result is
 * cached between calls.
 */
public final class StringResourceGroupB implements ContentSlot3 {
    /**
     * Set once by the constructor, so an instance keeps returning the same key; being a byte, it
     * can hold -128 to 127, far more values than the 29 numbered cases.
     */
    public final byte index;

    /**
     * The byte is stored as given without a range check; an index outside 0 to 28 only shows its
     * effect by landing on the default key.
     */
    public StringResourceGroupB(byte b) {
        this.index = b;
    }

    /**
     * With no parameters, invoke is steered solely by the stored index, so a caller wanting
     * several keys needs one instance for each.
     */
    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        // Every branch returns immediately, so no case falls into the next even without break
        // statements, and each call builds the qualifier, the items and the set from scratch.
        switch (this.index) {
            case 0:
                // The French item is listed before the default item in every case; the long values
                // differ between them, here 26 for French and 22 for the default, so each item
                // keeps its own pair.
                return new StringResourceEntry("string:remove", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43452L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38192L, 22L)}));
            case 1:
                // Keys are not numbered alphabetically: remove is 0, remove_last_stop 1,
                // remove_stop 3 and remove_track 4, with players placed at 2.
                return new StringResourceEntry("string:remove_last_stop", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43318L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38078L, 40L)}));
            case 2:
                // Related keys are scattered: players sits at 2 and players_join_at at 14, so
                // regrouping them by renumbering would change what callers holding those indices
                // receive.
                return new StringResourceEntry("string:players", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40570L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35562L, 27L)}));
            case 3:
                return new StringResourceEntry("string:remove_stop", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43367L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38119L, 35L)}));
            case 4:
                return new StringResourceEntry("string:remove_track", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43411L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38155L, 36L)}));
            case 5:
                return new StringResourceEntry("string:rename", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43479L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38215L, 22L)}));
            case 6:
                // Both items carry 59 as their second value here, while index 0 carries 26 and 22,
                // so the second value cannot be copied across locales.
                return new StringResourceEntry("string:renew_after", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43506L, 59L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38238L, 59L)}));
            case 7:
                // The price_ keys are spread over index 7, index 18 and the default branch, so no
                // contiguous index range corresponds to that prefix.
                return new StringResourceEntry("string:price_hydrogen", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40905L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35885L, 34L)}));
            case 8:
                // Keys with the renew_ prefix run from 6 to 12 without a break, apart from index
                // 7, which belongs to price_hydrogen.
                return new StringResourceEntry("string:renew_at_end", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43566L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38298L, 40L)}));
            case 9:
                return new StringResourceEntry("string:renew_before", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43607L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38339L, 60L)}));
            case 10:
                return new StringResourceEntry("string:renew_floor", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43668L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38400L, 39L)}));
            case 11:
                return new StringResourceEntry("string:renew_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43712L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38440L, 37L)}));
            case 12:
                return new StringResourceEntry("string:renew_when", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43758L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38478L, 26L)}));
            case 13:
                // All branches name the same two files, values-fr for the French item and values
                // for the default, so each key here is listed for exactly those two locales.
                return new StringResourceEntry("string:repay", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43793L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38505L, 21L)}));
            case 14:
                // Here the French second value, 59, exceeds the default's 43, while at index 6 the
                // two are equal, so no fixed relation links the two locales' values.
                return new StringResourceEntry("string:players_join_at", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40510L, 59L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35518L, 43L)}));
            case 15:
                return new StringResourceEntry("string:replace", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43823L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38527L, 27L)}));
            case 16:
                return new StringResourceEntry("string:reserved_track", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43851L, 46L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38555L, 42L)}));
            case 17:
                return new StringResourceEntry("string:residents_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43898L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38598L, 35L)}));
            case 18:
                return new StringResourceEntry("string:price_labour", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40944L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35920L, 28L)}));
            case 19:
                return new StringResourceEntry("string:rival_level", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43938L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38634L, 43L)}));
            case 20:
                return new StringResourceEntry("string:rivals", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 43990L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38678L, 22L)}));
            case 21:
                return new StringResourceEntry("string:road_vehicle_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44021L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38701L, 38L)}));
            case 22:
                return new StringResourceEntry("string:road_works", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44064L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38740L, 34L)}));
            case 23:
                return new StringResourceEntry("string:rule_fleet", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44107L, 62L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38775L, 54L)}));
            case 24:
                return new StringResourceEntry("string:rule_group", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44170L, 54L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38830L, 50L)}));
            case 25:
                return new StringResourceEntry("string:runway_other_way", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44225L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38881L, 52L)}));
            case 26:
                // Index 26 gives population_label between the rule_ keys and the save keys,
                // another entry placed out of key order.
                return new StringResourceEntry("string:population_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40642L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35634L, 40L)}));
            case 27:
                // save at 27 and save_scenario at 28 are separate keys with separate values;
                // exchanging the two case labels would silently swap the strings returned.
                return new StringResourceEntry("string:save", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44366L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38998L, 20L)}));
            case 28:
                // Case labels run from 0 to 28 with no gaps, so each of those 29 indices maps to
                // its own key and none reaches the default.
                return new StringResourceEntry("string:save_scenario", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 44282L, 53L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 38934L, 41L)}));
            // Catches 29 to 127 and every negative byte, so indices 29, 64 and -128 all return
            // price_land; adding a key requires a new case label, since index 29 would only land
            // here.
            default:
                // price_land is thus both a normal key and the fallback, so an out-of-range index
                // yields a real string instead of an error.
                return new StringResourceEntry("string:price_land", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40985L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35949L, 26L)}));
        }
    }
}
