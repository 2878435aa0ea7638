/*
 * Returns a value chosen by a byte caseId that is fixed at construction, so one class serves as
 * many separate zero-argument providers. Cases 1 to 5 report a missing local by name through
 * AndroidLocals.noLocalProvidedFor and then return null. Case 6 returns a constant tag string and
 * case 7 returns a fresh random UUID. Cases 9 to 28 and the default each build a NamedSetHolder
 * that pairs a string-array key with a set of two ResourceLocation entries: one tagged with a set
 * holding "fr" and one tagged with DefaultLocale.INSTANCE, each giving a strings file path and two
 * long values. Nothing is cached, so every invoke call builds new objects.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

public final class StaticProvider implements ContentSlot3 {
   /**
    * Selects the branch in invoke. Any value without a case label, such as 0, 8, a negative byte
    * or anything above 28, falls through to default and yields the goal_sets holder.
    */
   public final byte caseId;

   /**
    * The constructor only stores caseId; nothing is checked or computed until invoke runs.
    */
   public StaticProvider(byte caseId) {
      super();
      this.caseId = caseId;
   }

   /**
    * The switch is evaluated again on every call, so the holders, sets and UUID are new objects
    * each time rather than one value shared across calls.
    */
   @Override
   public Object invoke() {
      switch (this.caseId) {
         // Cases 1 to 5 differ only in the local name they pass. The null after each call is
         // returned only if noLocalProvidedFor returns normally.
         case 1:
            AndroidLocals.noLocalProvidedFor("LocalConfiguration");
            return null;
         case 2:
            AndroidLocals.noLocalProvidedFor("LocalContext");
            return null;
         case 3:
            AndroidLocals.noLocalProvidedFor("LocalImageVectorCache");
            return null;
         case 4:
            AndroidLocals.noLocalProvidedFor("LocalResourceIdCache");
            return null;
         case 5:
            AndroidLocals.noLocalProvidedFor("LocalView");
            return null;
         case 6:
            // This is the only branch that returns a constant; the same String literal comes back
            // on every call.
            return "DEFAULT_TEST_TAG";
         case 7:
            // randomUUID produces a new version 4 UUID on each call, so two invokes on one case-7
            // instance return different values.
            return UUID.randomUUID();
         case 9:
            // The key literal holds both the string-array prefix and the array name. The array
            // given to setOf lists the French location first and the default-locale location
            // second.
            return new NamedSetHolder(
               "string-array:skies",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3215L, 126L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2747L, 110L
                     )
                  }
               )
            );
         // Same shape as case 9: only the key and the two pairs of longs change. The French entry
         // points into the values-fr directory and the default entry points into values.
         case 10:
            return new NamedSetHolder(
               "string-array:surfaces",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3342L, 69L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2858L, 61L
                     )
                  }
               )
            );
         // The two entries in each branch carry different paths and different long pairs, and each
         // pair is passed together with the path beside it, so the pairs must not be swapped
         // between entries.
         case 11:
            return new NamedSetHolder(
               "string-array:approval_levels",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 875L, 160L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 823L, 128L
                     )
                  }
               )
            );
         // Changing a key, path or number here affects only caseId 12, because no other branch
         // reads these literals.
         case 12:
            return new NamedSetHolder(
               "string-array:tire_kinds",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3412L, 78L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2920L, 66L
                     )
                  }
               )
            );
         // The French entry is tagged with a one-element set built by SetUtils.setOf("fr"), while
         // the default entry uses the shared DefaultLocale.INSTANCE object instead of a set.
         case 13:
            return new NamedSetHolder(
               "string-array:town_actions",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3491L, 268L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 2987L, 224L
                     )
                  }
               )
            );
         case 14:
            return new NamedSetHolder(
               "string-array:town_growth_levels",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3760L, 65L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3212L, 53L
                     )
                  }
               )
            );
         case 15:
            return new NamedSetHolder(
               "string-array:town_levels",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3826L, 60L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3266L, 56L
                     )
                  }
               )
            );
         // Case labels run without gaps from 9 to 28, so every caseId in that range has its own
         // key and never falls through to default.
         case 16:
            return new NamedSetHolder(
               "string-array:town_sizes",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3887L, 71L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3323L, 59L
                     )
                  }
               )
            );
         case 17:
            return new NamedSetHolder(
               "string-array:tree_levels",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 3959L, 60L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3383L, 56L
                     )
                  }
               )
            );
         case 18:
            return new NamedSetHolder(
               "string-array:upkeep_levels",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4020L, 57L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3440L, 49L
                     )
                  }
               )
            );
         case 19:
            return new NamedSetHolder(
               "string-array:airport_kinds",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 710L, 164L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 674L, 148L
                     )
                  }
               )
            );
         case 20:
            return new NamedSetHolder(
               "string-array:weekdays",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4078L, 84L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3490L, 56L
                     )
                  }
               )
            );
         case 21:
            return new NamedSetHolder(
               "string-array:win_rules",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4163L, 92L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3547L, 64L
                     )
                  }
               )
            );
         // Unlike most branches, here the French entry's second long (102) is smaller than the
         // default entry's (106); each value is passed exactly as written.
         case 22:
            return new NamedSetHolder(
               "string-array:winds",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4256L, 102L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3612L, 106L
                     )
                  }
               )
            );
         case 23:
            return new NamedSetHolder(
               "string-array:autosave_levels",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1036L, 92L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 952L, 76L
                     )
                  }
               )
            );
         // Here both entries carry the same second long, 61, but they still differ in locale tag,
         // path and first long.
         case 24:
            return new NamedSetHolder(
               "string-array:bridge_styles",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1129L, 61L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1029L, 61L
                     )
                  }
               )
            );
         case 25:
            return new NamedSetHolder(
               "string-array:cargo_amounts",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1191L, 514L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1091L, 378L
                     )
                  }
               )
            );
         // This branch is built the same way as every other string-array case; only the literals
         // differ.
         case 26:
            return new NamedSetHolder(
               "string-array:cargoes",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1706L, 296L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1470L, 228L
                     )
                  }
               )
            );
         case 27:
            return new NamedSetHolder(
               "string-array:gear_kinds",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2003L, 54L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1699L, 50L
                     )
                  }
               )
            );
         case 28:
            return new NamedSetHolder(
               "string-array:goal_kinds",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2058L, 124L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1750L, 96L
                     )
                  }
               )
            );
         // Reached for caseId 29 and for every value without a label. The French and default
         // entries here share the same second long, 83.
         default:
            return new NamedSetHolder(
               "string-array:goal_sets",
               SetUtils.setOf(
                  new ResourceLocation[]{
                     new ResourceLocation(
                        SetUtils.setOf("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 2183L, 83L
                     ),
                     new ResourceLocation(
                        DefaultLocale.INSTANCE, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1847L, 83L
                     )
                  }
               )
            );
      }
   }
}
