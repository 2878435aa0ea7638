/*
 * Produces one fixed value per numeric $id each time invoke is called, so one class serves as many
 * constant suppliers. Ids 0 to 8 each build a named string-array holder backed by two locations,
 * one in the French strings file and one in the unqualified strings file. A few ids return null,
 * Boolean.TRUE or a FloatComparator. Every other id, including ids with no case of their own,
 * reports a missing local through LocalErrors.notProvided.
 */
package unnamed;

public final class ResourceFactory implements ContentSlot3 {
    /**
     * Selects the branch taken in invoke; it is final, so one instance always yields the same kind
     * of value.
     */
    public final byte $id;

    public ResourceFactory(byte b) {
        this.$id = b;
    }

    /**
     * Returns a plain Object because the branches produce different types (holders, a comparator,
     * a Boolean, null), so a caller has to know which id it built in order to cast the result.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            // Each string-array holds two locations in one set: the French-qualified entry and the
            // unqualified entry under ModelSourceTag.none, pointing at the matching values-fr and
            // values files; the two numbers are passed through as they stand and differ per
            // language, so each language entry carries its own pair.
            case 0:
                return new NamedSetHolder("string-array:hill_levels", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2346L, 80L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2010L, 72L)}));
            case 1:
                return new NamedSetHolder("string-array:grounds", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2267L, 78L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1931L, 78L)}));
            case 2:
                return new NamedSetHolder("string-array:hold_reasons", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2427L, 205L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2083L, 177L)}));
            case 3:
                return new NamedSetHolder("string-array:insignia_colours", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2633L, 145L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2261L, 125L)}));
            case 4:
                return new NamedSetHolder("string-array:months", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2779L, 123L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2387L, 79L)}));
            case 5:
                return new NamedSetHolder("string-array:regions", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2903L, 102L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2467L, 98L)}));
            case 6:
                return new NamedSetHolder("string-array:rival_levels", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3006L, 60L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2566L, 52L)}));
            case 7:
                return new NamedSetHolder("string-array:seasons", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3067L, 64L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2619L, 56L)}));
            case 8:
                return new NamedSetHolder("string-array:signal_kinds", SetUtils.setOf(new ResourceLocation[]{
                        new ResourceLocation(CommonHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3132L, 82L),
                        new ResourceLocation(ModelSourceTag.none, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2676L, 70L)}));
            // Ids 10, 15, 16, 17 and 21 all yield null as their value.
            case 10:
                return null;
            case 11:
                // Id 11 builds a new FloatComparator around 320.0f on each call; id 13 returns the
                // shared Boolean.TRUE instead of a new object.
                return new FloatComparator(320.0f);
            case 13:
                return Boolean.TRUE;
            case 15:
            case 16:
            case 17:
                return null;
            // Ids 18, 19 and 22 to 28 each pass the local's name to notProvided; should that call
            // return instead of throwing, the following throw null raises a NullPointerException,
            // so no case can fall through into the next.
            case 18:
                LocalErrors.notProvided("LocalViewConfiguration");
                throw null;
            case 19:
                LocalErrors.notProvided("LocalWindowInfo");
                throw null;
            case 21:
                return null;
            case 22:
                LocalErrors.notProvided("LocalAutofillTree");
                throw null;
            case 23:
                LocalErrors.notProvided("LocalAutofillManager");
                throw null;
            case 24:
                LocalErrors.notProvided("LocalClipboardManager");
                throw null;
            case 25:
                LocalErrors.notProvided("LocalClipboard");
                throw null;
            case 26:
                LocalErrors.notProvided("LocalGraphicsContext");
                throw null;
            case 27:
                LocalErrors.notProvided("LocalFontFamilyResolver");
                throw null;
            case 28:
                LocalErrors.notProvided("LocalDensity");
                throw null;
            // Catches every remaining id, including negative ones and the gaps 9, 12, 14 and 20,
            // so all of them report LocalFocusManager as not provided.
            default:
                LocalErrors.notProvided("LocalFocusManager");
                throw null;
        }
    }
}
