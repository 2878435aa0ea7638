/*
 * Builds the lookup entry for one of thirty string keys, chosen by a byte fixed at construction.
 * Each invoke call constructs a new StringResourceEntry that pairs a key such as "string:towns"
 * with a set of two ResourceItems. One item is tagged with the "fr" language qualifier and points
 * into the values-fr strings file. The other is tagged with the default locale and points into the
 * values strings file. Each item also carries two long literals that differ by key and by locale,
 * and nothing here computes them.
 */
package unnamed;

public final class StringResourceProvider7 implements ContentSlot3 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and every other byte value,
     * negatives such as -1 included, falls to the default branch.
     */
    public final byte index;

    /**
     * The selector is stored unchecked, so an out-of-range byte is accepted here and only decides
     * which entry invoke later builds.
     */
    public StringResourceProvider7(byte b) {
        this.index = b;
    }

    /**
     * Every call builds a new entry rather than reusing one, so two calls on the same instance
     * return separate but matching objects; the result is typed Object and callers must cast it to
     * StringResourceEntry.
     */
    @Override
    public final Object invoke() {
        // Case numbers do not follow key order (0 is share_orders, 1 is tool_raise, 2 is
        // town_growing), so find a branch by its key string, not by position; an index without its
        // own case reads as train_n.
        switch (this.index) {
            case 0:
                // Both items name the same file, strings.commonMain.cvr, and differ in directory
                // (values-fr or values) and in their two numbers, here 45750 and 52 for fr against
                // 40270 and 44 for the default; editing one locale's numbers leaves the other's
                // unchanged.
                StringResourceEntry stringResourceEntry = new StringResourceEntry("string:share_orders", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45750L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40270L, 44L)}));
                // Each branch returns directly, so no case falls through into the next one's
                // construction.
                return stringResourceEntry;
            case 1:
                // Here both locales share the second value 26 while the first values differ (48878
                // against 43174); equal second values recur in cases 8, 16 to 19, 22, 23, 25 to 27
                // and default, so whether they match depends on the key.
                StringResourceEntry stringResourceEntry2 = new StringResourceEntry("string:tool_raise", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48878L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43174L, 26L)}));
                return stringResourceEntry2;
            case 2:
                // town_growing is index 2 while the near-identical keys town_growth and
                // town_growth_now are indexes 4 and 5, so similar names are not adjacent in the
                // index.
                StringResourceEntry stringResourceEntry3 = new StringResourceEntry("string:town_growing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49531L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43775L, 32L)}));
                return stringResourceEntry3;
            case 3:
                StringResourceEntry stringResourceEntry4 = new StringResourceEntry("string:tool_remove", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48946L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43238L, 27L)}));
                return stringResourceEntry4;
            case 4:
                StringResourceEntry stringResourceEntry5 = new StringResourceEntry("string:town_growth", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49612L, 47L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43840L, 35L)}));
                return stringResourceEntry5;
            case 5:
                // town_growth_now at index 5 comes right after town_growth at index 4, yet its
                // first fr number is lower (49572 against 49612), so the first numbers do not rise
                // with the index.
                StringResourceEntry stringResourceEntry6 = new StringResourceEntry("string:town_growth_now", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49572L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43808L, 31L)}));
                return stringResourceEntry6;
            case 6:
                StringResourceEntry stringResourceEntry7 = new StringResourceEntry("string:town_hall", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49660L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43876L, 29L)}));
                return stringResourceEntry7;
            case 7:
                // town_heating carries the largest fr second value of all thirty entries, 64,
                // against 48 for the default, so neither long is a constant shared across keys.
                StringResourceEntry stringResourceEntry8 = new StringResourceEntry("string:town_heating", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49698L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43906L, 48L)}));
                return stringResourceEntry8;
            case 8:
                StringResourceEntry stringResourceEntry9 = new StringResourceEntry("string:town_need_got", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49763L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43955L, 37L)}));
                return stringResourceEntry9;
            case 9:
                StringResourceEntry stringResourceEntry10 = new StringResourceEntry("string:town_needs", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49801L, 54L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43993L, 42L)}));
                return stringResourceEntry10;
            case 10:
                // As in every branch, the fr item comes first and the default item second in the
                // array given to SetUtils.setOf.
                StringResourceEntry stringResourceEntry11 = new StringResourceEntry("string:town_no_room", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49856L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44036L, 52L)}));
                return stringResourceEntry11;
            case 11:
                StringResourceEntry stringResourceEntry12 = new StringResourceEntry("string:town_not_growing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49917L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44089L, 40L)}));
                return stringResourceEntry12;
            case 12:
                StringResourceEntry stringResourceEntry13 = new StringResourceEntry("string:tool_stops", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49221L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43501L, 26L)}));
                return stringResourceEntry13;
            case 13:
                StringResourceEntry stringResourceEntry14 = new StringResourceEntry("string:town_pay_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49962L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44130L, 32L)}));
                return stringResourceEntry14;
            case 14:
                // town_size_label, index 14, ends the run of town_* keys from 8 to 14, which is
                // broken only by tool_stops at 12.
                StringResourceEntry stringResourceEntry15 = new StringResourceEntry("string:town_size_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49999L, 47L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44163L, 35L)}));
                return stringResourceEntry15;
            case 15:
                // tool_remove_industry, index 15, is a separate entry from tool_remove, index 3;
                // they share a prefix but not numbers (48905 and 40 against 48946 and 31 for fr).
                StringResourceEntry stringResourceEntry16 = new StringResourceEntry("string:tool_remove_industry", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48905L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43201L, 36L)}));
                return stringResourceEntry16;
            case 16:
                StringResourceEntry stringResourceEntry17 = new StringResourceEntry("string:town_statue_up", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50047L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44199L, 42L)}));
                return stringResourceEntry17;
            case 17:
                // string:towns is its own key, not a prefix match for the town_* entries; its
                // numbers are 50090 and 21 for fr and 44242 and 21 for the default.
                StringResourceEntry stringResourceEntry18 = new StringResourceEntry("string:towns", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50090L, 21L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44242L, 21L)}));
                return stringResourceEntry18;
            case 18:
                StringResourceEntry stringResourceEntry19 = new StringResourceEntry("string:track_auto", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50112L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44264L, 42L)}));
                return stringResourceEntry19;
            case 19:
                StringResourceEntry stringResourceEntry20 = new StringResourceEntry("string:track_condition", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50155L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44307L, 31L)}));
                return stringResourceEntry20;
            case 20:
                StringResourceEntry stringResourceEntry21 = new StringResourceEntry("string:track_upkeep", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50187L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44339L, 36L)}));
                return stringResourceEntry21;
            case 21:
                // traction_autonomous is the only branch whose fr second value, 39, is below the
                // default's, 43; all other branches have fr equal or larger, so no code may assume
                // the fr value is never smaller.
                StringResourceEntry stringResourceEntry22 = new StringResourceEntry("string:traction_autonomous", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50236L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44376L, 43L)}));
                return stringResourceEntry22;
            case 22:
                StringResourceEntry stringResourceEntry23 = new StringResourceEntry("string:traction_battery", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50276L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44420L, 36L)}));
                return stringResourceEntry23;
            case 23:
                // tool_track sits among the traction_* indexes (22 and 24 to 26) although it is a
                // tool_* key, another case where index order ignores key names.
                StringResourceEntry stringResourceEntry24 = new StringResourceEntry("string:tool_track", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49252L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43528L, 26L)}));
                return stringResourceEntry24;
            case 24:
                StringResourceEntry stringResourceEntry25 = new StringResourceEntry("string:traction_hydrogen", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50313L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44457L, 37L)}));
                return stringResourceEntry25;
            case 25:
                StringResourceEntry stringResourceEntry26 = new StringResourceEntry("string:traction_hyperloop", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50355L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44495L, 38L)}));
                return stringResourceEntry26;
            case 26:
                StringResourceEntry stringResourceEntry27 = new StringResourceEntry("string:traction_maglev", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50394L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44534L, 31L)}));
                return stringResourceEntry27;
            case 27:
                // tool_road, like tool_raise and tool_track, has equal second values in both
                // locales (25 and 25), while its first values differ by 5712, 48978 against 43266.
                StringResourceEntry stringResourceEntry28 = new StringResourceEntry("string:tool_road", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48978L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43266L, 25L)}));
                return stringResourceEntry28;
            case 28:
                // train_formation is the last explicit case; index 29 has no case and shares the
                // default branch with every unlisted byte.
                StringResourceEntry stringResourceEntry29 = new StringResourceEntry("string:train_formation", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50426L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44566L, 43L)}));
                return stringResourceEntry29;
            // Reached by 29 and by every byte outside 0 to 28, so a bad index still yields an
            // entry, string:train_n, instead of an exception; a wrong index shows up as wrong
            // text, not as an error.
            default:
                StringResourceEntry stringResourceEntry30 = new StringResourceEntry("string:train_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50478L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44610L, 31L)}));
                return stringResourceEntry30;
        }
    }
}
