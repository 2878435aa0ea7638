/*
 * Maps a fixed byte index to a value. The constructor stores the index, and invoke switches on it
 * to return null, the empty string, Unit.INSTANCE, a new ScrollableState, or one of nineteen
 * PluralResource descriptors. Each descriptor pairs a plural key with two ResourceItem entries, a
 * French one and a default-locale one, and each entry names a strings file and carries two long
 * values. Instances share no state, and invoke may be called any number of times. The allocating
 * cases build a new object on every call.
 */
package unnamed;

import java.util.Set;

/**
 * Implements ContentSlot3 through its single no-argument invoke, so one instance stands for one
 * result chosen when it is constructed.
 */
public final class ResourceProvider implements ContentSlot3 {
    /**
     * Read by the switch in invoke on every call and never changed, since it is final. As a byte
     * it ranges from -128 to 127, and only 0 to 20, 24 and 26 to 28 have their own cases.
     */
    public final byte index;

    /**
     * Accepts any byte without checking it; an index that has no case shows up only later, when
     * invoke returns null for it.
     */
    public ResourceProvider(byte b) {
        this.index = b;
    }

    /**
     * Builds its result fresh on each call. Two calls with the same index give equal content in
     * separate PluralResource or ScrollableState objects, so a caller that needs one shared
     * instance must keep the first result.
     */
    @Override
    public final java.lang.Object invoke() {
        byte b = this.index;
        // Unit.INSTANCE is read before the switch for every index, although only indexes 24 and 27
        // return it.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Indexes 0 and 26 return null just as the default branch does, so from the result
            // alone a caller cannot tell them apart from an unknown index.
            case 0:
                return null;
            // Index 1 yields the empty string, a non-null value distinct from the null of index 0.
            case 1:
                return "";
            // Indexes 2 to 20 each build a PluralResource from a key with the plurals: prefix, the
            // bare name, and a two-entry set. One entry is qualified by LanguageQualifier.of("fr")
            // and points at the values-fr strings file; the other uses DefaultLocale.DEFAULT and
            // points at the values strings file. The two long values differ per entry, so each
            // locale is addressed on its own.
            case 2:
                return new PluralResource("plurals:buildings_count", "buildings_count", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 10L, 75L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 10L, 75L)}));
            // For example, index 3 gives key plurals:cargo_count with 86 and 79 for the French
            // item and 86 and 63 for the default item. Editing one entry's numbers therefore does
            // not carry over to the other.
            case 3:
                return new PluralResource("plurals:cargo_count", "cargo_count", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 86L, 79L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 86L, 63L)}));
            case 4:
                return new PluralResource("plurals:closing_in", "closing_in", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 166L, 70L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 150L, 70L)}));
            case 5:
                return new PluralResource("plurals:days_apart", "days_apart", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 237L, 104L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 221L, 84L)}));
            case 6:
                return new PluralResource("plurals:drag_signals", "drag_signals", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 342L, 64L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 306L, 64L)}));
            case 7:
                return new PluralResource("plurals:drag_tiles", "drag_tiles", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 407L, 58L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 371L, 58L)}));
            case 8:
                return new PluralResource("plurals:gave_up_n", "gave_up_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 466L, 81L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 430L, 61L)}));
            case 9:
                return new PluralResource("plurals:industries_count", "industries_count", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 548L, 76L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 492L, 76L)}));
            case 10:
                return new PluralResource("plurals:news_closing", "news_closing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 625L, 104L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 569L, 112L)}));
            case 11:
                return new PluralResource("plurals:open_in_days", "open_in_days", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 730L, 96L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 682L, 80L)}));
            case 12:
                return new PluralResource("plurals:or_others", "or_others", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 827L, 81L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 763L, 81L)}));
            case 13:
                return new PluralResource("plurals:players_count", "players_count", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 909L, 65L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 845L, 65L)}));
            case 14:
                return new PluralResource("plurals:shared_with", "shared_with", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 975L, 131L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 911L, 115L)}));
            case 15:
                return new PluralResource("plurals:use_kept_orders", "use_kept_orders", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1107L, 175L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1027L, 155L)}));
            case 16:
                return new PluralResource("plurals:vehicles_count", "vehicles_count", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1283L, 74L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1183L, 70L)}));
            case 17:
                return new PluralResource("plurals:wait_days_n", "wait_days_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1358L, 83L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1254L, 71L)}));
            case 18:
                return new PluralResource("plurals:warn_when", "warn_when", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1442L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1326L, 57L)}));
            case 19:
                return new PluralResource("plurals:work_days_n", "work_days_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1500L, 83L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1384L, 71L)}));
            // Index 20 is the last plural. Indexes 21 to 23 and 25 have no case and fall through
            // to the default null.
            case 20:
                return new PluralResource("plurals:years_n", "years_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1584L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1456L, 55L)}));
            // Indexes 24 and 27 both return the shared Unit.INSTANCE object, not a new value.
            case 24:
                return unit;
            case 26:
                return null;
            case 27:
                return unit;
            // Index 28 is the only branch outside 2 to 20 that allocates, building a new
            // ScrollableState with 0 on every call.
            case 28:
                return new ScrollableState(0);
            // Any other byte, including every negative one, returns null instead of throwing.
            default:
                return null;
        }
    }
}
