/*
 * Cases of ResetStateAction.invoke whose ids nothing in the program makes (the root screen's
 * pairs of the first version, which StatePairAction now sets) and whose members are still
 * missing (GameUtil2.loadSaves, BoardHelpers.clearAndDispatch), moved here unchanged with the id
 * and the two holders as parameters so ResetStateAction can build. Without them ids 2, 4 and 10
 * fall to its default. Each case moves back once its member exists.
 */
package unnamed;

final class ResetStateActionRest {
    private ResetStateActionRest() {
    }

    static void invoke(byte callSite, StateHolder selectedColor, StateHolder navigationTarget) {
        // Hoisted because cases 2 and 4 both navigate here after loading saves.
        Screen loadTarget = Screen.Load;
        switch (callSite) {
            case 2:
                selectedColor.setValue(GameUtil2.loadSaves());
                navigationTarget.setValue(loadTarget);
                break;
            case 4:
                selectedColor.setValue(GameUtil2.loadSaves());
                navigationTarget.setValue(loadTarget);
                break;
            case 10:
                // This id hands both holders to BoardHelpers instead of setting them here.
                BoardHelpers.clearAndDispatch(selectedColor, navigationTarget);
                break;
        }
    }
}
