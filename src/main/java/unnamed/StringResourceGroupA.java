/*
 * Maps a one-byte index to a string resource entry and builds that entry on each call to invoke.
 * Each entry pairs a key with two resource items, one qualified for French and one for the default
 * locale, and each item names its own strings file and two long values. Indices 0 to 28 select
 * specific keys, and every other byte value falls through to one fixed key, so callers depend on
 * the exact numbering below.
 */
package unnamed;

/**
 * Instances act as deferred suppliers: nothing is built until invoke runs, and each call returns a
 * newly constructed entry rather than a cached one.
 */
public final class StringResourceGroupA implements ContentSlot3 {
    /**
     * Fixed at construction, so one instance always resolves to the same key; as a byte it ranges
     * from -128 to 127, far wider than the 29 explicit cases.
     */
    public final byte index;

    /**
     * No range check happens here; an out-of-range byte is accepted and only shows its effect when
     * invoke reaches the default branch.
     */
    public StringResourceGroupA(byte b) {
        this.index = b;
    }

    /**
     * invoke takes no arguments, so the byte stored at construction is the only thing that selects
     * the entry; a caller needs one instance per key to obtain different entries.
     */
    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        // Each branch constructs the qualifier, both items and the set afresh, so repeated calls
        // on one instance yield distinct objects.
        switch (this.index) {
            case 0:
                // In every case the French item comes first and the default item second, and the
                // two long values differ per locale, here 26 for French against 22 for the
                // default, so each item must keep its own pair.
                return new StringResourceEntry("string:borrow", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7849L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6797L, 22L)}));
            case 1:
                // All branches name the same two files, values-fr for the French item and values
                // for the default, so every key here is listed for exactly those two locales.
                return new StringResourceEntry("string:breakdowns", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7911L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6863L, 34L)}));
            case 2:
                return new StringResourceEntry("string:breakdowns_setting", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7876L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6820L, 42L)}));
            case 3:
                return new StringResourceEntry("string:breaks_ice", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7938L, 62L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6898L, 50L)}));
            case 4:
                // Index order does not follow key order: index 4 yields add_goal while index 0
                // yields borrow, so an index cannot be worked out from a key's alphabetical
                // position.
                return new StringResourceEntry("string:add_goal", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6033L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5233L, 28L)}));
            case 5:
                // Related keys are spread apart: amount_dollars sits at 5, amount_passengers at 16
                // and amount_people at 27, so grouping them by renumbering would change what
                // existing indices return.
                return new StringResourceEntry("string:amount_dollars", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6321L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5473L, 34L)}));
            case 6:
                // Here the French item's second value, 31, is smaller than the default's 35, while
                // at index 0 it is larger, so no fixed offset relates the two locales' values.
                return new StringResourceEntry("string:broken_down", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8001L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6949L, 35L)}));
            case 7:
                return new StringResourceEntry("string:brought_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8033L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6985L, 45L)}));
            case 8:
                return new StringResourceEntry("string:build_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8083L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7031L, 33L)}));
            case 9:
                return new StringResourceEntry("string:buildings", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8125L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7065L, 29L)}));
            case 10:
                return new StringResourceEntry("string:built_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8159L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7095L, 27L)}));
            case 11:
                return new StringResourceEntry("string:buy_company_sure_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8191L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7123L, 52L)}));
            case 12:
                return new StringResourceEntry("string:buy_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8252L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7176L, 27L)}));
            case 13:
                // Here both items carry 20 as their second value, while index 0 carries 26 and 22,
                // so the second value cannot be copied from one locale to the other.
                return new StringResourceEntry("string:calm", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8288L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7204L, 20L)}));
            case 14:
                return new StringResourceEntry("string:campaign", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8309L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7225L, 28L)}));
            case 15:
                return new StringResourceEntry("string:cancel", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8338L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7254L, 22L)}));
            case 16:
                return new StringResourceEntry("string:amount_passengers", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6356L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5508L, 53L)}));
            case 17:
                // Index 17 gives add_pack and 18 gives cant_add_pack, two distinct keys; swapping
                // these case labels would silently exchange the strings callers receive.
                return new StringResourceEntry("string:add_pack", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6078L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5262L, 32L)}));
            case 18:
                return new StringResourceEntry("string:cant_add_pack", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8365L, 69L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7277L, 57L)}));
            case 19:
                return new StringResourceEntry("string:cant_edit_here", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8435L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7335L, 46L)}));
            case 20:
                // Keys sharing the cant_ prefix occupy indices 18 through 22 in one run, unlike
                // the add_ and amount_ keys, which are scattered.
                return new StringResourceEntry("string:cant_load", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8478L, 73L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7382L, 61L)}));
            case 21:
                return new StringResourceEntry("string:cant_open", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8552L, 65L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7444L, 53L)}));
            case 22:
                return new StringResourceEntry("string:cant_reach", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8618L, 54L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7498L, 42L)}));
            case 23:
                // Each branch returns directly, so no case falls through into the next one even
                // without break statements.
                return new StringResourceEntry("string:cargo", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8673L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7541L, 21L)}));
            case 24:
                return new StringResourceEntry("string:carry_on", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8703L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7563L, 28L)}));
            case 25:
                return new StringResourceEntry("string:centimetres", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8732L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7592L, 31L)}));
            case 26:
                return new StringResourceEntry("string:changing_at", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8764L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7624L, 43L)}));
            case 27:
                return new StringResourceEntry("string:amount_people", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6406L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5562L, 29L)}));
            case 28:
                // Case labels run from 0 to 28 without gaps, so each of those 29 indices resolves
                // to its own key and none falls to the default.
                return new StringResourceEntry("string:chapter_coming", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 8816L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 7668L, 30L)}));
            // Catches 29 to 127 and every negative byte, so indices 29, 100 and -1 all return
            // add_rule; a new key needs its own case label, since passing 29 would only reach this
            // branch.
            default:
                // add_rule is therefore both a regular key and the fallback, so a wrong index
                // returns a real string rather than failing.
                return new StringResourceEntry("string:add_rule", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6115L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5295L, 32L)}));
        }
    }
}
