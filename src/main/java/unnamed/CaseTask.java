/*
 * Holds four untyped slots and a kind byte, and serves as a ContentSlot3 whose invoke runs the
 * behaviour that the kind selects. Kind 1 reads the slots as a three-argument function, a theme
 * entry and two strings, and calls the function with them. Any other kind throws. The four
 * constructors differ only in parameter order and in which parameters are typed as StateHolder,
 * and each stores its arguments by field name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class CaseTask implements ContentSlot3 {
    public final byte caseIndex;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Fixes the kind at 0, which invoke does not handle.
     */
    public CaseTask(StateHolder first, CoroutineScope fourth, StateHolder second, StateHolder third) {
        this.caseIndex = 0;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Parameter order differs from field order: the first argument is stored in third and the
     * second in fourth.
     */
    public CaseTask(Object third, Object fourth, StateHolder first, StateHolder second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    public CaseTask(Object second, Object third, Object fourth, StateHolder first, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    public CaseTask(Object first, Object second, Object third, Object fourth, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        byte caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 1: {
                // The slots are cast by position for this kind, so a task built with other types
                // fails here with ClassCastException.
                ThreeArgFunction contentFn3 = (ThreeArgFunction) first;
                ThemeEntry themeEntry = (ThemeEntry) second;
                String primary = (String) third;
                String secondary = (String) fourth;
                // The function gets the entry's name rather than the entry, as (name, primary,
                // secondary), and invoke then returns the shared unit value.
                contentFn3.invoke(themeEntry.name, primary, secondary);
                return unit;
            }
            default:
                // Kinds 0 and 2 to 8 and the wagon records wait in CaseTaskRest (nothing live makes
                // them); only the campaign's chapter start (kind 1) is made.
                throw new IllegalStateException("CaseTask kind " + caseIndex + " is in CaseTaskRest");
        }
    }
}
