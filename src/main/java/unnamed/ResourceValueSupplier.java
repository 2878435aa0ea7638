/*
 * Returns one of several fixed values, chosen by a byte code given at construction. Codes 0 to 11
 * each build a string resource entry that lists a French location and a default-locale location in
 * compiled string resource files. The other codes give empty or zero defaults, such as an empty
 * list, an empty string, null or zero-valued wrappers. Each call to invoke builds its result anew,
 * so no object is shared between calls.
 */
package unnamed;

public final class ResourceValueSupplier implements ContentSlot3 {
    /**
     * Selects the branch of invoke. As a byte it ranges from -128 to 127, and any value without a
     * case, including every negative one, falls to the default.
     */
    public final byte id;

    public ResourceValueSupplier(byte b) {
        this.id = b;
    }

    @Override // ContentSlot3
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Pairs a string key with a set of two locations, the French one listed first and
                // the default-locale one second; each location names a resource file and carries
                // two numeric arguments whose use belongs to ResourceLocation.
                return new ResourceEntry("string:wrecked", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 34369L, 31L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30401L, 27L)}));
            case 1:
                // Codes 1 to 11 follow the same shape as code 0; only the key and the four numbers
                // differ.
                return new ResourceEntry("string:wrong_password", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 34401L, 54L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30429L, 42L)}));
            case 2:
                return new ResourceEntry("string:your_company", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 34456L, 40L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30472L, 36L)}));
            case 3:
                return new ResourceEntry("string:tool_raise", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32029L, 26L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28317L, 26L)}));
            case 4:
                return new ResourceEntry("string:your_name", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 34497L, 29L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 30509L, 29L)}));
            case 5:
                return new ResourceEntry("string:tool_remove_industry", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32056L, 40L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28344L, 36L)}));
            case 6:
                return new ResourceEntry("string:tool_road", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32097L, 25L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28381L, 25L)}));
            case 7:
                return new ResourceEntry("string:tool_salt", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32123L, 37L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28407L, 33L)}));
            case 8:
                return new ResourceEntry("string:tool_stops", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32340L, 30L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28616L, 26L)}));
            case 9:
                return new ResourceEntry("string:tool_track", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32371L, 26L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28643L, 26L)}));
            case 10:
                return new ResourceEntry("string:tool_tram", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32398L, 41L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28670L, 33L)}));
            case 11:
                return new ResourceEntry("string:tool_trees", SetUtils.setOf((Object[]) new ResourceLocation[]{new ResourceLocation(LocaleFactory.language("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 32440L, 26L), new ResourceLocation(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 28704L, 26L)}));
            case 12:
                // From code 12 on, plain defaults are returned instead of resource entries; 12
                // gives the shared empty list instance.
                return EmptyList.INSTANCE;
            // Codes 13 and 14 both give the empty string.
            case 13:
                return "";
            case 14:
                return "";
            case 15:
                return new FloatComparator(0.0f);
            // Codes 16 and 17 return null, so a caller must accept a null result.
            case 16:
                return null;
            case 17:
                return null;
            // Code 18 has no case and falls to the default; 19 and 20 each return a new LongValue
            // holding zero.
            case 19:
                return new LongValue(0L);
            case 20:
                return new LongValue(0L);
            // Code 23 returns the boxed Integer 0, not a long and not Unit.
            case 23:
                return 0;
            // Every other code, such as 18, 21, 22, 24 or any negative byte, returns
            // Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }
    }
}
