/*
 * Maps a small index to one of thirty localized string resource descriptions and builds that
 * description on demand. The index is fixed when the object is constructed. The invoke method,
 * declared by ContentSlot3, switches on it to create a StringResourceEntry holding a string key
 * and a set of two ResourceItem variants. One variant carries the French language qualifier and
 * points at the values-fr strings file. The other carries DefaultLocale.LOCALE and points at the
 * values strings file. Instances share no state, and each call allocates a new entry instead of
 * returning a cached one.
 */
package unnamed;

/**
 * invoke reads only the final index and literal constants, so repeated calls on one instance
 * always select the same key, paths and numeric arguments.
 */
public final class StringResourceSelector implements ContentSlot3 {
    /**
     * Holds any Java byte value, -128 to 127, but only 0 through 28 match explicit cases. Every
     * other value, negative ones included, reaches the default branch. It is public and final, so
     * callers can read it but nothing can reassign it after construction.
     */
    public final byte index;

    /**
     * Accepts any byte without checking it. An out-of-range index therefore fails neither here nor
     * in invoke; it resolves to the default resource instead.
     */
    public StringResourceSelector(byte index) {
        this.index = index;
    }

    // Builds the string resource selected by index, with a French and a default-locale variant.
    @Override
    public final Object invoke() {
        // The byte is promoted to int for the switch, so a negative value keeps its sign and
        // matches no case label. Cases follow index numbering, not key names: index 0 yields
        // joining and index 1 yields head_equipment. Renumbering or reordering cases changes what
        // every existing selector with those indexes returns.
        switch (index) {
            case 0:
                // Every entry follows this shape: the key, then SetUtils.setOf over a two-element
                // array with the French item first and the default-locale item second. Each item
                // receives its own pair of long values; here the pairs are 27045 and 31 for French
                // and 23797 and 31 for the default. The pairs are not shared, so the two locales
                // are set independently.
                return new StringResourceEntry("string:joining",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27045L, 31L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23797L,
                        31L)}));
            case 1:
                // Keys with the same prefix are not grouped by index. head_equipment is at 1,
                // while the other head_ keys sit at 7, 13, 18 and 25, and in the default branch.
                return new StringResourceEntry("string:head_equipment",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25340L, 38L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22272L,
                        34L)}));
            case 2:
                // Index 2 moves back to the keyword-like keys after the head_ entry at 1. Callers
                // must rely on the numbers, not on any alphabetical pattern.
                return new StringResourceEntry("string:keep_playing",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27102L, 44L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23850L,
                        36L)}));
            case 3:
                return new StringResourceEntry("string:key_backspace",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27147L, 41L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23887L,
                        33L)}));
            case 4:
                return new StringResourceEntry("string:key_close",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27189L, 37L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23921L,
                        33L)}));
            case 5:
                return new StringResourceEntry("string:key_cursor",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27227L, 46L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23955L,
                        38L)}));
            case 6:
                // The key_ entries run from index 3 to 6, stop at 7 for head_stock, and resume at
                // 8. An index computed as an offset into a range of key_ names would land on the
                // wrong resource.
                return new StringResourceEntry("string:key_delete",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27274L, 26L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23994L,
                        26L)}));
            case 7:
                return new StringResourceEntry("string:head_stock",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25731L, 50L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22587L,
                        42L)}));
            case 8:
                // The two numbers for one key need not match across locales. For key_esc the
                // second value is 23 for French but 19 for the default.
                return new StringResourceEntry("string:key_esc",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27301L, 23L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24021L,
                        19L)}));
            case 9:
                return new StringResourceEntry("string:key_pan",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27325L, 39L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24041L,
                        31L)}));
            case 10:
                return new StringResourceEntry("string:key_pause",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27365L, 41L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24073L,
                        37L)}));
            case 11:
                return new StringResourceEntry("string:key_space",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27407L, 25L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24111L,
                        25L)}));
            case 12:
                // For key_tap both items use 39 as the second value. Equal values appear in some
                // entries and not in others, so nothing here ties the two locales together.
                return new StringResourceEntry("string:key_tap",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27433L, 39L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24137L,
                        39L)}));
            case 13:
                return new StringResourceEntry("string:head_flows",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25379L, 50L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22307L,
                        38L)}));
            case 14:
                return new StringResourceEntry("string:key_tools",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27473L, 41L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24177L,
                        29L)}));
            case 15:
                return new StringResourceEntry("string:key_turn",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27515L, 36L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24207L,
                        36L)}));
            case 16:
                // keys, at index 16, is a different resource from the key_ entries around it. Its
                // own French and default pairs are 27552/24 and 24244/20.
                return new StringResourceEntry("string:keys",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27552L, 24L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24244L,
                        20L)}));
            case 17:
                // The kilonewtons entry uses 31 for both second values. Its first values, 27577
                // and 24265, continue the increasing sequence seen in the preceding key_ and keys
                // entries within each file.
                return new StringResourceEntry("string:kilonewtons",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27577L, 31L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24265L,
                        31L)}));
            case 18:
                // head_stores breaks that sequence. Its first values, 25782 and 22658-range
                // numbers, are lower than those of the surrounding entries, which is consistent
                // with the other head_ keys. The case order therefore does not follow the numeric
                // arguments either.
                return new StringResourceEntry("string:head_stores",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25782L, 31L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22630L,
                        27L)}));
            case 19:
                return new StringResourceEntry("string:kind_canal",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27609L, 26L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24297L,
                        26L)}));
            case 20:
                return new StringResourceEntry("string:kind_land",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27636L, 29L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24324L,
                        25L)}));
            case 21:
                return new StringResourceEntry("string:kind_lock",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27666L, 29L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24350L,
                        25L)}));
            case 22:
                return new StringResourceEntry("string:kind_track",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27696L, 26L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24376L,
                        26L)}));
            case 23:
                // A French value can be smaller than its default counterpart. At index 23,
                // kind_water uses 22 for French and 26 for the default, so no code may assume the
                // French second value is always the larger one.
                return new StringResourceEntry("string:kind_water",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27723L, 22L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24403L,
                        26L)}));
            case 24:
                // km is at index 24, while kmh and kmh_dual follow at 26 and 27 with head_going in
                // between at 25. Each measurement key has to be looked up by its own index.
                return new StringResourceEntry("string:km",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27807L, 22L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24491L,
                        22L)}));
            case 25:
                return new StringResourceEntry("string:head_going",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25430L, 34L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22346L,
                        30L)}));
            case 26:
                // kmh uses 23 for both locales. Its first values, 27783 and 24467, are lower than
                // kmh_dual's at index 27, another case where numeric order differs from index
                // order.
                return new StringResourceEntry("string:kmh",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27783L, 23L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24467L,
                        23L)}));
            case 27:
                return new StringResourceEntry("string:kmh_dual",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27746L, 36L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24430L,
                        36L)}));
            case 28:
                // landing_at at index 28 is the highest explicit case. Any index above it falls
                // through to the default below.
                return new StringResourceEntry("string:landing_at",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27830L, 46L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 24514L,
                        38L)}));
            // Reached for every index from 29 to 127 and for every negative index, for example -1.
            // Adding case 29 would make index 29 stop returning head_takes while all other
            // out-of-range values still would.
            default:
                // head_takes has no dedicated index. It is returned only as the fallback, built
                // from the same pattern as the numbered cases with pairs 25814/30 and 22658/26.
                return new StringResourceEntry("string:head_takes",
                        SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25814L, 30L),
                        new ResourceItem(DefaultLocale.LOCALE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22658L,
                        26L)}));
        }
    }
}
