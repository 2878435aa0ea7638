/*
 * Maps a one-byte selector to a localized string resource descriptor. invoke switches on the
 * selector and builds a StringResourceEntry whose key names the string. The entry's set holds two
 * ResourceItem locations: one under the "fr" language qualifier in the values-fr strings file, and
 * one under DEFAULT in the values file. The selector is fixed at construction, so one instance
 * always yields the same key, though each call creates a new entry object. Selectors 0 through 28
 * pick explicit keys, and every other byte value falls to the default key.
 */
package unnamed;

/**
 * Holds one selector and resolves it through the ContentSlot3 invoke hook, so an entry and its
 * item set are built only when invoke runs.
 */
public final class StringResourceProvider implements ContentSlot3 {
    /**
     * Set once by the constructor and read on every invoke call. Any byte is accepted: 0 to 28
     * select named keys, and everything else, negative values included, selects the default key.
     */
    public final byte selector;

    /**
     * Stores the selector with no range check, since invoke has a default branch for every value
     * outside 0 to 28.
     */
    public StringResourceProvider(byte b) {
        this.selector = b;
    }

    /**
     * Declared to return Object to fit ContentSlot3, but every branch returns a
     * StringResourceEntry. Example: a provider built with (byte) 5 returns an entry keyed
     * "string:ground_label" on each call, and one built with (byte) 40 returns the
     * "string:here_now" entry.
     */
    @Override // ContentSlot3
    public final Object invoke() {
        // Every branch returns, so no case falls through into the next; a new case needs its own
        // return to keep that true.
        switch (this.selector) {
            // Each entry lists the "fr"-qualified item first and the DEFAULT item second; the two
            // paths differ only by the values-fr or values folder.
            case 0:
                // Each key carries one pair of long literals per file, and the pairs differ (24445
                // and 71 for the "fr" item, 21469 and 63 for the default here), so each item keeps
                // its own numbers.
                return new StringResourceEntry("string:going_to_garage", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24445L, 71L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21469L, 63L)}));
            case 1:
                return new StringResourceEntry("string:finances", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20620L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18216L, 28L)}));
            case 2:
                return new StringResourceEntry("string:going_to_hangar", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24517L, 71L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21533L, 63L)}));
            case 3:
                return new StringResourceEntry("string:going_to_shipyard", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24589L, 73L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21597L, 69L)}));
            case 4:
                return new StringResourceEntry("string:grid", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24663L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21667L, 20L)}));
            case 5:
                return new StringResourceEntry("string:ground_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24684L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21688L, 28L)}));
            case 6:
                return new StringResourceEntry("string:grounded_snow", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24709L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21717L, 41L)}));
            case 7:
                return new StringResourceEntry("string:grounded_wind", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24759L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21759L, 41L)}));
            case 8:
                return new StringResourceEntry("string:group_air", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24809L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21801L, 21L)}));
            // Keys are not in alphabetical order by selector: 9 gives "string:engines" between the
            // group_ keys. The case label is the only link from selector to key, so renumbering a
            // case changes which string every holder of that selector gets.
            case 9:
                return new StringResourceEntry("string:engines", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20235L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17871L, 27L)}));
            case 10:
                return new StringResourceEntry("string:group_industry", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24839L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21823L, 34L)}));
            case 11:
                return new StringResourceEntry("string:group_inspect", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24874L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21858L, 33L)}));
            case 12:
                return new StringResourceEntry("string:first_route", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21233L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18781L, 35L)}));
            case 13:
                return new StringResourceEntry("string:group_land", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24908L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21892L, 26L)}));
            case 14:
                return new StringResourceEntry("string:group_rail", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24939L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21919L, 26L)}));
            case 15:
                return new StringResourceEntry("string:group_road", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24966L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21946L, 26L)}));
            case 16:
                return new StringResourceEntry("string:group_towns", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24993L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21973L, 27L)}));
            case 17:
                return new StringResourceEntry("string:group_water", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25021L, 23L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22001L, 27L)}));
            case 18:
                return new StringResourceEntry("string:guideway", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25045L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22029L, 28L)}));
            case 19:
                return new StringResourceEntry("string:handling", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25078L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22058L, 28L)}));
            case 20:
                return new StringResourceEntry("string:has_deicing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25111L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22087L, 31L)}));
            case 21:
                return new StringResourceEntry("string:equipment_line", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20267L, 50L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17899L, 46L)}));
            // Selector 22 gives "string:first_route_delivery", a key separate from
            // "string:first_route" at selector 12; each is a whole literal with its own items.
            case 22:
                return new StringResourceEntry("string:first_route_delivery", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20649L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18245L, 48L)}));
            case 23:
                return new StringResourceEntry("string:has_landing_aids", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25147L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22119L, 40L)}));
            case 24:
                return new StringResourceEntry("string:heading_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25974L, 47L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22806L, 43L)}));
            case 25:
                return new StringResourceEntry("string:has_password", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25204L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22160L, 40L)}));
            // Selectors 26, 27 and 28 give three distinct keys: "string:height",
            // "string:height_label" and "string:heights", each with its own number pairs.
            case 26:
                return new StringResourceEntry("string:height", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26083L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22907L, 22L)}));
            case 27:
                return new StringResourceEntry("string:height_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26022L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22850L, 28L)}));
            case 28:
                return new StringResourceEntry("string:heights", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26055L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22879L, 27L)}));
            // Catches every selector not listed above, that is 29 to 127 and -128 to -1. An
            // unknown selector still gets an entry, silently "string:here_now" rather than an
            // error.
            default:
                return new StringResourceEntry("string:here_now", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26110L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22930L, 28L)}));
        }
    }
}
