/*
 * Acts as a no-argument callback whose invoke writes two StateHolder values chosen by the byte
 * call site fixed at construction, then returns UnitValue.INSTANCE. One class serves many call
 * sites: most set $selectedColor to null, sites 0 and 1 set it to false, and site 19 flips it,
 * while $navigationTarget gets a Screen or GameScreen value or null. The holders are shared with
 * whatever else reads them, so each invoke is visible there.
 */
package unnamed;

/** Updates a pair of states according to the call site. */
public final class ResetStateAction implements ContentSlot3 {

    public final StateHolder $selectedColor;
    public final StateHolder $navigationTarget;
    /**
     * Selects the switch branch in invoke; it is set once in the constructor and never changes, so
     * a given instance always performs the same update.
     */
    public final byte $callSiteId;

    public ResetStateAction(
            StateHolder selectedColor,
            StateHolder navigationTarget,
            byte $callSiteId) {
        this.$callSiteId = $callSiteId;
        this.$selectedColor = selectedColor;
        this.$navigationTarget = navigationTarget;
    }

    @Override
    public final Object invoke() {
        byte callSite = this.$callSiteId;
        UnitValue unitValue = UnitValue.INSTANCE;
        StateHolder navigationTarget = this.$navigationTarget;
        StateHolder selectedColor = this.$selectedColor;
        // Every branch writes both holders exactly once, selectedColor first. Ids 2, 4 and 10 have
        // no case and fall to the default, as does any negative id or any id above 21.
        switch (callSite) {
            case 0:
                selectedColor.setValue(Boolean.FALSE);
                navigationTarget.setValue(Screen.Menu);
                break;
            case 1:
                selectedColor.setValue(Boolean.FALSE);
                navigationTarget.setValue(GameScreen.NewGame);
                break;
            case 3:
                selectedColor.setValue(null);
                navigationTarget.setValue(Screen.Players);
                break;
            case 5:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 6:
                selectedColor.setValue(null);
                navigationTarget.setValue(Screen.Packs);
                break;
            case 7:
                selectedColor.setValue(null);
                navigationTarget.setValue(Screen.Campaign);
                break;
            case 8:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 9:
                selectedColor.setValue(null);
                navigationTarget.setValue(Screen.Scenarios);
                break;
            case 11:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 12:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 13:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 14:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 15:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 16:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 17:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 18:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            case 19:
                // Reads the current value, casts it to Boolean and stores its negation, so the
                // holder must already hold a non-null Boolean; for example true becomes false and
                // a second call restores true.
                selectedColor.setValue(!(Boolean) selectedColor.getValue());
                navigationTarget.setValue(null);
                break;
            case 20:
                selectedColor.setValue(null);
                navigationTarget.setValue(Screen.Goals);
                break;
            case 21:
                selectedColor.setValue(null);
                navigationTarget.setValue(null);
                break;
            default:
                selectedColor.setValue(null);
                navigationTarget.setValue(Boolean.FALSE);
                break;
        }
        // The return value is the same singleton in every branch.
        return unitValue;
    }
}
