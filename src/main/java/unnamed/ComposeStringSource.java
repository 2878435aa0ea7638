/*
 * Maps a small kind code to a string-resource description. invoke picks one key by kind and builds
 * a fresh StringResourceEntry holding that key and a set of two ResourceItem objects: one
 * qualified with the French language qualifier and one with DefaultLocale.DEFAULT. Each item names
 * its own strings file and carries two numbers. Nothing is cached, so every call allocates a new
 * entry and set. The kind is final, so one instance always yields the same key.
 */
package unnamed;

public final class ComposeStringSource implements ContentSlot3 {
    /**
     * Selector fixed at construction. Values 0 to 28 pick a specific key, and every other byte,
     * negative ones included, falls through to the default branch.
     */
    public final byte kind;

    public ComposeStringSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Holds the chosen key only long enough to build the entry. Every branch returns at once,
        // so no case falls through into the next.
        String str;
        // Case numbers do not follow key order: jobs_label sits at 6, join at 18 and kind_track at
        // 20. A caller's kind byte cannot be worked out from a key's alphabetical place, so keep
        // existing numbers when adding keys.
        switch (this.kind) {
            // Kind 0 gives string:map_stations with one French entry and one default entry, the
            // French one listed first as in every branch.
            case 0:
                str = "string:map_stations";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20636L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18112L, 32L)}));
            // Kind 1 gives map_town_names. Like each branch, it builds both ResourceItem objects
            // anew, so two calls never share item instances.
            case 1:
                str = "string:map_town_names";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20681L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18145L, 38L)}));
            // Kind 2 gives map_trains. Its two entries end in the same number, 26, unlike kind 0
            // (44 and 32), so each entry keeps the pair written beside its own path.
            case 2:
                str = "string:map_trains";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20724L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18184L, 26L)}));
            // Kind 3 gives map_zoom_in, and map_zoom_out follows at 4, so the two zoom keys are
            // neighbours in kind numbering.
            case 3:
                str = "string:map_zoom_in";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20825L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18277L, 31L)}));
            // Kind 4 gives map_zoom_out. A byte of 4 reaches this branch and no other, since each
            // case returns directly.
            case 4:
                str = "string:map_zoom_out";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20861L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18309L, 32L)}));
            // Kind 5 gives the plain menu key, which is distinct from the menu_head_game and
            // menu_head_world keys at 7 and 8.
            case 5:
                str = "string:menu";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20969L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18409L, 20L)}));
            // Kind 6 gives jobs_label, placed between menu and menu_head_game, so numbering breaks
            // the alphabetical run here.
            case 6:
                str = "string:jobs_label";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17996L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15852L, 26L)}));
            // Kind 7 gives menu_head_game. Its French and default entries both end in 30, one of
            // the few branches where they match.
            case 7:
                str = "string:menu_head_game";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20902L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18342L, 30L)}));
            // Kind 8 gives menu_head_world, the second of the two menu heading keys.
            case 8:
                str = "string:menu_head_world";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20933L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18373L, 35L)}));
            // Kind 9 gives kind_lock. kind_track shares its prefix but sits far away, at 20.
            case 9:
                str = "string:kind_lock";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18270L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16098L, 25L)}));
            // Kind 10 gives message. The same two file paths appear here as in every branch; only
            // the key and the numbers change.
            case 10:
                str = "string:message";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20990L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18430L, 27L)}));
            // Kind 11 gives money, and the money_graph and money_owed keys follow at 12 and 13.
            case 11:
                str = "string:money";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21117L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18537L, 21L)}));
            // Kind 12 gives money_graph, whose French entry ends in 63, the largest of the three
            // money keys (against 25 and 34).
            case 12:
                str = "string:money_graph";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21018L, 63L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18458L, 47L)}));
            // Kind 13 gives money_owed, the last money-prefixed key before month_year at 14.
            case 13:
                str = "string:money_owed";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21082L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18506L, 30L)}));
            // Kind 14 gives month_year. Both entries end in 30, as with menu_head_game at 7.
            case 14:
                str = "string:month_year";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21143L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18559L, 30L)}));
            // Kind 15 gives more_wagons. The two-item array goes straight to SetUtils.setOf, as in
            // every branch.
            case 15:
                str = "string:more_wagons";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21174L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18590L, 35L)}));
            // Kind 16 gives move_down, and kind 17 gives move_up, so the pair sits together with
            // down before up.
            case 16:
                str = "string:move_down";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21214L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18626L, 29L)}));
            // Kind 17 gives move_up. Here the French entry ends in 23, below the default's 27, the
            // reverse of kind 0.
            case 17:
                str = "string:move_up";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21244L, 23L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18656L, 27L)}));
            // Kind 18 gives join, out of alphabetical place between move_up and mud_label, so do
            // not renumber cases by sorting keys.
            case 18:
                str = "string:join";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18111L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15955L, 20L)}));
            // Kind 19 gives mud_label.
            case 19:
                str = "string:mud_label";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21268L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18684L, 21L)}));
            // Kind 20 gives kind_track, sharing its prefix with kind_lock at 9.
            case 20:
                str = "string:kind_track";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18300L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16124L, 26L)}));
            // Kind 21 gives multiplayer.
            case 21:
                str = "string:multiplayer";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21294L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18706L, 35L)}));
            // Kind 22 gives name_and.
            case 22:
                str = "string:name_and";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21330L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18742L, 36L)}));
            // Kinds 23 to 27 give the five needs_ keys in order: company password, packs,
            // password, tram rails and wires.
            case 23:
                str = "string:needs_company_password";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21363L, 86L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18779L, 70L)}));
            case 24:
                str = "string:needs_packs";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21450L, 79L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18850L, 79L)}));
            case 25:
                str = "string:needs_password";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21530L, 74L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18930L, 58L)}));
            case 26:
                str = "string:needs_tram_rails";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21605L, 80L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18989L, 56L)}));
            case 27:
                str = "string:needs_wires";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21686L, 99L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19046L, 67L)}));
            // Kind 28 is the last explicit case and gives new_company.
            case 28:
                str = "string:new_company";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21786L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19114L, 35L)}));
            // Every byte outside 0 to 28 lands here and gives new_game. For example, (byte) 29,
            // (byte) 100 and (byte) -1 all produce the same new_game entry.
            default:
                str = "string:new_game";
                return new StringResourceEntry(str, SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21830L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 19150L, 28L)}));
        }
    }
}
