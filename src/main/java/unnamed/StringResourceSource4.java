/*
 * Maps a byte id, fixed when the object is built, to one string resource entry. Each invoke call
 * switches on classId and returns a fresh StringResourceEntry. Its key is "string:" plus a
 * resource name, and its item set holds a French-qualified ResourceItem and a
 * DefaultLocale.DEFAULT ResourceItem, each naming a strings.commonMain.cvr file under values-fr or
 * values. Callers such as Strings hold an instance inside a TokenRef and get the entry through
 * ContentSlot3's invoke. The switch has explicit cases 0 to 28 and a default branch, so it rejects
 * no id.
 */
package unnamed;

/**
 * Builds one string resource entry per classId. The id is fixed at construction, so an instance
 * always yields the same key. It came as a second class under StringResourceSource's name (keys
 * hide_tools to join_station, where StringResourceSource holds fund_prospect onwards), so it
 * stands under a name of its own.
 */
public final class StringResourceSource4 implements ContentSlot3 {
   /**
    * Only invoke's switch reads this. The constructor accepts any byte, so (byte) 29, (byte) 100
    * and (byte) -1 are all taken as given and all later yield string:join_station. Two instances
    * with equal ids build entries with equal keys, but each call still makes a new entry object.
    */
   public final byte classId;

   /**
    * Callers pass a cast literal: Strings passes (byte) 7 for stationLabel and (byte) 16 for
    * industriesLabel, which invoke turns into string:head_approval and string:industries.
    */
   public StringResourceSource4(byte classId) {
      this.classId = classId;
   }

   /**
    * A new entry is built on every call; nothing is cached here.
    */
   @Override
   public final Object invoke() {
      // Ids 0 to 28 each select one key. Every other byte value, negative ones included, takes the
      // default branch.
      switch(this.classId) {
      // Case numbers do not follow key order, since head_ keys sit among later keys. A key cannot
      // be found by sorting, and changing which key a case returns changes the result for every
      // instance built with that id.
      case 0:
         // Each entry lists the French-qualified item first and the DefaultLocale.NONE item
         // second. The two items point into different files, values-fr and values, and each
         // carries its own pair of numbers.
         return new StringResourceEntry("string:hide_tools", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26131L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22959L, 34L)}));
      // Ids 1 to 3 follow key order (hills, holding_over, horsepower), but horsepower_dual is at
      // id 5, with head_made at id 4 between them. The two horsepower keys are therefore not
      // reached by adjacent ids.
      case 1:
         return new StringResourceEntry("string:hills", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26174L, 21L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22994L, 21L)}));
      case 2:
         return new StringResourceEntry("string:holding_over", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26196L, 68L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23016L, 52L)}));
      case 3:
         return new StringResourceEntry("string:horsepower", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26305L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23109L, 30L)}));
      // head_made is the first of five head_ keys, at ids 4, 7, 15, 19 and 26. A caller wanting
      // one of them needs its exact id, since no two of them are neighbours.
      case 4:
         return new StringResourceEntry("string:head_made", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25608L, 49L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22488L, 37L)}));
      // horsepower_dual comes after head_made here, so reading the cases in order does not list
      // related keys together.
      case 5:
         return new StringResourceEntry("string:horsepower_dual", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26265L, 39L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23069L, 39L)}));
      case 6:
         return new StringResourceEntry("string:hours_minutes", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26336L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23140L, 41L)}));
      // Strings.stationLabel is built with id 7, so that label resolves to this head_approval
      // entry. Changing the key on this line changes what that label shows.
      case 7:
         return new StringResourceEntry("string:head_approval", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25265L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22201L, 33L)}));
      case 8:
         return new StringResourceEntry("string:ice", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26422L, 19L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23218L, 15L)}));
      case 9:
         return new StringResourceEntry("string:iced_in", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26378L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23182L, 35L)}));
      // Ids 10 to 14 hold the five in_ keys (in_depot, in_garage, in_hangar, in_shipyard,
      // in_the_ditch) as one unbroken run.
      case 10:
         return new StringResourceEntry("string:in_depot", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26442L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23234L, 32L)}));
      case 11:
         return new StringResourceEntry("string:in_garage", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26475L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23267L, 37L)}));
      case 12:
         return new StringResourceEntry("string:in_hangar", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26505L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23305L, 37L)}));
      case 13:
         return new StringResourceEntry("string:in_shipyard", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26535L, 43L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23343L, 39L)}));
      // in_the_ditch closes the in_ run. The next key, head_profit, takes id 15, so industries
      // lands on 16.
      case 14:
         return new StringResourceEntry("string:in_the_ditch", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26579L, 76L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23383L, 68L)}));
      case 15:
         return new StringResourceEntry("string:head_profit", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25658L, 35L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22526L, 27L)}));
      // Strings.industriesLabel uses id 16, so editing this case changes what that holder resolves
      // to, along with every other instance built with 16.
      case 16:
         return new StringResourceEntry("string:industries", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26656L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23452L, 34L)}));
      case 17:
         return new StringResourceEntry("string:inflation", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26691L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23487L, 29L)}));
      // insignia at id 18 is separated from its five variants, ids 20 to 24, by head_calling at id
      // 19.
      case 18:
         return new StringResourceEntry("string:insignia", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26892L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23664L, 28L)}));
      case 19:
         return new StringResourceEntry("string:head_calling", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25299L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22235L, 36L)}));
      case 20:
         return new StringResourceEntry("string:insignia_clear", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26721L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23517L, 30L)}));
      case 21:
         return new StringResourceEntry("string:insignia_fill", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26756L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23548L, 29L)}));
      case 22:
         return new StringResourceEntry("string:insignia_paint", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26790L, 34L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23578L, 30L)}));
      case 23:
         return new StringResourceEntry("string:insignia_set", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26825L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23609L, 24L)}));
      case 24:
         return new StringResourceEntry("string:insignia_undo", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26858L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23634L, 29L)}));
      // jobs_label at id 25 sits between the insignia run ending at 24 and head_running at 26.
      case 25:
         return new StringResourceEntry("string:jobs_label", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26921L, 30L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23693L, 26L)}));
      case 26:
         return new StringResourceEntry("string:head_running", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 25694L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 22554L, 32L)}));
      // join at id 27 and join_by_address at id 28 are the last explicit cases. The third join key
      // has no case and is reached only through default.
      case 27:
         return new StringResourceEntry("string:join", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27077L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23829L, 20L)}));
      // No id from 0 to 28 reaches the default branch; only ids outside that range do.
      case 28:
         return new StringResourceEntry("string:join_by_address", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 26952L, 51L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23720L, 43L)}));
      // The default branch also serves as id 29, join_station, so any id out of range yields that
      // key rather than an error.
      default:
         // Since id 29 reaches join_station only through this branch, giving a new key case 29
         // would move id 29 away from join_station. Ids above 29 and negative ids would still land
         // here.
         return new StringResourceEntry("string:join_station", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 27004L, 40L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 23764L, 32L)}));
      }
   }
}
