package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A pack's switch on the new-game screen (ListScreenContent2): switched off, the pack's key joins
 * the set of packs left out of the new game; switched on, it leaves it. The state gets a new set,
 * so the screen recomposes and the start button takes the new list.
 */
public final class PackToggle implements Command {
    public final PackData pack;
    public final StateHolder excluded;

    public PackToggle(PackData pack, StateHolder excluded) {
        this.pack = pack;
        this.excluded = excluded;
    }

    @Override
    public final Object invoke(Object checked) {
        Set keys = new LinkedHashSet((Set) this.excluded.getValue());
        if (((Boolean) checked).booleanValue()) {
            keys.remove(this.pack.key);
        } else {
            keys.add(this.pack.key);
        }
        this.excluded.setValue(keys);
        return UnitValue.INSTANCE;
    }
}
