package unnamed;

import java.util.Set;

/**
 * Tells a pack rule's parser whether a cargo id it meets may be used (see PackLoader.isKnownCargo,
 * which also raises the pack's needed format for a future cargo). kind is the rule it checks:
 * 0 closes, 1 open, 2 production.
 */
public final class CargoCheck implements Command {
    public final Set newCargo;
    public final boolean lenient;
    public final IntHolder level;
    public final TextHolder why;
    public final byte kind;

    public CargoCheck(Set newCargo, boolean lenient, IntHolder level, TextHolder why, byte kind) {
        this.newCargo = newCargo;
        this.lenient = lenient;
        this.level = level;
        this.why = why;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cargoId) {
        return Boolean.valueOf(PackLoader.isKnownCargo(this.newCargo, this.lenient, this.level, this.why, (String) cargoId));
    }
}
