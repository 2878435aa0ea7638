/*
 * Builds a localized string resource descriptor chosen by a kind code. Each invoke() call
 * constructs a new StringResourceEntry from a string key and a set of two ResourceItems. One item
 * is tagged with the "fr" LanguageQualifier and points into the values-fr strings file. The other
 * is tagged DefaultLocale.DEFAULT and points into the values strings file, and each item carries
 * its own pair of numbers. Nothing is cached, so every call allocates a fresh entry and item set.
 */
package unnamed;

public final class StringResourceSupplier implements ContentSlot3 {
    /**
     * Selects which entry invoke() builds. Values 0 to 28 have their own case; every other byte,
     * including negatives and 29 and up, falls to the stat_value entry.
     */
    public final byte kind;

    public StringResourceSupplier(byte kind) {
        this.kind = kind;
    }

    /**
     * Declared as Object to fit ContentSlot3, but every branch returns a StringResourceEntry.
     */
    @Override
    public final Object invoke() {
        // Kind numbers do not follow the alphabetical order of the keys, since the s keys are
        // interleaved, so a caller must keep the exact number for a key and not infer it from
        // position.
        switch (kind) {
            case 0:
                // The French item comes first in the array passed to SetUtils.setOf and the
                // default item second, and every case keeps that order. Each item's two numbers
                // belong to its own file, so the French and default numbers of one key are not
                // interchangeable.
                return new StringResourceEntry("string:skip_if_nothing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46082L, 55L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40546L, 51L)}));
            case 1:
                // Kinds 0 to 2 give skip_if_nothing, slow_order_label and snow_depth, and kind 4
                // gives snow_risk.
                return new StringResourceEntry("string:slow_order_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46138L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40598L, 40L)}));
            case 2:
                return new StringResourceEntry("string:snow_depth", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46183L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40639L, 26L)}));
            case 3:
                // Kinds 3, 6, 14, 18 and 25 are the service keys (service_wait, service_due,
                // services, service_fair, servicing), spread among the others and not numbered
                // together.
                return new StringResourceEntry("string:service_wait", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45451L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39999L, 28L)}));
            case 4:
                return new StringResourceEntry("string:snow_risk", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46210L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40666L, 29L)}));
            case 5:
                // Kind 5 and kinds 7 to 10 form the sound group: sound, then sound_everything,
                // sound_music, sound_tools and sound_world.
                return new StringResourceEntry("string:sound", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46393L, 17L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40837L, 21L)}));
            case 6:
                return new StringResourceEntry("string:service_due", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45139L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39703L, 23L)}));
            case 7:
                return new StringResourceEntry("string:sound_everything", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46248L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40696L, 40L)}));
            case 8:
                return new StringResourceEntry("string:sound_music", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46281L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40737L, 27L)}));
            case 9:
                return new StringResourceEntry("string:sound_tools", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46313L, 47L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40765L, 39L)}));
            case 10:
                return new StringResourceEntry("string:sound_world", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46361L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40805L, 31L)}));
            case 11:
                // Kinds 11 to 13 cover spacing, spacing_interval and spacing_unknown. The two file
                // paths are the same strings in every case, so only the key and the numbers change
                // from one case to the next.
                return new StringResourceEntry("string:spacing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46516L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40960L, 27L)}));
            case 12:
                return new StringResourceEntry("string:spacing_interval", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46411L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40859L, 44L)}));
            case 13:
                return new StringResourceEntry("string:spacing_unknown", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46456L, 59L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40904L, 55L)}));
            case 14:
                return new StringResourceEntry("string:services", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45484L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40028L, 28L)}));
            case 15:
                // Kinds 15 and 16 give speed and speed_curve, and kind 17 gives standing_label.
                return new StringResourceEntry("string:speed", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46600L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41036L, 21L)}));
            case 16:
                return new StringResourceEntry("string:speed_curve", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46548L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40988L, 47L)}));
            case 17:
                return new StringResourceEntry("string:standing_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46626L, 58L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41058L, 54L)}));
            case 18:
                return new StringResourceEntry("string:service_fair", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45171L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39727L, 28L)}));
            case 19:
                // Kinds 19 to 24 and 26 cover the start keys (start, start_editing, start_game,
                // start_loan, start_money, start_service, start_year), with servicing at 25
                // between them.
                return new StringResourceEntry("string:start", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46914L, 25L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41326L, 21L)}));
            case 20:
                return new StringResourceEntry("string:start_editing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46685L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41113L, 41L)}));
            case 21:
                return new StringResourceEntry("string:start_game", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46719L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41155L, 26L)}));
            case 22:
                return new StringResourceEntry("string:start_loan", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46750L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41182L, 26L)}));
            case 23:
                return new StringResourceEntry("string:start_money", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46781L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41209L, 39L)}));
            case 24:
                return new StringResourceEntry("string:start_service", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46825L, 45L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41249L, 41L)}));
            case 25:
                return new StringResourceEntry("string:servicing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45579L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40111L, 29L)}));
            case 26:
                return new StringResourceEntry("string:start_year", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46871L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41291L, 34L)}));
            case 27:
                // Kinds 27 and 28 and the default branch give the stat keys: stat_money,
                // stat_stations and stat_value.
                return new StringResourceEntry("string:stat_money", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46940L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41348L, 26L)}));
            case 28:
                return new StringResourceEntry("string:stat_stations", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46967L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41375L, 33L)}));
            default:
                // Reached for kind 29 and for any byte without a case above, so an out-of-range
                // kind yields stat_value and not an error.
                return new StringResourceEntry("string:stat_value", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 46997L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41409L, 26L)}));
        }
    }
}
