/*
 * Maps a byte index to one string resource entry. Each branch builds a key of the form string:name
 * and a two-element set of ResourceItems, one qualified for French and one with the default
 * qualifiers, each pointing at its own values file with a pair of numbers. Every call constructs
 * fresh objects and nothing is cached here, so callers that want reuse must keep the result. The
 * index-to-key mapping is positional, not alphabetical, so renumbering a case or inserting one in
 * the middle changes which entry existing indices produce.
 */
package unnamed;

public final class StringResourceSource2 implements ContentSlot3 {
    /**
     * Fixed at construction. As a byte, only -128 to 127 can reach the switch, and only 0 to 28
     * have their own cases.
     */
    public final byte index;

    public StringResourceSource2(byte index) {
        this.index = index;
    }

    // Builds the French and default string resource entry selected by index.
    @Override
    public final Object invoke() {
        // The default branch is listed first but is still taken only for unmatched indices, since
        // the order of switch labels does not affect matching.
        switch (index) {
            // Any index outside 0 to 28, including every negative value and 29 to 127, yields
            // string:paved_street, so an unmatched index still returns an entry instead of
            // failing. Both items here use 36 as their second number.
            default: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40034L, 36L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35054L, 36L);
                return new StringResourceEntry("string:paved_street", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 0 yields string:pack_adds. As in most cases, both items pass the same second
            // number, here 25, and differ in their first.
            case 0: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 38770L, 25L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 33870L, 25L);
                return new StringResourceEntry("string:pack_adds", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 1 yields string:pack_broken. Here the second numbers differ, 83 for French
            // against 67 for the default, so the two can't be assumed equal.
            case 1: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 38796L, 83L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 33896L, 67L);
                return new StringResourceEntry("string:pack_broken", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 2 yields string:pack_changes, with 32 as the second number in both items.
            case 2: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 38880L, 32L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 33964L, 32L);
                return new StringResourceEntry("string:pack_changes", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 3 yields string:pack_filter_all. The second numbers differ: 31 for French, 27
            // for the default.
            case 3: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 38913L, 31L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 33997L, 27L);
                return new StringResourceEntry("string:pack_filter_all", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 4 yields string:pack_line, and both items use 45 as their second number.
            case 4: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 38945L, 45L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34025L, 45L);
                return new StringResourceEntry("string:pack_line", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 5 yields string:pack_newer_format, which has the largest second numbers in
            // this switch: 145 for French and 137 for the default.
            case 5: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 38991L, 145L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34071L, 137L);
                return new StringResourceEntry("string:pack_newer_format", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 6 breaks the run of pack_ keys with string:news_scenario_won. It is one of
            // five news_ keys, at indices 6, 10, 18, 21 and 28, scattered among the others.
            case 6: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35439L, 57L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31027L, 49L);
                return new StringResourceEntry("string:news_scenario_won", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 7 yields string:pack_not_sent, with a French second number of 113 against 89
            // for the default.
            case 7: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39137L, 113L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34209L, 89L);
                return new StringResourceEntry("string:pack_not_sent", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 8 yields string:pack_problems, with second numbers of 37 for French and 33 for
            // the default.
            case 8: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39251L, 37L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34299L, 33L);
                return new StringResourceEntry("string:pack_problems", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 9 yields string:pack_turns_off, with second numbers of 38 for French and 34
            // for the default.
            case 9: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39289L, 38L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34333L, 34L);
                return new StringResourceEntry("string:pack_turns_off", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 10 yields the news_ key string:news_warn_fire, with second numbers of 74 for
            // French and 54 for the default.
            case 10: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36090L, 74L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31594L, 54L);
                return new StringResourceEntry("string:news_warn_fire", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 11 yields string:pack_unit, with 37 in both items.
            case 11: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39328L, 37L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34368L, 37L);
                return new StringResourceEntry("string:pack_unit", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 12 yields string:pack_warning. This is the only case where the default's
            // second number, 64, exceeds the French one, 52.
            case 12: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39408L, 52L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34440L, 64L);
                return new StringResourceEntry("string:pack_warning", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 13 yields the plural string:pack_warnings, placed after pack_warning at index
            // 12, with second numbers of 41 for French and 33 for the default.
            case 13: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39366L, 41L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34406L, 33L);
                return new StringResourceEntry("string:pack_warnings", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 14 yields string:packs with 21 in both items. Together with index 27, this is
            // the smallest second number in the switch.
            case 14: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39533L, 21L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34577L, 21L);
                return new StringResourceEntry("string:packs", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 15 yields string:packs_clash, with 71 in both items.
            case 15: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39461L, 71L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34505L, 71L);
                return new StringResourceEntry("string:packs_clash", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 16 yields string:pad_dpad with 24 in both items. The pad_ keys sit at indices
            // 16, 17, 19, 20 and 22.
            case 16: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39555L, 24L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34599L, 24L);
                return new StringResourceEntry("string:pad_dpad", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 17 yields string:pad_left_stick, with 38 in both items.
            case 17: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39580L, 38L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34624L, 38L);
                return new StringResourceEntry("string:pad_left_stick", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 18 yields string:news_slid, placed between the two stick keys, with 53 in both
            // items.
            case 18: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35497L, 53L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31077L, 53L);
                return new StringResourceEntry("string:news_slid", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 19 yields string:pad_right_stick, with 39 in both items.
            case 19: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39619L, 39L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34663L, 39L);
                return new StringResourceEntry("string:pad_right_stick", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 20 yields string:pad_select, with 26 in both items.
            case 20: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39659L, 26L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34703L, 26L);
                return new StringResourceEntry("string:pad_select", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 21 yields string:news_warn_flood. Its French second number, 95, is well above
            // the default's 55.
            case 21: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36165L, 95L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31649L, 55L);
                return new StringResourceEntry("string:news_warn_flood", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 22 yields string:pad_start, with 25 in both items.
            case 22: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39686L, 25L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34730L, 25L);
                return new StringResourceEntry("string:pad_start", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 23 yields string:paper_feed, with second numbers of 38 for French and 30 for
            // the default.
            case 23: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39712L, 38L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34756L, 30L);
                return new StringResourceEntry("string:paper_feed", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 24 yields string:paper_gazette, with 45 in both items.
            case 24: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39751L, 45L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34787L, 45L);
                return new StringResourceEntry("string:paper_gazette", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 25 yields string:paper_star, with second numbers of 46 for French and 38 for
            // the default.
            case 25: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39797L, 46L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 34833L, 38L);
                return new StringResourceEntry("string:paper_star", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 26 yields string:password, with second numbers of 32 for French and 28 for the
            // default.
            case 26: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 39979L, 32L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35003L, 28L);
                return new StringResourceEntry("string:password", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 27 yields string:pause, with 21 in both items.
            case 27: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 40012L, 21L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 35032L, 21L);
                return new StringResourceEntry("string:pause", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
            // Index 28, the highest handled index, yields string:news_snowbound with 62 in both
            // items. Index 29 and above fall to the default branch.
            case 28: {
                final ResourceItem resourceItem1 = new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35551L, 62L);
                final ResourceItem resourceItem2 = new ResourceItem(DefaultLocale.QUALIFIERS, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31131L, 62L);
                return new StringResourceEntry("string:news_snowbound", CollectionUtils.setOf(new ResourceItem[]{resourceItem1, resourceItem2}));
            }
        }
    }
}
