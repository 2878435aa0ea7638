/*
 * Maps a byte index to a StringResourceEntry that names a string resource key and lists two
 * ResourceItems for it. One item sits under the French language qualifier and one under the
 * default locale qualifiers, and each points into that locale's strings.commonMain.cvr file with
 * two long values. The index is fixed at construction, and each invoke call builds a new entry,
 * its qualifier lookup and its item set, with nothing cached. Indices 0 to 28 each have a case,
 * and every other value, negative ones included, falls to the default entry.
 */
package unnamed;

public final class StringResourceProvider2 implements ContentSlot3 {

    /**
     * Chooses which entry invoke builds; as a byte it can also hold values outside 0 to 28, and
     * those reach the default branch.
     */
    public final byte index;

    /**
     * Stores the index as given, accepting any byte value and leaving the choice of entry to
     * invoke.
     */
    public StringResourceProvider2(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The switch is an expression with a default branch, so exactly one entry is returned for
        // every index and no case falls through.
        return switch (index) {
            // Each entry follows one shape: the key prefixed with "string:", then the French item
            // first and the default item second, each with its own file path and numbers; for this
            // key the French item has 27950 and 24 while the default item has 24622 and 28.
            case 0 -> new StringResourceEntry("string:language", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27950L, 24L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24622L, 28L)}));
            case 1 -> new StringResourceEntry("string:language_code", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27877L, 25L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24553L, 25L)}));
            case 2 -> new StringResourceEntry("string:language_phone", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27903L, 46L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24579L, 42L)}));
            case 3 -> new StringResourceEntry("string:last_year", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27975L, 33L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24651L, 29L)}));
            case 4 -> new StringResourceEntry("string:leave", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28093L, 25L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24753L, 21L)}));
            case 5 -> new StringResourceEntry("string:leave_unsaved", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28035L, 57L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24703L, 49L)}));
            // Cases 6, 10, 18 and 21 hold head_ keys; the other cases run in alphabetical order of
            // key, from language to looking.
            case 6 -> new StringResourceEntry("string:head_handling", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25465L, 49L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22377L, 41L)}));
            case 7 -> new StringResourceEntry("string:link_departures", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28119L, 55L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24775L, 51L)}));
            case 8 -> new StringResourceEntry("string:link_held", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28208L, 41L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24860L, 33L)}));
            case 9 -> new StringResourceEntry("string:link_held_legend", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28175L, 32L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24827L, 32L)}));
            case 10 -> new StringResourceEntry("string:head_tile", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25845L, 25L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22685L, 25L)}));
            case 11 -> new StringResourceEntry("string:link_journey", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28250L, 28L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24894L, 32L)}));
            // The two items for link_no_departures carry the same second value, 66, though their
            // first values differ.
            case 12 -> new StringResourceEntry("string:link_no_departures", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28279L, 66L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24927L, 66L)}));
            case 13 -> new StringResourceEntry("string:link_reliability", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28346L, 48L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24994L, 44L)}));
            case 14 -> new StringResourceEntry("string:link_title", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28395L, 38L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25039L, 34L)}));
            case 15 -> new StringResourceEntry("string:link_wait", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28434L, 29L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25074L, 33L)}));
            case 16 -> new StringResourceEntry("string:list_join", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28464L, 21L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25108L, 21L)}));
            // load, load_as_usual, load_line and load_of are separate keys at indices 17, 19, 20
            // and 22, so a caller must pass the exact index for each.
            case 17 -> new StringResourceEntry("string:load", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28918L, 24L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25522L, 20L)}));
            case 18 -> new StringResourceEntry("string:head_link_load", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25515L, 58L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22419L, 42L)}));
            case 19 -> new StringResourceEntry("string:load_as_usual", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28486L, 49L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25130L, 41L)}));
            case 20 -> new StringResourceEntry("string:load_line", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28536L, 57L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25172L, 57L)}));
            case 21 -> new StringResourceEntry("string:head_waiting", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25871L, 44L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22711L, 44L)}));
            case 22 -> new StringResourceEntry("string:load_of", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28594L, 31L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25230L, 31L)}));
            case 23 -> new StringResourceEntry("string:loading_drawing", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28626L, 47L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25262L, 43L)}));
            case 24 -> new StringResourceEntry("string:loading_failed", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28674L, 94L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25306L, 74L)}));
            case 25 -> new StringResourceEntry("string:loading_sending", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28769L, 39L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25381L, 47L)}));
            case 26 -> new StringResourceEntry("string:loading_trains", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28809L, 46L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25429L, 42L)}));
            case 27 -> new StringResourceEntry("string:loading_unpacking", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28856L, 61L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25472L, 49L)}));
            case 28 -> new StringResourceEntry("string:loan_limit", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28943L, 42L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25543L, 34L)}));
            // Reached by any index not listed above, so 29 and up and all negative values resolve
            // to the looking entry.
            default -> new StringResourceEntry("string:looking", SetUtils.setOf(
                    new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 29064L, 31L), new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25652L, 31L)}));
        };
    }
}
