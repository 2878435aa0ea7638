/*
 * Factory that builds the string resource entry selected by its kind byte. Every case pairs an
 * item qualified with the fr language and a DEFAULT-locale item. The fr item points into the
 * values-fr strings file and the default item into the values strings file, each carrying its own
 * pair of numbers. Each call to invoke constructs a new entry and a new set, and nothing is cached
 * between calls.
 */
package unnamed;

public final class StringResourceFactory2 implements ContentSlot3 {
    /**
     * Chooses the resource. Values 0 to 28 pick specific keys, and every other byte value,
     * negatives included, falls through to the last key.
     */
    public final byte kind;

    /**
     * No range check is made here, so an out-of-range byte still yields an entry through the
     * default branch.
     */
    public StringResourceFactory2(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        // Case numbers follow neither key order nor the order of the numbers, so adding or
        // reordering keys must keep each existing kind mapped to its current key.
        switch (this.kind) {
            case 0: {
                // Pattern for every case: the key string, then a two-element set holding the
                // French item first and the default-locale item second.
                return new StringResourceEntry("string:map_go_to", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30086L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26470L, 37L)}));
            }
            case 1: {
                // The French and default items carry different numbers even for the same key, so
                // each locale's pair must be updated on its own.
                return new StringResourceEntry("string:news_new_vehicle", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 34958L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30606L, 60L)}));
            }
            case 2: {
                return new StringResourceEntry("string:map_controls", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 29630L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26110L, 36L)}));
            }
            case 3: {
                return new StringResourceEntry("string:map_help", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30132L, 216L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26508L, 172L)}));
            }
            case 4: {
                return new StringResourceEntry("string:news_old", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35023L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30667L, 44L)}));
            }
            case 5: {
                return new StringResourceEntry("string:news_warn_storm", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36386L, 75L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31822L, 67L)}));
            }
            case 6: {
                return new StringResourceEntry("string:news_opens", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35064L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30712L, 34L)}));
            }
            case 7: {
                return new StringResourceEntry("string:news_warn_thaw", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36462L, 94L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31890L, 78L)}));
            }
            case 8: {
                return new StringResourceEntry("string:news_washout", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36557L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31969L, 44L)}));
            }
            case 9: {
                return new StringResourceEntry("string:news_you_restart", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36614L, 124L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32014L, 116L)}));
            }
            case 10: {
                return new StringResourceEntry("string:news_you_were_bought", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36739L, 72L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32131L, 68L)}));
            }
            case 11: {
                return new StringResourceEntry("string:news_your_trouble", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36812L, 161L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32200L, 117L)}));
            }
            case 12: {
                return new StringResourceEntry("string:next_service", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 36974L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32318L, 36L)}));
            }
            case 13: {
                return new StringResourceEntry("string:no_chat", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37019L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32355L, 39L)}));
            }
            case 14: {
                return new StringResourceEntry("string:no_contracts", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37071L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32395L, 52L)}));
            }
            case 15: {
                // Keys that share a prefix, such as the news_ entries here and in cases 1, 4 to
                // 11, 18 and 26, are scattered across the case numbers.
                return new StringResourceEntry("string:news_subsidy_offered", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35737L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31297L, 56L)}));
            }
            case 16: {
                // Although no_gap sorts before no_goals_yet, it has the lower case number 16,
                // while no_goals_yet is 19.
                return new StringResourceEntry("string:no_gap", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37120L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32448L, 22L)}));
            }
            case 17: {
                return new StringResourceEntry("string:no_goals", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37212L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32512L, 48L)}));
            }
            case 18: {
                return new StringResourceEntry("string:news_prospect_failed", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35107L, 72L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30747L, 64L)}));
            }
            case 19: {
                return new StringResourceEntry("string:no_goals_yet", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37151L, 60L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32471L, 40L)}));
            }
            case 20: {
                return new StringResourceEntry("string:no_group", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37273L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32561L, 28L)}));
            }
            case 21: {
                return new StringResourceEntry("string:no_loading", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37306L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32590L, 34L)}));
            }
            case 22: {
                return new StringResourceEntry("string:no_models_run", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37349L, 53L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32625L, 45L)}));
            }
            case 23: {
                return new StringResourceEntry("string:no_network", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37403L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32671L, 42L)}));
            }
            case 24: {
                return new StringResourceEntry("string:no_password", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37442L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32714L, 35L)}));
            }
            case 25: {
                return new StringResourceEntry("string:no_preview", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37486L, 54L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32750L, 42L)}));
            }
            case 26: {
                return new StringResourceEntry("string:news_subsidy_won", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 35802L, 72L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 31354L, 60L)}));
            }
            case 27: {
                return new StringResourceEntry("string:no_saves", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37541L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32793L, 36L)}));
            }
            case 28: {
                return new StringResourceEntry("string:no_scenarios", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37594L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32830L, 44L)}));
            }
            default: {
                // Kind 29 and every value outside 0 to 28 all produce this same no_services entry.
                return new StringResourceEntry("string:no_services", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 37659L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 32875L, 35L)}));
            }
        }
    }
}
