/*
 * Builds, on demand, the localized string resource entry chosen by a small numeric kind. Each
 * invoke call switches on kind and constructs a fresh StringResourceEntry that pairs a string key
 * with a set of two resource items. One item is qualified for French and reads from the values-fr
 * strings file; the other is for the default locale and reads from the values strings file.
 * Nothing is cached, so repeated calls with the same kind return new but equivalent objects.
 */
package unnamed;

public final class StringResourceSource implements ContentSlot3 {
    /**
     * Selector fixed at construction; values 0 to 28 pick a named case, while 29 and every other
     * byte value, negative ones included, fall to the default branch.
     */
    public final byte kind;
    /**
     * No range check happens here; any byte is accepted, and out-of-range values are only absorbed
     * later by the switch's default branch.
     */
    public StringResourceSource(byte kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        // Kind numbers do not follow the alphabetical order of the keys: kinds 4, 9, 16 and 20 map
        // to energy and file keys placed among the game, gap and goal keys. The number a caller
        // stores, not the key name, decides which string it gets, so renumbering a case silently
        // changes every stored kind that referred to it.
        switch (kind) {
            // Every case has this shape: a key, then a French item and a default-locale item, each
            // with its own file path and two long values that differ between the two files, so
            // editing one locale's numbers must leave the other locale's item untouched.
            case 0: return new StringResourceEntry("string:fund_prospect", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23062L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20270L, 33L)}));
            case 1: return new StringResourceEntry("string:funded_buildings", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23100L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20304L, 44L)}));
            case 2: return new StringResourceEntry("string:future", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23153L, 22L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20349L, 22L)}));
            case 3: return new StringResourceEntry("string:game_of", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23176L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20372L, 31L)}));
            // Kind 4 sits between game and gap keys yet names an energy key, and its values lie
            // well below those of the surrounding cases in both files.
            case 4: return new StringResourceEntry("string:energy_refuelling", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20064L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17712L, 41L)}));
            case 5: return new StringResourceEntry("string:games_nearby", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23212L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20404L, 36L)}));
            case 6: return new StringResourceEntry("string:gap_less", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23261L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20441L, 40L)}));
            case 7: return new StringResourceEntry("string:gap_more", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23314L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20482L, 40L)}));
            case 8: return new StringResourceEntry("string:garage", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23363L, 22L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20523L, 22L)}));
            // Traced for kind 9, invoke returns the file_exists entry with French values 20506 and
            // 75 and default values 18114 and 71, another key out of step with its neighbours.
            case 9: return new StringResourceEntry("string:file_exists", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20506L, 75L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18114L, 71L)}));
            // For gear the French item's second value, 40, is twice the default item's 20, the
            // widest ratio between the two locales anywhere in this switch.
            case 10: return new StringResourceEntry("string:gear", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23386L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20546L, 20L)}));
            case 11: return new StringResourceEntry("string:go_via", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23427L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20567L, 22L)}));
            case 12: return new StringResourceEntry("string:goal_connect", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23458L, 112L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20590L, 104L)}));
            case 13: return new StringResourceEntry("string:goal_deliver", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23571L, 72L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20695L, 68L)}));
            case 14: return new StringResourceEntry("string:goal_kind", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23644L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20764L, 33L)}));
            // Both locales carry the same second value, 35, here; future, garage, goal_missed,
            // goal_target_place and goal_target_town also have equal values, so matching numbers
            // across the two items occur in several cases.
            case 15: return new StringResourceEntry("string:goal_leader", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23682L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20798L, 35L)}));
            // Kind 16 is the second energy key, numbered far from kind 4 even though both keys
            // share a prefix.
            case 16: return new StringResourceEntry("string:energy_tiles", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20110L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17754L, 44L)}));
            case 17: return new StringResourceEntry("string:goal_met_by", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23718L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20834L, 43L)}));
            case 18: return new StringResourceEntry("string:goal_missed", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23770L, 55L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20878L, 55L)}));
            case 19: return new StringResourceEntry("string:goal_profit", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23826L, 75L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20934L, 63L)}));
            // Kind 20 gives the second file key, likewise placed among goal keys rather than
            // beside kind 9.
            case 20: return new StringResourceEntry("string:file_name", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20582L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18186L, 29L)}));
            case 21: return new StringResourceEntry("string:goal_progress", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23902L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20998L, 37L)}));
            case 22: return new StringResourceEntry("string:goal_target_place", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23944L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21036L, 49L)}));
            // Kinds 23 and 24 are distinct keys whose names differ only by a trailing 2; the town2
            // key's values are lower in both files than those of goal_target_town, so keep the two
            // kinds straight when editing either.
            case 23: return new StringResourceEntry("string:goal_target_town", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24040L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21128L, 32L)}));
            case 24: return new StringResourceEntry("string:goal_target_town2", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23994L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21086L, 41L)}));
            case 25: return new StringResourceEntry("string:goal_town", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24073L, 85L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21161L, 61L)}));
            case 26: return new StringResourceEntry("string:goal_value", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24159L, 126L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21223L, 94L)}));
            // Kind 27 returns the goals key, which is separate from the goal_ keys around it
            // despite the shared stem.
            case 27: return new StringResourceEntry("string:goals", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24286L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21318L, 21L)}));
            case 28: return new StringResourceEntry("string:going_for_service", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24312L, 73L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21340L, 65L)}));
            // Reached for kind 29 and for any value without its own case; a kind of 30 or -1, for
            // example, also yields the going_to_depot entry instead of failing, so an out-of-range
            // kind is never reported. Unlike every other case, the default-locale second value
            // here, 62, exceeds the French one, 58.
            default: return new StringResourceEntry("string:going_to_depot", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24386L, 58L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21406L, 62L)}));
        }
    }
}
