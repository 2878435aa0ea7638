/*
 * Builds one localized string resource on each call, picked by the byte stored at construction.
 * invoke switches on caseIndex and returns a new StringResource whose key names the string and
 * whose item set holds two entries: one qualified for French that points into the values-fr file,
 * and one for the default locale that points into the values file. Nothing is cached, so two calls
 * with the same index give separate objects built from the same literals. Indices 0 to 28 each
 * pick a fixed key, and every other byte value falls to the default branch.
 */
package unnamed;

/**
 * The result of invoke is typed Object to satisfy ContentSlot3, so the StringResource type is
 * visible only after a cast.
 */
public final class StringResourceProvider4 implements ContentSlot3 {
    /**
     * Public and final, so it is fixed for the object's life and one instance always yields the
     * same key. A byte allows -128 to 127, but only 0 to 28 have a case of their own.
     */
    public final byte caseIndex;

    /**
     * Any byte is accepted with no range check. Out-of-range values such as 29 or -1 map to
     * company_based_style through the default branch without any error.
     */
    public StringResourceProvider4(byte caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Each branch allocates a new StringResource and a new two-element array handed to
     * SetUtils.setOf, so repeated calls repeat that work; a holder that wants one shared instance
     * has to keep the result itself.
     */
    @Override
    public final Object invoke() {
        // Cases are not in key order (5 is address, 18 is company_aircraft, 20 is
        // closed_washout_label), so the index-to-key mapping can only be read from this switch.
        // Renumbering a case changes which key every existing index yields.
        switch (this.caseIndex) {
            // Example: caseIndex 0 gives key string:app_name, with the French entry carrying 6510
            // and 32 in the values-fr file and the default entry carrying 5650 and 32 in the
            // values file.
            case 0:
                // The array is typed ResourceItem[] yet its second element is a ResourceFile,
                // which Java allows only because ResourceFile is assignable to ResourceItem. Every
                // branch builds the default-locale entry with that type.
                return new StringResource("string:app_name",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6510L, 32L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5650L, 32L)}));
            case 1:
                // All 30 branches repeat the same two file paths, differing only in values-fr
                // versus values, so moving or renaming either file means editing every branch.
                return new StringResource("string:chronicle_headlines",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14660L, 43L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12792L, 39L)}));
            case 2:
                // The French and default pairs for one key differ: clear_password has 14734 and 34
                // in values-fr but 12862 and 30 in values. Each locale's pair must come from its
                // own file and cannot be copied across.
                return new StringResource("string:clear_password",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14734L, 34L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12862L, 30L)}));
            case 3:
                return new StringResource("string:clear_times",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14769L, 31L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12893L, 27L)}));
            case 4:
                return new StringResource("string:close",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14949L, 21L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13061L, 21L)}));
            case 5:
                return new StringResource("string:address",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6234L, 27L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5390L, 27L)}));
            case 6:
                return new StringResource("string:at_station",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 6543L, 30L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 5683L, 30L)}));
            case 7:
                return new StringResource("string:close_to_players",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14801L, 48L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12921L, 48L)}));
            case 8:
                return new StringResource("string:closed_fire_label",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14850L, 57L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 12970L, 45L)}));
            case 9:
                return new StringResource("string:cond_age",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15717L, 24L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13769L, 20L)}));
            case 10:
                return new StringResource("string:cond_always",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15742L, 31L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13790L, 27L)}));
            case 11:
                return new StringResource("string:cond_go_to",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15774L, 46L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13818L, 42L)}));
            case 12:
                return new StringResource("string:cond_if_age",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15821L, 91L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13861L, 83L)}));
            case 13:
                return new StringResource("string:cond_if_always",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15913L, 62L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13945L, 54L)}));
            case 14:
                return new StringResource("string:cond_if_load",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15976L, 84L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14000L, 72L)}));
            case 15:
                return new StringResource("string:cond_if_reliability",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16061L, 91L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14073L, 87L)}));
            case 16:
                return new StringResource("string:cond_if_since_service",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16153L, 113L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14161L, 101L)}));
            case 17:
                return new StringResource("string:cond_if_value",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16267L, 77L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14263L, 73L)}));
            case 18:
                return new StringResource("string:company_aircraft",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15192L, 52L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13292L, 48L)}));
            case 19:
                return new StringResource("string:cond_load",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16345L, 33L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14337L, 25L)}));
            case 20:
                // Here the French second value (40) is smaller than the default one (44), as it
                // also is in cases 24 and 27, while most cases have it equal or larger. No fixed
                // relation between the two locales' numbers holds.
                return new StringResource("string:closed_washout_label",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14908L, 40L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13016L, 44L)}));
            case 21:
                return new StringResource("string:cond_reliability",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16379L, 40L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14363L, 40L)}));
            case 22:
                return new StringResource("string:cond_since_service",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16420L, 50L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14404L, 46L)}));
            case 23:
                return new StringResource("string:cond_value",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16471L, 26L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14451L, 26L)}));
            case 24:
                return new StringResource("string:condition_label",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16498L, 31L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14478L, 35L)}));
            case 25:
                return new StringResource("string:connection_add",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16530L, 58L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14514L, 46L)}));
            case 26:
                return new StringResource("string:connection_lost",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16674L, 47L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14654L, 43L)}));
            case 27:
                // Case numbers do not follow position in the files either: connection_lost_line
                // (27) has French 16589, below connection_lost (26) at 16674.
                return new StringResource("string:connection_lost_line",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16589L, 84L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14561L, 92L)}));
            case 28:
                return new StringResource("string:connection_remove",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16722L, 61L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14698L, 49L)}));
            // Reached for every caseIndex outside 0 to 28, so company_based_style is both what 29
            // maps to and the fallback for any invalid byte. Adding a new key means adding a
            // numbered case above this branch rather than changing it.
            default:
                return new StringResource("string:company_based_style",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15245L, 55L),
                                new ResourceFile(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13341L, 55L)}));
        }
    }
}
