/*
 * Turns a byte id fixed at construction into the string resource entry for one of 30 keys, for
 * callers that hold it as a no-argument ContentSlot3. Each entry names its key with a string:
 * prefix and a set of two resource items, one under the fr language qualifier and one under the
 * default locale. Every French item points to the same values-fr file and every default item to
 * the same values file.
 */
package unnamed;

/**
 * Provides string resource entries for known IDs.
 */
public final class ShapeProvider implements ContentSlot3 {
    /**
     * Selects which string entry get() builds. Any value without its own case, including negatives
     * and values above 28, returns the depot_maglev entry.
     */
    public final byte kind;

    /**
     * Callers choose a key only through this id, and the whole mapping lives in the switch below,
     * so the id must match the case that names the wanted key.
     */
    public ShapeProvider(byte id) {
        kind = id;
    }

    /**
     * Builds a new entry on every call; nothing is cached. Each entry lists a French variant and
     * then a default-locale variant. Both point into a strings file under composeResources, and
     * each carries two numbers tied to that file's contents.
     */
    @Override
    public Object invoke() {
        // The byte is widened to int for the switch; ids 0 to 28 each have a case, in an order
        // that does not follow the keys' alphabetical order.
        switch (kind) {
            case 0:
                // The numbers for a key differ between the French and default files, and both must
                // stay in step with the files as packaged. Changing a string's text in either file
                // means updating that variant's numbers here.
                return new StringResourceEntry("string:cost_tile", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18247L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16111L, 33L)}));
            case 1:
                return new StringResourceEntry("string:cost_track", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18281L, 70L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16145L, 66L)}));
            case 2:
                return new StringResourceEntry("string:company_name", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15433L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13529L, 36L)}));
            // Keys are not grouped by prefix: company_name (2) sits between cost_track (1) and
            // cost_waypoint (3), so find an id by searching for its key, never by counting cases.
            case 3:
                return new StringResourceEntry("string:cost_waypoint", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18352L, 105L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16212L, 85L)}));
            case 4:
                return new StringResourceEntry("string:cost_winter", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18458L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16298L, 27L)}));
            case 5:
                return new StringResourceEntry("string:date", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18486L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16326L, 32L)}));
            // day_length (6) and day_length_value (8) are separate keys with separate items;
            // swapping their ids swaps which text appears.
            case 6:
                return new StringResourceEntry("string:day_length", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18552L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16392L, 34L)}));
            // colours_safe (7) and colours_standard (19) lie far apart, as do the company keys at
            // 2, 13 and 24; moving any of them changes what every caller holding that id shows.
            case 7:
                return new StringResourceEntry("string:colours_safe", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15040L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13152L, 44L)}));
            case 8:
                return new StringResourceEntry("string:day_length_value", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18519L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16359L, 32L)}));
            case 9:
                return new StringResourceEntry("string:daylight", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18591L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16427L, 28L)}));
            case 10:
                return new StringResourceEntry("string:days_early", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18628L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16456L, 34L)}));
            case 11:
                return new StringResourceEntry("string:days_late", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18667L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16491L, 29L)}));
            case 12:
                return new StringResourceEntry("string:days_left", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18705L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16521L, 37L)}));
            case 13:
                return new StringResourceEntry("string:company_password", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15482L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13566L, 48L)}));
            case 14:
                return new StringResourceEntry("string:days_tenths", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18805L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16613L, 39L)}));
            // days_tenths (14) and days_tenths_about (15) differ only by suffix, and each has its
            // own four numbers, so copying one case to make another means replacing all four
            // numbers too.
            case 15:
                return new StringResourceEntry("string:days_tenths_about", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18747L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16559L, 53L)}));
            case 16:
                return new StringResourceEntry("string:deadline_year", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18845L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16653L, 41L)}));
            case 17:
                return new StringResourceEntry("string:delete", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18887L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16695L, 22L)}));
            case 18:
                return new StringResourceEntry("string:demand_best_trip", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18914L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16718L, 36L)}));
            case 19:
                return new StringResourceEntry("string:colours_standard", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15093L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13197L, 36L)}));
            case 20:
                return new StringResourceEntry("string:demand_carried", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18959L, 62L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16755L, 46L)}));
            case 21:
                return new StringResourceEntry("string:demand_has_trip", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19022L, 47L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16802L, 39L)}));
            case 22:
                return new StringResourceEntry("string:demand_no_trip", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19070L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16842L, 38L)}));
            case 23:
                return new StringResourceEntry("string:demand_potential", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19109L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16881L, 44L)}));
            case 24:
                return new StringResourceEntry("string:company_road_vehicle", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15547L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13615L, 52L)}));
            case 25:
                return new StringResourceEntry("string:demand_served_poorly", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19158L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16926L, 48L)}));
            case 26:
                return new StringResourceEntry("string:demand_towns", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19203L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16975L, 36L)}));
            case 27:
                return new StringResourceEntry("string:demand_unserved", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19244L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17012L, 39L)}));
            // Plain depot needs exactly id 28; the neighbouring key depot_maglev is reached only
            // through default, so it has no id of its own to pass.
            case 28:
                return new StringResourceEntry("string:depot", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19573L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17273L, 21L)}));
            // Adding a key means adding a case with a new id. Reusing an existing number would
            // make the old key unreachable.
            default:
                // Because this branch is the default, a new key added as case 29 would take that
                // id away from callers that now pass 29 and get depot_maglev.
                return new StringResourceEntry("string:depot_maglev", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19284L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17052L, 36L)}));
        }
    }
}
