/*
 * A three-argument composable lambda that turns a key into display text from a list fixed at
 * construction, with mode choosing the lookup behavior. The branches open a composer group with a
 * fixed key, look the text up, and end the group before returning the string. Most modes index the
 * list with an int and fall back to an empty string or the number itself when the index is out of
 * range. The other modes use enum ordinals, a search by string key, or a string resource.
 */
package unnamed;

import java.util.List;

public final class TextSelector implements ThreeArgFunction {

   /**
    * Selects the switch branch, and any value outside 0 to 12 runs the default branch.
    */
   public final byte mode;
   public final List items;

   public TextSelector(List items, byte mode) {
      this.mode = mode;
      this.items = items;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      byte flag = this.mode;
      // The fallback that modes 0, 2, 6 and 10 return when the index is out of range.
      Object fallback = "";
      List items = this.items;
      switch (flag) {
         case 0: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(1293033187);
            // Example: with items ["a", "b"], index 1 gives "b", while index 2 or index -1 gives
            // "".
            String result = (String) (index >= 0 && index < items.size() ? items.get(index) : fallback);
            composer.end(false);
            return result;
         }
         case 1: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).getClass();
            composer.startGroup(-1919618947);
            String result;
            // Any negative index maps to a string resource. A non-negative index goes straight to
            // List.get, which throws IndexOutOfBoundsException when the index is at or past the
            // size.
            if (index < 0) {
               composer.startGroup(2082129701);
               result = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.gamma5.getValue(), composer);
               composer.end(false);
            } else {
               // The two arms open groups with distinct keys, and this arm's group stays empty.
               composer.startGroup(2082131147);
               composer.end(false);
               result = (String) items.get(index);
            }
            composer.end(false);
            return result;
         }
         case 2: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(665840867);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index) : fallback);
            composer.end(false);
            return result;
         }
         case 3: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(-2004994345);
            // Modes 3, 4, 5, 8 and the default show the index itself when it is out of range: for
            // example, index 7 on a three-item list gives "7".
            String result = (String) (index >= 0 && index < items.size() ? items.get(index)
                    : String.valueOf(index));
            composer.end(false);
            return result;
         }
         case 4: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(-955125130);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index)
                    : String.valueOf(index));
            composer.end(false);
            return result;
         }
         case 5: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(1397663701);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index)
                    : String.valueOf(index));
            composer.end(false);
            return result;
         }
         case 6: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(1134826972);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index) : fallback);
            composer.end(false);
            return result;
         }
         case 7: {
            String key = (String) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).getClass();
            // A null key fails here with NullPointerException, before the group opens.
            key.getClass();
            composer.startGroup(-970802504);
            String result;
            // Returns the second value of the first pair whose first value equals the key. If no
            // pair matches, throwNoSuchElement is called with this message.
            for (Pair2 pair : (List<Pair2>) items) {
               if (CollectionUtils.isSame(pair.first, key)) {
                  result = (String) pair.second;
                  composer.end(false);
                  return result;
               }
            }
            PieceFunction.throwNoSuchElement("Collection contains no element matching the predicate.");
            result = null;
            return result;
         }
         case 8: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(-44512359);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index)
                    : String.valueOf(index));
            composer.end(false);
            return result;
         }
         case 9: {
            Region2 region = (Region2) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            region.getClass();
            composer.startGroup(-1783318147);
            int ordinal = region.ordinal();
            // A region whose ordinal is past the list end shows its enum name: for example,
            // ordinal 4 with four items returns name().
            String result = (String) (ordinal >= 0 && ordinal < items.size() ? items.get(ordinal) : region.name());
            composer.end(false);
            return result;
         }
         case 10: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(1372013959);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index) : fallback);
            composer.end(false);
            return result;
         }
         case 11:
         case 12: {
            // The new-game screen's start setups (11) and goal presets (12): the enum ordinal
            // indexes items, and a constant past the end of the list shows its name.
            Enum entry = (Enum) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            // Modes 11 and 12 share this code but keep distinct group keys.
            composer.startGroup(flag == 11 ? 1472640419 : 1472640420);
            int ordinal = entry.ordinal();
            String result = (String) (ordinal < items.size() ? items.get(ordinal) : entry.name());
            composer.end(false);
            return result;
         }
         default: {
            int index = (Integer) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            composer.startGroup(347794486);
            String result = (String) (index >= 0 && index < items.size() ? items.get(index)
                    : String.valueOf(index));
            composer.end(false);
            return result;
         }
      }
   }
}
