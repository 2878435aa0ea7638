/*
 * Maps a byte id, fixed when the object is built, to one string resource entry, and creates a
 * fresh StringResourceEntry on every invoke call. Each entry has a key of the form "string:name"
 * and a set of exactly two ResourceItem values. One item is qualified with the French language tag
 * and points into the values-fr strings file. The other sits under DefaultLocale.DEFAULT and
 * points into the values strings file. Ids 0 to 28 pick specific keys, and every other byte value,
 * negatives included, yields the vehicles_all entry; nothing is cached, so repeated calls return
 * distinct objects with the same content.
 */
package unnamed;

/**
 * Callers can hold it as a ContentSlot3 and call the no-argument invoke to get the entry; its only
 * field is final, so one instance always maps to the same key.
 */
public final class ResourceStringSource implements ContentSlot3
{
  /**
   * Selector for the switch in invoke; as a byte it ranges from -128 to 127, and only 0 through 28
   * have their own cases.
   */
  public final byte id;

  /**
   * Stores the id without checking it; an out-of-range id is not rejected here but silently maps
   * to the default branch when invoke runs.
   */
  public ResourceStringSource(byte id)
  {
    super();
    this.id = id;
  }

  @java.lang.Override
  public Object invoke()
  {
    // Typed as Object to match the declared return type, though it only ever holds a
    // StringResourceEntry.
    java.lang.Object resource;
    // Case numbers do not follow the alphabetical order of the keys: id 4 gives tool_tram and id 9
    // gives tool_salt, among entries starting with turn and unload. A maintainer looking up or
    // adding a key must go by case label, not by position in the alphabet.
    switch(this.id) {
      // Example: new ResourceStringSource((byte) 0).invoke() returns an entry keyed
      // string:transfer, with the French item first in the array and the default item second.
      case 0:  resource =new StringResourceEntry("string:transfer", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50510L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44642L, 28L)})); return resource;
      case 1:  resource =new StringResourceEntry("string:trees", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50539L, 21L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44671L, 21L)})); return resource;
      // Each ResourceItem pairs a qualifier with a file path and two long values; only the
      // qualifier and the values-fr or values directory tell the French item apart from the
      // default one.
      case 2:  resource =new StringResourceEntry("string:try_again", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50561L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44693L, 29L)})); return resource;
      case 3:  resource =new StringResourceEntry("string:tube", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50595L, 20L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44723L, 20L)})); return resource;
      // Id 4 is one of several tool_ keys placed among the others (also 9, 15, 21 and 26); their
      // items point to the same two files as their neighbours.
      case 4:  resource =new StringResourceEntry("string:tool_tram", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49279L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43555L, 33L)})); return resource;
      case 5:  resource =new StringResourceEntry("string:turn_industry", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50616L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44744L, 29L)})); return resource;
      case 6:  resource =new StringResourceEntry("string:turn_left", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50650L, 41L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44774L, 29L)})); return resource;
      case 7:  resource =new StringResourceEntry("string:turn_right", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50692L, 42L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44804L, 34L)})); return resource;
      case 8:  resource =new StringResourceEntry("string:turn_round", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50735L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44839L, 34L)})); return resource;
      case 9:  resource =new StringResourceEntry("string:tool_salt", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49004L, 37L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43292L, 33L)})); return resource;
      case 10:  resource =new StringResourceEntry("string:unload_all", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50774L, 38L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44874L, 34L)})); return resource;
      case 11:  resource =new StringResourceEntry("string:unload_as_usual", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50813L, 55L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44909L, 47L)})); return resource;
      case 12:  resource =new StringResourceEntry("string:untitled", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50869L, 44L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44957L, 40L)})); return resource;
      case 13:  resource =new StringResourceEntry("string:upgrade_blocked", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50914L, 79L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 44998L, 63L)})); return resource;
      // As in every branch, the array given to SetUtils.setOf holds exactly two elements, so each
      // entry offers only the French and the default variant.
      case 14:  resource =new StringResourceEntry("string:upgrade_from", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 50994L, 24L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45062L, 28L)})); return resource;
      case 15:  resource =new StringResourceEntry("string:tool_trees", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49321L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43589L, 26L)})); return resource;
      case 16:  resource =new StringResourceEntry("string:upgrade_on", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51019L, 66L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45091L, 42L)})); return resource;
      case 17:  resource =new StringResourceEntry("string:upgrade_rules", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51086L, 57L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45134L, 41L)})); return resource;
      case 18:  resource =new StringResourceEntry("string:upgrade_to", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51144L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45176L, 22L)})); return resource;
      case 19:  resource =new StringResourceEntry("string:upgrades", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51239L, 36L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45263L, 28L)})); return resource;
      // Ids 19 and 20 hold upgrades and upgrades_to, so adjacent ids are not alphabetical even
      // within one prefix.
      case 20:  resource =new StringResourceEntry("string:upgrades_to", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51171L, 67L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45199L, 63L)})); return resource;
      case 21:  resource =new StringResourceEntry("string:tool_shipyard", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49042L, 33L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43326L, 33L)})); return resource;
      case 22:  resource =new StringResourceEntry("string:value_less", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51276L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45292L, 26L)})); return resource;
      case 23:  resource =new StringResourceEntry("string:value_more", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51303L, 26L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45319L, 26L)})); return resource;
      case 24:  resource =new StringResourceEntry("string:value_n", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51330L, 31L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45346L, 31L)})); return resource;
      case 25:  resource =new StringResourceEntry("string:vehicle_group", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51362L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45378L, 29L)})); return resource;
      case 26:  resource =new StringResourceEntry("string:tool_tunnel", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 49348L, 27L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43616L, 27L)})); return resource;
      case 27:  resource =new StringResourceEntry("string:vehicle_value", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51392L, 29L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45408L, 29L)})); return resource;
      // Id 28 is the last explicit case; a new key needs its own case label, because an unlisted
      // id such as 29 reaches the default branch.
      case 28:  resource =new StringResourceEntry("string:vehicles", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51451L, 32L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45463L, 28L)})); return resource;
      // Catch-all branch: ids 29 to 127 and all negative ids return the vehicles_all entry, for
      // example (byte) -1, or (byte) 200, which wraps to -56. A wrong id therefore yields a valid
      // entry instead of an error.
      default:  resource =new StringResourceEntry("string:vehicles_all", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51422L, 28L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45438L, 24L)})); return resource;
    }
  }
}
