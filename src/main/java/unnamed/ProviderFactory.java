/*
 * Returns a value chosen by the kind byte given at construction. Kinds 9 to 17 build plural
 * resources, and kinds 27, 28 and the default build string resource entries. Each of these pairs a
 * key with a set of two ResourceLocation records, one for the French locale and one for the
 * default locale, and each record points at that locale's strings file with two numbers. Other
 * kinds return a shared singleton, null, an empty string, Unit.INSTANCE, a zeroed IntHolder or a
 * new Shapes.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class ProviderFactory implements ContentSlot3 {
    public final byte kind;

    public ProviderFactory(byte b) {
        this.kind = b;
    }

    @Override // ContentSlot3
    public final Object invoke() {
        // Only the listed kinds are distinct; every kind not matched here, such as 1 or 18, falls
        // to the default and yields the string:available_from entry.
        switch (this.kind) {
            case 0:
                // Returns the shared instance, so every call for kind 0 sees the same object.
                return SpringSpecs.INSTANCE;
            case 5:
                // Kinds 5, 7, 22 and 25 all return null, so callers cannot tell them apart by
                // result.
                return null;
            case 7:
                return null;
            case 8:
                return "";
            case 9:
                // Plural resources take an id prefixed with plurals: and a bare name. The set
                // holds the French location first and the default location second, and the two
                // numbers can differ between the two locales, as kinds 11 and 14 show.
                return new PluralResource("plurals:drag_signals", "drag_signals", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 10, 64), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 10, 64)}));
            case 10:
                return new PluralResource("plurals:drag_tiles", "drag_tiles", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 75, 58), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 75, 58)}));
            case 11:
                return new PluralResource("plurals:open_in_days", "open_in_days", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 134, 96), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 134, 80)}));
            case 12:
                return new PluralResource("plurals:or_others", "or_others", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 231, 81), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 215, 81)}));
            case 13:
                return new PluralResource("plurals:players_count", "players_count", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 313, 65), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 297, 65)}));
            case 14:
                return new PluralResource("plurals:shared_with", "shared_with", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 379, 119), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 363, 111)}));
            case 15:
                return new PluralResource("plurals:vehicles_count", "vehicles_count", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 499, 74), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 475, 70)}));
            case 16:
                return new PluralResource("plurals:wait_days_n", "wait_days_n", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 574, 83), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 546, 71)}));
            case 17:
                return new PluralResource("plurals:years_n", "years_n", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 658, 51), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 618, 55)}));
            case 22:
                return null;
            case 23:
                // Kind 23 gives the shared Unit.INSTANCE, which, unlike the null kinds, is
                // non-null.
                return Unit.INSTANCE;
            case 24:
                // Each invoke returns a fresh holder starting at 0, so callers never share one
                // holder.
                return new IntHolder(0);
            case 25:
                return null;
            case 26:
                // Builds a fresh Shapes on each call.
                return new Shapes();
            case 27:
                // String entries take only the prefixed id, with no separate name, and the same
                // two-locale set as the plural cases.
                return new ResourceEntry("string:a_year", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4359, 30), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3719, 30)}));
            case 28:
                return new ResourceEntry("string:add_goal", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4390, 44), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3750, 28)}));
            default:
                return new ResourceEntry("string:available_from", SetUtils.setOf(new ResourceLocation[]{new ResourceLocation(LocaleFactory.forLanguage("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5137, 34), new ResourceLocation(DefaultLocale.instance, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4377, 34)}));
        }
    }
}
