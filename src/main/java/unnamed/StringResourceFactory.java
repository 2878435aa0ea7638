/*
 * Builds one resource descriptor, chosen by a fixed byte kind. Kinds 0 and 1 give a SizeSpec and
 * an EmptyResource. Kinds 2 to 28, and every other byte, give a StringResourceEntry for a
 * "string:" key; each holds one French-qualified item and one default-locale item, pointing into
 * the matching values-fr and values .cvr files. invoke builds new objects on each call, and its
 * result depends on kind alone.
 */
package unnamed;

public final class StringResourceFactory implements ContentSlot3 {
    /**
     * Set once in the constructor and read only by invoke, so one instance always yields the same
     * key.
     */
    public final byte kind;

    /**
     * Any byte is accepted here; values outside the listed cases are not rejected but are resolved
     * by invoke's default branch.
     */
    public StringResourceFactory(byte b) {
        this.kind = b;
    }

    /**
     * Takes no input: the switch on kind is the only choice made, and nothing is cached between
     * calls.
     */
    @Override
    public final Object invoke() {
        // kind is a byte, so the default branch also takes 29 to 127 and all negative values. A
        // new string needs its own case above default, or its kind falls through to "string:bore".
        switch (this.kind) {
            case 0:
                // 17 is passed to SizeSpec as given; this case builds no string entry.
                return new SizeSpec((byte) 17);
            case 1:
                return new EmptyResource();
            case 2:
                // Every string case uses the same two file paths, and only the two integers after
                // each path differ, per key and per locale. Editing one key's entry therefore
                // means updating both of its items.
                return new StringResourceEntry("string:a_year", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5925, 30), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5137, 30)}));
            case 3:
                // Keys stay distinct even when one is a prefix of another: a_year and a_year_fuel
                // are separate kinds, 2 and 3.
                return new StringResourceEntry("string:a_year_fuel", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5861, 63), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5081, 55)}));
            case 4:
                return new StringResourceEntry("string:autofill", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6842, 28), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5950, 28)}));
            case 5:
                return new StringResourceEntry("string:automation", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6871, 38), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5979, 34)}));
            case 6:
                // The two locales' integers need not match: here the French item has 53 where the
                // default item has 29.
                return new StringResourceEntry("string:autorenew", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6975, 53), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6059, 29)}));
            case 7:
                return new StringResourceEntry("string:autorenew_on", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6910, 64), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6014, 44)}));
            case 8:
                return new StringResourceEntry("string:autosave_every", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7029, 42), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6089, 34)}));
            case 9:
                return new StringResourceEntry("string:autosave_of", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7072, 47), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6124, 39)}));
            case 10:
                // accept sits at kind 10, after the autosave keys, so kind numbers do not follow
                // key order. Callers must use the number, not a key's position in the alphabet.
                return new StringResourceEntry("string:accept", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5956, 26), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5168, 22)}));
            case 11:
                return new StringResourceEntry("string:available_from", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7157, 34), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6193, 34)}));
            case 12:
                // Example: new StringResourceFactory((byte) 12).invoke() takes this branch and
                // returns the entry for "string:back".
                return new StringResourceEntry("string:back", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7296, 20), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6320, 20)}));
            case 13:
                // age at kind 13, and add_condition at kind 22, also break the alphabetical run,
                // so renumbering cases changes what existing callers get.
                return new StringResourceEntry("string:age", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6262, 19), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5418, 15)}));
            case 14:
                return new StringResourceEntry("string:back_in_game", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7192, 52), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6228, 44)}));
            case 15:
                return new StringResourceEntry("string:back_to_editor", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7245, 50), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6273, 46)}));
            case 16:
                return new StringResourceEntry("string:book_construction", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7317, 41), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6341, 41)}));
            case 17:
                return new StringResourceEntry("string:book_handling", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7416, 49), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6428, 45)}));
            case 18:
                // Each array passed to SetUtils.setOf lists the French item before the default
                // one.
                return new StringResourceEntry("string:book_handling_in", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7359, 56), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6383, 44)}));
            case 19:
                return new StringResourceEntry("string:book_income", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7466, 55), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6474, 43)}));
            case 20:
                return new StringResourceEntry("string:book_interest", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7522, 37), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6518, 41)}));
            case 21:
                return new StringResourceEntry("string:book_new_trains", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7560, 51), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6560, 39)}));
            case 22:
                return new StringResourceEntry("string:add_condition", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5983, 49), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5191, 41)}));
            case 23:
                return new StringResourceEntry("string:book_priority", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7612, 49), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6600, 41)}));
            case 24:
                // The key text, the paths and the integers are all passed as literals; nothing
                // here checks that a key exists in the files.
                return new StringResourceEntry("string:aircraft_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6282, 38), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5434, 38)}));
            case 25:
                return new StringResourceEntry("string:book_running", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7662, 48), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6642, 40)}));
            case 26:
                return new StringResourceEntry("string:book_sold", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7711, 41), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6683, 37)}));
            case 27:
                return new StringResourceEntry("string:book_total", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7753, 34), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6721, 26)}));
            case 28:
                return new StringResourceEntry("string:book_upkeep", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7788, 31), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6748, 27)}));
            default:
                // Fallback for every unlisted kind: it returns "string:bore" rather than failing,
                // so a kind outside the listed cases still gets a valid entry instead of an error.
                return new StringResourceEntry("string:bore", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 7820, 28), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 6776, 20)}));
        }
    }
}
