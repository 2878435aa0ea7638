/*
 * Maps a one-byte selector to a string resource description, building a StringResourceEntry on
 * demand that names the key and holds two ResourceItem variants. Each variant pairs a locale
 * qualifier with a path into a compiled strings file and two numeric values. One variant is for
 * French under values-fr and one is for the default locale under values. The kind field is fixed
 * at construction and read only by invoke. Values 0 through 28 select specific keys, and every
 * other byte yields the forecast_dry entry.
 */
package unnamed;

public final class StringResourceProvider6 implements ContentSlot3 {
    // selects which string resource this provider builds
    public final byte kind;

    /**
     * Stores the selector unchanged with no range check, so any byte is accepted; values outside 0
     * to 28 are not rejected here but fall to the default branch of invoke.
     */
    public StringResourceProvider6(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // The byte is widened to int for the switch, so negative bytes from -128 to -1 match no
        // case and reach the default branch.
        switch (kind) {
            // Every case builds the same shape: a French item first, pointing into values-fr, then
            // a default-locale item pointing into values, each with its own pair of numbers; the
            // two files differ, so the pairs for one key differ too, e.g. kind 0 gives 19325 and
            // 46 against 17089 and 38.
            case 0:
                return new StringResourceEntry("string:depot_near", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19325L, 46L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17089L, 38L)}));
            // Kind numbers follow neither alphabetical key order nor the order of the numeric
            // values, so renumbering existing cases would change what every stored kind selects; a
            // new key needs an unused kind.
            case 1:
                return new StringResourceEntry("string:companies", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15158L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13262L, 29L)}));
            // Kind 2, string:depot_needs_wires, carries the largest second values in the switch,
            // 157 for French and 105 for the default locale.
            case 2:
                return new StringResourceEntry("string:depot_needs_wires", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19372L, 157L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17128L, 105L)}));
            // Kind 3 shares the default-locale second value 38 with kind 0, so that value alone
            // does not identify a key.
            case 3:
                return new StringResourceEntry("string:depot_tube", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19530L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17234L, 38L)}));
            case 4:
                return new StringResourceEntry("string:dirt_road", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19599L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17295L, 29L)}));
            case 5:
                return new StringResourceEntry("string:company_train", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15608L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13668L, 41L)}));
            // Kind 6, string:done, is one of three entries (kinds 6, 7 and 23) whose French second
            // value is smaller than the default one, here 16 against 20, so no size relation
            // between the locales can be assumed.
            case 6:
                return new StringResourceEntry("string:done", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19669L, 16L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17361L, 20L)}));
            case 7:
                return new StringResourceEntry("string:done_adding", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19637L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17325L, 35L)}));
            // Kind 8, string:downloading_packs, has the second-largest pair in the switch, 85 and
            // 73.
            case 8:
                return new StringResourceEntry("string:downloading_packs", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19686L, 85L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17382L, 73L)}));
            case 9:
                return new StringResourceEntry("string:drag_back", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19772L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17456L, 41L)}));
            // Kind 10, string:drag_label, is one of the entries whose two second values are equal,
            // here 34; kinds 12, 15, 17 and 18 and the default branch also match.
            case 10:
                return new StringResourceEntry("string:drag_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19822L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17498L, 34L)}));
            case 11:
                return new StringResourceEntry("string:edit", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19967L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17627L, 20L)}));
            // Kind 12, string:company, sits among the edit keys rather than beside kinds 1, 5 and
            // 13, so kind numbers act as arbitrary identifiers, not a sorted index.
            case 12:
                return new StringResourceEntry("string:company", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15689L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13741L, 27L)}));
            case 13:
                return new StringResourceEntry("string:company_values", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15654L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13710L, 30L)}));
            case 14:
                return new StringResourceEntry("string:edit_formation", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19885L, 54L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17561L, 42L)}));
            // Kinds 15 and 17 through 24 cover the first_route keys, with kind 16, string:editor,
            // placed between them.
            case 15:
                return new StringResourceEntry("string:first_route_fold", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20706L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18294L, 48L)}));
            case 16:
                return new StringResourceEntry("string:editor", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 19940L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17604L, 22L)}));
            case 17:
                return new StringResourceEntry("string:first_route_hide", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20755L, 48L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18343L, 48L)}));
            case 18:
                return new StringResourceEntry("string:first_route_join", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20804L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18392L, 64L)}));
            // Kind 19 has the widest gap between the locales after kind 2, 74 against 58.
            case 19:
                return new StringResourceEntry("string:first_route_orders", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20869L, 74L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18457L, 58L)}));
            case 20:
                return new StringResourceEntry("string:first_route_progress", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20944L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18516L, 56L)}));
            case 21:
                return new StringResourceEntry("string:first_route_setting", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21009L, 63L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18573L, 55L)}));
            case 22:
                return new StringResourceEntry("string:first_route_stations", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21073L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18629L, 52L)}));
            case 23:
                return new StringResourceEntry("string:first_route_unfold", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21130L, 46L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18682L, 50L)}));
            case 24:
                return new StringResourceEntry("string:first_route_vehicle", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21177L, 55L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18733L, 47L)}));
            case 25:
                return new StringResourceEntry("string:era_costs", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20318L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17946L, 29L)}));
            // Kinds 26 and 27 select the two flow keys, flow_line and flow_to.
            case 26:
                return new StringResourceEntry("string:flow_line", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21273L, 81L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18817L, 69L)}));
            case 27:
                return new StringResourceEntry("string:flow_to", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21355L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18887L, 31L)}));
            // Kind 28, string:energy, is the highest explicit case; anything above it reaches the
            // default branch.
            case 28:
                return new StringResourceEntry("string:energy", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 20159L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 17799L, 22L)}));
            // The default branch covers kind 29 and every other value outside 0 to 28, so an
            // unexpected kind yields string:forecast_dry instead of throwing.
            default:
                return new StringResourceEntry("string:forecast_dry", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 21391L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 18919L, 24L)}));
        }
    }
}
