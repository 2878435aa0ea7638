/*
 * Builds a new StringResourceEntry for one string key chosen by kind, on each call to invoke, so
 * repeated calls return separate objects rather than a cached one. Every entry holds a set of two
 * ResourceItems. One is tagged LanguageQualifier.of("fr") and points into
 * values-fr/strings.commonMain.cvr, and the other is tagged DefaultLocale.DEFAULT and points into
 * values/strings.commonMain.cvr. Kinds 0 to 28 each name one key, and any other value lands on the
 * last one.
 */
package unnamed;

public final class StringResourceProvider3 implements ContentSlot3 {
    /**
     * Fixed at construction and read on every invoke; as a signed byte it can be negative, and any
     * value outside 0 to 28, such as -1 or 40, takes the default branch.
     */
    public final byte kind;

    public StringResourceProvider3(byte kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // For example, new StringResourceProvider3((byte) 0).invoke() returns an entry
                // keyed string:head_load whose set holds the French item and the default item
                // built here.
                return new StringResourceEntry("string:head_load", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25574L, 0x21L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22462L, 0x19L)}));
            }
            case 1: {
                return new StringResourceEntry("string:head_wanted_trips", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25916L, 0x39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22756L, 0x31L)}));
            }
            case 2: {
                // Kind order does not follow key order: looking_for_games is 2 and lost is 4, with
                // map_input_stock between them at 3.
                return new StringResourceEntry("string:looking_for_games", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 28986L, 0x4DL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25578L, 0x49L)}));
            }
            case 3: {
                // Keys starting with map_ are spread over kinds 3, 5 to 18 and 24, so a caller
                // must pass the exact kind listed here, not a position in a sorted key list.
                return new StringResourceEntry("string:map_input_stock", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30349L, 0x2FL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26681L, 0x2BL)}));
            }
            case 4: {
                return new StringResourceEntry("string:lost", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 29096L, 0x2CL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 25684L, 0x24L)}));
            }
            case 5: {
                return new StringResourceEntry("string:map_links", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30397L, 0x1DL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26725L, 0x19L)}));
            }
            case 6: {
                return new StringResourceEntry("string:map_nearby_waiting", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30427L, 0x42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26751L, 0x3EL)}));
            }
            case 7: {
                return new StringResourceEntry("string:map_on_board", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30494L, 0x30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26814L, 0x28L)}));
            }
            case 8: {
                return new StringResourceEntry("string:map_rail", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30636L, 0x24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26928L, 0x1CL)}));
            }
            case 9: {
                return new StringResourceEntry("string:map_road_vehicles", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30673L, 0x35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26957L, 0x2DL)}));
            }
            case 10: {
                return new StringResourceEntry("string:map_roads", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30727L, 0x19L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27003L, 0x19L)}));
            }
            case 11: {
                return new StringResourceEntry("string:map_ships", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30792L, 0x1DL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27064L, 0x19L)}));
            }
            case 12: {
                return new StringResourceEntry("string:map_stations", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30863L, 0x2CL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27119L, 0x20L)}));
            }
            case 13: {
                // map_controls_hint sits at 13 after map_stations and before map_too_big, again
                // out of alphabetical order.
                return new StringResourceEntry("string:map_controls_hint", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 29488L, 0x8DL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26004L, 0x69L)}));
            }
            case 14: {
                return new StringResourceEntry("string:map_too_big", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 30908L, 0x77L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27152L, 0x6BL)}));
            }
            case 15: {
                return new StringResourceEntry("string:map_town_names", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31028L, 0x2AL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27260L, 0x26L)}));
            }
            case 16: {
                return new StringResourceEntry("string:map_trains", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31071L, 0x1AL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27299L, 0x1AL)}));
            }
            case 17: {
                return new StringResourceEntry("string:map_zoom_in", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31172L, 0x23L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27392L, 0x1FL)}));
            }
            case 18: {
                return new StringResourceEntry("string:map_zoom_out", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31208L, 0x28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27424L, 0x20L)}));
            }
            case 19: {
                // The plain menu key is kind 19, and its longer variants menu_head_game and
                // menu_head_world follow as 20 and 21.
                return new StringResourceEntry("string:menu", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31316L, 0x14L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27524L, 0x14L)}));
            }
            case 20: {
                return new StringResourceEntry("string:menu_head_game", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31249L, 0x1EL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27457L, 0x1EL)}));
            }
            case 21: {
                return new StringResourceEntry("string:menu_head_world", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31280L, 0x23L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27488L, 0x23L)}));
            }
            case 22: {
                // message at 22 and mode_rate at 23 come after the menu keys and before the single
                // map_ key left at 24.
                return new StringResourceEntry("string:message", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31337L, 0x1BL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27545L, 0x1BL)}));
            }
            case 23: {
                return new StringResourceEntry("string:mode_rate", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31365L, 0x1DL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27573L, 0x1DL)}));
            }
            case 24: {
                // map_coverage is kind 24 and sits among the money keys rather than with the other
                // map_ keys.
                return new StringResourceEntry("string:map_coverage", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 29821L, 0x30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 26253L, 0x2CL)}));
            }
            case 25: {
                // money is kind 25, and its variants money_cents, money_graph and money_owed
                // follow as 26, 27 and 28.
                return new StringResourceEntry("string:money", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31526L, 0x19L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27710L, 0x15L)}));
            }
            case 26: {
                return new StringResourceEntry("string:money_cents", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31395L, 0x1FL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27603L, 0x1BL)}));
            }
            case 27: {
                return new StringResourceEntry("string:money_graph", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31427L, 0x3FL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27631L, 0x2FL)}));
            }
            case 28: {
                return new StringResourceEntry("string:money_owed", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31491L, 0x22L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27679L, 0x1EL)}));
            }
            default: {
                // Reached for kind 29 and for every value not matched above, so an out-of-range
                // kind yields string:month_year instead of failing.
                return new StringResourceEntry("string:month_year", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 31552L, 0x1EL), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 27732L, 0x1EL)}));
            }
        }
    }

}
