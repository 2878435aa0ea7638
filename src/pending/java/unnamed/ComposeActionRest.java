/*
 * ComposeAction's type 0 (made only by its list constructor, which nothing calls), moved here
 * unchanged with the fields as parameters so ComposeAction can build: PageUiKt.ColumnsGrid has no
 * body anywhere. It moves back once ColumnsGrid exists and something makes a type-0 action.
 */
package unnamed;

import java.util.List;

final class ComposeActionRest {
    private ComposeActionRest() {
    }

    static Object invoke(Object first, byte value, ComposeFunction second, Object p1, Object p2) {
        UnitValue unit = UnitValue.INSTANCE;
                List list = (List) first;
                RestartableLambda viewportContent = (RestartableLambda) second;
                // p2 must be a non-null Integer. Its value is never read.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Branch 0 always passes the constant flags 385, not stored ones.
                int changed = ComposerUtil.updateChangedFlags(385);
                PageUiKt.ColumnsGrid(list, value, viewportContent, composer, changed);
                return unit;
    }
}
