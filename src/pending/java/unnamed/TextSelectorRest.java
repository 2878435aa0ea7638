/*
 * TextSelector's modes 11 and 12, made only by ListScreenContent2 (its sort and display-mode rows),
 * which nothing creates; Direction and Variant (that screen's sort and display enums) have no body
 * anywhere. Moved here unchanged so TextSelector can build; until they move back such a mode takes
 * TextSelector's default.
 */
package unnamed;

import java.util.List;

final class TextSelectorRest {
    private TextSelectorRest() {
    }

    static Object invoke(byte flag, List items, Object p1, Object p2, Object p3) {
      switch (flag) {
         case 11: {
            Direction direction = (Direction) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            direction.getClass();
            composer.startGroup(-1189658141);
            int ordinal = direction.ordinal();
            String result = (String) (ordinal >= 0 && ordinal < items.size() ? items.get(ordinal) : direction.name());
            composer.end(false);
            return result;
         }
         case 12: {
            Variant variant = (Variant) p1;
            Composer composer = (Composer) p2;
            ((Integer) p3).intValue();
            variant.getClass();
            composer.startGroup(-1099472608);
            int ordinal = variant.ordinal();
            String result = (String) (ordinal >= 0 && ordinal < items.size() ? items.get(ordinal) : variant.name());
            composer.end(false);
            return result;
         }
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }
    }
}
