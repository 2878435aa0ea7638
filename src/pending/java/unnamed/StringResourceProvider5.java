/*
 * Each call returns a newly built StringResourceEntry for the key chosen by kind. Every entry
 * lists a French-qualified ResourceItem followed by a DefaultLocale ResourceItem. Both point to
 * strings.commonMain.cvr, one under values-fr and one under values, and each carries its own pair
 * of long values.
 */
package unnamed;

// Builds the string resource entry selected by kind, with its French and default variants
public final class StringResourceProvider5 implements ContentSlot3 {
    /**
     * Fixed at construction. Any value outside 0 to 28, including negative bytes, selects
     * cost_signal through the default branch.
     */
    public final byte kind;

    public StringResourceProvider5(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ContentSlot3
    public final Object get() {
        switch (this.kind) {
            // In every case the French item comes first and the default item second. For many keys
            // the two long values differ between the variants, so each pair belongs with its own
            // path and can't be copied across.
            case 0:
                // The French qualifier is rebuilt from "fr" on every call rather than held in a
                // field.
                return new StringResourceEntry("string:connection_waits", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16896L, 72L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14844L, 60L)}));
            case 1:
                return new StringResourceEntry("string:connection_waits_missed", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16784L, 111L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14748L, 95L)}));
            case 2:
                return new StringResourceEntry("string:closing_label", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 14971L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13083L, 33L)}));
            case 3:
                return new StringResourceEntry("string:consist_line", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 16969L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14905L, 44L)}));
            case 4:
                return new StringResourceEntry("string:continue_editing", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17054L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 14990L, 48L)}));
            case 5:
                return new StringResourceEntry("string:continue_game", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17107L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15039L, 33L)}));
            case 6:
                return new StringResourceEntry("string:contract_monthly", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17141L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15073L, 52L)}));
            case 7:
                return new StringResourceEntry("string:contract_offer_date", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17194L, 63L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15126L, 59L)}));
            case 8:
                return new StringResourceEntry("string:contract_offer_ends", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17258L, 63L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15186L, 59L)}));
            case 9:
                return new StringResourceEntry("string:contract_offer_line", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17322L, 91L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15246L, 87L)}));
            case 10:
                return new StringResourceEntry("string:company_for_sale", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15343L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13439L, 36L)}));
            case 11:
                return new StringResourceEntry("string:contract_offer_winter", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17414L, 121L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15334L, 113L)}));
            case 12:
                return new StringResourceEntry("string:contract_progress", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17604L, 81L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15508L, 73L)}));
            case 13:
                return new StringResourceEntry("string:collisions", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15005L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13117L, 34L)}));
            case 14:
                return new StringResourceEntry("string:contract_progress_total", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17536L, 67L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15448L, 59L)}));
            case 15:
                return new StringResourceEntry("string:contract_total", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17686L, 70L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15582L, 66L)}));
            case 16:
                return new StringResourceEntry("string:contracts", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17834L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15718L, 29L)}));
            case 17:
                return new StringResourceEntry("string:contracts_offers", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17757L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15649L, 36L)}));
            case 18:
                return new StringResourceEntry("string:contracts_yours", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17794L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15686L, 31L)}));
            case 19:
                return new StringResourceEntry("string:controller", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17864L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15748L, 34L)}));
            case 20:
                return new StringResourceEntry("string:copy", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17928L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15812L, 20L)}));
            case 21:
                return new StringResourceEntry("string:company_gone", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15380L, 52L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13476L, 52L)}));
            case 22:
                return new StringResourceEntry("string:copy_one", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17895L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15783L, 28L)}));
            case 23:
                return new StringResourceEntry("string:cost_back", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 17949L, 81L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15833L, 73L)}));
            case 24:
                return new StringResourceEntry("string:cost_clear", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18031L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15907L, 34L)}));
            case 25:
                return new StringResourceEntry("string:colours", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 15130L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 13234L, 27L)}));
            case 26:
                return new StringResourceEntry("string:cost_corner", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18066L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15942L, 39L)}));
            case 27:
                return new StringResourceEntry("string:cost_frost", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18102L, 22L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 15982L, 26L)}));
            case 28:
                return new StringResourceEntry("string:cost_lift", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18125L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16009L, 45L)}));
            // Reached by every kind of 29 or more and by every negative kind, not only by one
            // chosen value.
            default:
                return new StringResourceEntry("string:cost_signal", CollectionUtils.listOf(new ResourceItem[]{new ResourceItem(ResourceHelpers.languageQualifier("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 18183L, 63L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 16055L, 55L)}));
        }
    }
}
