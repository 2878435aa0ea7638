/*
 * Each invoke builds a new StringResourceEntry for the key picked by type, holding a set of two
 * items over the same strings.commonMain.cvr resource: a ResourceItem qualified by
 * LanguageQualifier.of("fr") pointing into values-fr, and a ResourceLocation with
 * DefaultLocale.NONE pointing into values. Nothing is cached here, so callers that need one entry
 * per key must keep the result. The thirty keys it can produce are all distinct.
 */
package unnamed;

/**
 * Lazily builds the string resource entry for one key, with its French and default locations.
 */
public final class StringResourceIndex implements ContentSlot3 {
    /**
     * Fixed at construction. Values 0 to 28 select one key each; every other byte, negative ones
     * included, falls to the default branch and yields group_rail.
     */
    public final byte type;

    /**
     * Any byte is accepted with no range check, so a wrong value quietly produces the group_rail
     * entry instead of failing.
     */
    public StringResourceIndex(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        // The numbering is not alphabetical: dirt_road sits at 9 among the goal keys, day_length
        // at 12, done at 20 and day_length_value at 24, so a type cannot be worked out by sorting
        // key names.
        switch (this.type) {
            // Type 0 gives date; here both items end in 32, but many keys below differ between the
            // two locales, so each key's numbers must be kept as a pair.
            case 0:
                // ResourceLocation is stored in a ResourceItem array, so by the language it must
                // be a ResourceItem subtype; the same two-item shape repeats in every case.
                return new StringResourceEntry("string:date", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 13575L, 32L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 11899L, 32L)}));
            // Type 1 gives goal_deliver; unlike date, its two items carry different last
            // arguments, 72 for French and 68 for the default.
            case 1:
                return new StringResourceEntry("string:goal_deliver", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15192L, 72L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13316L, 68L)}));
            // Type 2 gives goal_kind, with last arguments 37 for French against 33 for the
            // default.
            case 2:
                return new StringResourceEntry("string:goal_kind", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15265L, 37L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13385L, 33L)}));
            // Type 3 gives goal_leader; both of its items end in 35.
            case 3:
                return new StringResourceEntry("string:goal_leader", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15303L, 35L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13419L, 35L)}));
            // Type 4 gives goal_met_by, with French 51 against default 43 as last arguments.
            case 4:
                return new StringResourceEntry("string:goal_met_by", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15339L, 51L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13455L, 43L)}));
            // Type 5 gives goal_missed; both of its items end in 55.
            case 5:
                return new StringResourceEntry("string:goal_missed", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15391L, 55L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13499L, 55L)}));
            // Type 6 gives goal_profit, with French 75 against default 63 as last arguments.
            case 6:
                return new StringResourceEntry("string:goal_profit", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15447L, 75L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13555L, 63L)}));
            // Type 7 gives goal_progress, with French 41 against default 37 as last arguments.
            case 7:
                return new StringResourceEntry("string:goal_progress", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15523L, 41L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13619L, 37L)}));
            // Type 8 gives goal_target_place; both of its items end in 49.
            case 8:
                return new StringResourceEntry("string:goal_target_place", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15565L, 49L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13657L, 49L)}));
            // Type 9 gives dirt_road, placed between goal_target_place and goal_target_town;
            // French 37 against default 29.
            case 9:
                return new StringResourceEntry("string:dirt_road", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14012L, 37L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12260L, 29L)}));
            // Type 10 gives goal_target_town; both of its items end in 32.
            case 10:
                return new StringResourceEntry("string:goal_target_town", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15661L, 32L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13749L, 32L)}));
            // Type 11 gives goal_target_town2, a separate key from type 10 with its own items:
            // French 45 against default 41.
            case 11:
                return new StringResourceEntry("string:goal_target_town2", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15615L, 45L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13707L, 41L)}));
            // Type 12 gives day_length, a separate key from day_length_value at type 24; French 38
            // against default 34.
            case 12:
                return new StringResourceEntry("string:day_length", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 13641L, 38L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 11965L, 34L)}));
            // Type 13 gives goal_town, with French 85 against default 61 as last arguments.
            case 13:
                return new StringResourceEntry("string:goal_town", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15694L, 85L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13782L, 61L)}));
            // Type 14 gives goal_value, whose items end in the largest last arguments in this
            // switch, 126 for French and 94 for the default.
            case 14:
                return new StringResourceEntry("string:goal_value", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15780L, 126L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13844L, 94L)}));
            // Type 15 gives goals, the plural key, with French 25 against default 21.
            case 15:
                return new StringResourceEntry("string:goals", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15907L, 25L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13939L, 21L)}));
            // Type 16 gives going_for_service, with French 73 against default 65 as last
            // arguments.
            case 16:
                return new StringResourceEntry("string:going_for_service", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15933L, 73L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13961L, 65L)}));
            // Type 17 gives going_to_depot; here the default's 62 exceeds the French 58, so
            // neither locale's last argument is always the larger.
            case 17:
                return new StringResourceEntry("string:going_to_depot", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16007L, 58L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14027L, 62L)}));
            // Type 18 gives going_to_garage, with French 71 against default 63, the same last
            // arguments as type 19.
            case 18:
                return new StringResourceEntry("string:going_to_garage", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16066L, 71L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14090L, 63L)}));
            // Type 19 gives going_to_hangar; its last arguments match type 18 but its other
            // numbers differ, so the two entries stay distinct.
            case 19:
                return new StringResourceEntry("string:going_to_hangar", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16138L, 71L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14154L, 63L)}));
            // Type 20 gives done, placed among the going_to keys; French 16 against default 20.
            case 20:
                return new StringResourceEntry("string:done", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14082L, 16L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12326L, 20L)}));
            // Type 21 gives going_to_shipyard, with French 73 against default 69 as last
            // arguments.
            case 21:
                return new StringResourceEntry("string:going_to_shipyard", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16210L, 73L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14218L, 69L)}));
            // Type 22 gives grid; both of its items end in 20.
            case 22:
                return new StringResourceEntry("string:grid", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16284L, 20L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14288L, 20L)}));
            // Type 23 gives ground_label, another key whose default last argument, 28, exceeds the
            // French 24.
            case 23:
                return new StringResourceEntry("string:ground_label", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16305L, 24L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14309L, 28L)}));
            // Type 24 gives day_length_value, a separate key from day_length at type 12; both of
            // its items end in 32.
            case 24:
                return new StringResourceEntry("string:day_length_value", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 13608L, 32L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 11932L, 32L)}));
            // Type 25 gives group_air, with French 29 against default 21 as last arguments.
            case 25:
                return new StringResourceEntry("string:group_air", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16330L, 29L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14338L, 21L)}));
            // Type 26 gives group_industry; both of its items end in 34.
            case 26:
                return new StringResourceEntry("string:group_industry", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16360L, 34L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14360L, 34L)}));
            // Type 27 gives group_inspect; both of its items end in 33.
            case 27:
                return new StringResourceEntry("string:group_inspect", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16395L, 33L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14395L, 33L)}));
            // Type 28 gives group_land, with French 30 against default 26, the last explicit case.
            case 28:
                return new StringResourceEntry("string:group_land", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16429L, 30L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14429L, 26L)}));
            // Every byte outside 0 to 28 lands here and gives group_rail, whose items both end in
            // 26.
            default:
                return new StringResourceEntry("string:group_rail", SetUtils.setOf(new ResourceItem[]{
                        new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16460L, 26L),
                        new ResourceLocation(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14456L, 26L)}));
        }
    }
}
