/*
 * Builds a string resource descriptor on demand, choosing it from a byte kind fixed at
 * construction. Each call to invoke creates a new StringResourceEntry from a "string:"-prefixed
 * key and a set of two ResourceItems. The first item is qualified with LanguageQualifier "fr" and
 * points into the values-fr file; the second uses DefaultLocale.DEFAULT and points into the values
 * file. Kinds 0 to 28 each select their own key, and every other byte value falls through to the
 * tile_xy entry.
 */
package unnamed;

public final class StringResourceFactory4 implements ContentSlot3 {
   /**
    * The only state, and it never changes, so one instance yields the same key on every call.
    */
   public final byte kind;

   /**
    * Any byte is accepted with no range check; values outside 0 to 28 are handled only by the
    * default branch in invoke.
    */
   public StringResourceFactory4(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Case numbers do not follow the keys' alphabetical order. The "service"/"set" keys sit at
      // 0, 6, 12, 17, 24 and 28, spread among the "st" to "ti" keys. Changing a case number
      // therefore changes which key every instance built with that byte receives.
      switch(kind) {
         case 0:
            // The array lists the "fr" item first and the default item second before it goes to
            // SetUtils.setOf. Both items name the same strings.commonMain.cvr file, one under
            // values-fr and one under values, and each carries its own pair of long values.
            return new StringResourceEntry("string:service_good", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45200L, 56L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39756L, 52L)}));
         case 1:
            return new StringResourceEntry("string:stat_vehicles", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47024L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41436L, 33L)}));
         case 2:
            return new StringResourceEntry("string:station_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47062L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41470L, 33L)}));
         case 3:
            return new StringResourceEntry("string:stockpiles", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47092L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41504L, 34L)}));
         case 4:
            return new StringResourceEntry("string:stop", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47236L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41640L, 20L)}));
         case 5:
            return new StringResourceEntry("string:stop_inside", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47119L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41539L, 35L)}));
         case 6:
            // Kind 6 is servicing_off, placed among the "stop" keys rather than next to the other
            // "service" keys at 0, 12 and 24.
            return new StringResourceEntry("string:servicing_off", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45541L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40085L, 25L)}));
         case 7:
            return new StringResourceEntry("string:stop_sharing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47163L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41575L, 36L)}));
         case 8:
            return new StringResourceEntry("string:stopped", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47208L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41612L, 27L)}));
         case 9:
            return new StringResourceEntry("string:storm_in_port", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47261L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41661L, 49L)}));
         case 10:
            return new StringResourceEntry("string:subsidies", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47319L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41711L, 29L)}));
         case 11:
            return new StringResourceEntry("string:subsidy_offered_for", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47353L, 59L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41741L, 67L)}));
         case 12:
            return new StringResourceEntry("string:service_if_due", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45257L, 46L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39809L, 42L)}));
         case 13:
            return new StringResourceEntry("string:subsidy_route", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47413L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41809L, 53L)}));
         case 14:
            return new StringResourceEntry("string:subsidy_won_by", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47463L, 70L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41863L, 74L)}));
         case 15:
            return new StringResourceEntry("string:taking_off", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47534L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41938L, 34L)}));
         case 16:
            return new StringResourceEntry("string:tank", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47573L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41973L, 20L)}));
         case 17:
            return new StringResourceEntry("string:set_password", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45609L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40141L, 24L)}));
         case 18:
            return new StringResourceEntry("string:tap_a_place", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47602L, 67L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 41994L, 55L)}));
         case 19:
            return new StringResourceEntry("string:tap_a_town", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47670L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42050L, 34L)}));
         case 20:
            return new StringResourceEntry("string:tap_to_copy", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47713L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42085L, 43L)}));
         case 21:
            return new StringResourceEntry("string:taxiing", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47765L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42129L, 27L)}));
         case 22:
            return new StringResourceEntry("string:temperature", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47797L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42157L, 35L)}));
         case 23:
            return new StringResourceEntry("string:test_play", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47833L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42193L, 29L)}));
         case 24:
            // Kind 24 is service_name. Its two entries carry different second numbers, 24 for "fr"
            // and 28 for the default, so the two items of a pair are not copies of each other.
            return new StringResourceEntry("string:service_name", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45304L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39852L, 28L)}));
         case 25:
            return new StringResourceEntry("string:the_books", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47863L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42223L, 29L)}));
         case 26:
            return new StringResourceEntry("string:this_year", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47893L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42253L, 29L)}));
         case 27:
            return new StringResourceEntry("string:tile_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47927L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42283L, 30L)}));
         case 28:
            return new StringResourceEntry("string:settings", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45717L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40241L, 28L)}));
         // Catches kinds 29 to 127 and every negative byte, such as -1. An out-of-range kind
         // therefore silently yields the tile_xy entry instead of failing.
         default:
            return new StringResourceEntry("string:tile_xy", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47958L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42314L, 31L)}));
      }
   }
}
