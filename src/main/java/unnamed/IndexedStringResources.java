/*
 * Maps a byte index, fixed at construction, to a string resource entry that invoke builds on
 * demand. Index 0 gives no_preview, 1 to 28 each give a specific key, and every other value gives
 * news_scenario_lost. Each entry holds a set of two items, a French-qualified one from the
 * values-fr strings file and a default-locale one from the values strings file, each with its own
 * pair of integers. Each call builds new entry, set and item objects.
 */
package unnamed;

public final class IndexedStringResources implements ContentSlot3 {
    /**
     * Chosen once at construction, and invoke reads it on every call.
     */
    public final byte index;

    public IndexedStringResources(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // A zero index skips the switch entirely.
        if (this.index != 0) {
            // The byte is promoted to int for the switch, and only cases 1 to 28 are listed.
            switch (this.index) {
                // no_saves: the French item comes first and the default-locale item second, each
                // pointing into its own folder's strings file.
                case 1:
                    return new ResourceEntry(
                        "string:no_saves",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24624, 52),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21520,
                                    36)}));
                // no_scenarios uses the same two-item layout; from case to case, only the key and
                // each item's two integers change.
                case 2:
                    return new ResourceEntry("string:no_scenarios",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24677, 64),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21557, 44)}));
                // no_stops; like every branch, it builds a new entry and set on each call, so
                // callers get distinct objects.
                case 3:
                    return new ResourceEntry(
                        "string:no_stops",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24742, 32),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21602,
                                    28)}));
                // no_subsidies; here the French and default items carry different second integers,
                // 40 and 44, so each locale keeps its own figures.
                case 4:
                    return new ResourceEntry(
                        "string:no_subsidies",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24775, 40),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21631,
                                    44)}));
                // no_wagons_on_sale; up to here the keys run in order, but index 7 breaks that, so
                // an index cannot be found by sorting the keys.
                case 5:
                    return new ResourceEntry(
                        "string:no_wagons_on_sale",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24816, 73),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21676,
                                    53)}));
                // none_chosen; here the French second integer, 27, is smaller than the default
                // one, 35.
                case 6:
                    return new ResourceEntry("string:none_chosen",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24890, 27),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21730,
                                35)}));
                // news_prospect_failed sits between none_chosen and none_on_sale. It is the first
                // of the news keys, which are scattered at 7, 11, 18, 23 and the default.
                case 7:
                    return new ResourceEntry(
                        "string:news_prospect_failed",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23170, 72),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20290,
                                    64)}));
                // none_on_sale; both locale items share the second integer 44.
                case 8:
                    return new ResourceEntry("string:none_on_sale",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25029, 44),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21849,
                                44)}));
                // none_on_sale_until; indexes 8 and 9 pair the two none-on-sale keys, while index
                // 15 holds on_sale_until.
                case 9:
                    return new ResourceEntry(
                        "string:none_on_sale_until",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24918,
                                110), new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21766,
                                    82)}));
                // normal_temperature; the default item's second integer, 62, exceeds the French
                // one, 50.
                case 10:
                    return new ResourceEntry("string:normal_temperature",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25074, 50),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21894,
                                62)}));
                // news_fire, the second news key, again breaks into the run of n to p keys around
                // it.
                case 11:
                    return new ResourceEntry("string:news_fire",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22752, 53),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19924,
                                45)}));
                // not_enough_money; both items use the second integer 48.
                case 12:
                    return new ResourceEntry("string:not_enough_money",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25125, 48),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21957,
                                48)}));
                // nothing_calls; changing this key changes the entry that every instance built
                // with index 13 yields.
                case 13:
                    return new ResourceEntry(
                        "string:nothing_calls",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25174, 61),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22006,
                                    45)}));
                // number_group is the only branch where both second integers are 24.
                case 14:
                    return new ResourceEntry(
                        "string:number_group",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25236, 24),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22052,
                                    24)}));
                // on_sale_until, distinct from none_on_sale_until at index 9.
                case 15:
                    return new ResourceEntry(
                        "string:on_sale_until",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25261, 41),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22077,
                                    37)}));
                // on_the_map; both items share the second integer 34.
                case 16:
                    return new ResourceEntry("string:on_the_map",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25303, 34),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22115,
                                34)}));
                // open_to_players; the French item carries the larger second integer, 47 against
                // 43.
                case 17:
                    return new ResourceEntry(
                        "string:open_to_players",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25338, 47),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22150,
                                    43)}));
                // news_renew_failed, the third news key; its French second integer, 113, ties with
                // pack_not_sent's as the largest in the table.
                case 18:
                    return new ResourceEntry(
                        "string:news_renew_failed",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23243, 113),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20355,
                                    85)}));
                // orders; the French second integer is 26 against the default's 22.
                case 19:
                    return new ResourceEntry("string:orders",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25386, 26),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22194,
                                22)}));
                // overlays; both items share the second integer 28.
                case 20:
                    return new ResourceEntry("string:overlays",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25413, 28),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22217,
                                28)}));
                // overview_map; the French second integer is 28 against the default's 24.
                case 21:
                    return new ResourceEntry("string:overview_map",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25442, 28),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22246,
                                24)}));
                // owned_by; here the default item's 36 exceeds the French 28.
                case 22:
                    return new ResourceEntry("string:owned_by",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25471, 28),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22271,
                                36)}));
                // news_goal_failed, the fourth news key, placed between owned_by and owner_label.
                case 23:
                    return new ResourceEntry(
                        "string:news_goal_failed",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 22806, 56),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19970,
                                    48)}));
                // owner_label; the French second integer is 39 against the default's 27.
                case 24:
                    return new ResourceEntry("string:owner_label",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25500, 39),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22308,
                                27)}));
                // pack_added begins a run of four pack keys at indexes 25 to 28.
                case 25:
                    return new ResourceEntry("string:pack_added",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25540, 46),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22336,
                                34)}));
                // pack_broken; the French second integer is 83 against the default's 67.
                case 26:
                    return new ResourceEntry(
                        "string:pack_broken",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25587, 83),
                                new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22371,
                                    67)}));
                // pack_line; both items share the second integer 45.
                case 27:
                    return new ResourceEntry("string:pack_line",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                            "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25671, 45),
                            new ResourceItem(DefaultLocale.DEFAULT,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22439,
                                45)}));
                // pack_not_sent is the last numbered case, and any index above 28 or below 0 skips
                // every numbered case.
                case 28:
                    return new ResourceEntry(
                        "string:pack_not_sent",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25717,
                                113), new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22485,
                                    89)}));
                // Catches every other nonzero byte, from -128 to -1 and from 29 to 127, and
                // returns news_scenario_lost for each of them.
                default:
                    return new ResourceEntry(
                        "string:news_scenario_lost",
                        SetUtils.setOf(
                            new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 23357,
                                58), new ResourceItem(DefaultLocale.DEFAULT,
                                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 20441,
                                    54)}));
            }
        }
        // Reached only for index 0, since every switch branch, default included, returns.
        return new ResourceEntry("string:no_preview",
            SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 24569, 54),
                new ResourceItem(DefaultLocale.DEFAULT,
                    "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 21477, 42)}));
    }
}
