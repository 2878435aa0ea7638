package unnamed;

import java.util.LinkedHashMap;

/**
 * A cargo of a pack, as cargo.json gives it: names, unit, rate, grace days, decay, pace, fast
 * delivery days, unit size, colour, whether towns take it, whether it keeps, and its handling
 * category.
 */
public final class CargoDef {
    public final String id;
    public final String replaces;
    public final LinkedHashMap name;
    public final LinkedHashMap unit;
    public final Integer rate;
    public final Integer grace;
    public final Integer decay;
    public final Integer pace;
    public final Integer fast;
    public final Integer unitSize;
    public final Integer colour;
    public final Boolean towns;
    public final Boolean keeps;
    public final Integer handling;

    public CargoDef(String id, String replaces, LinkedHashMap name, LinkedHashMap unit, Integer rate, Integer grace, Integer decay,
                    Integer pace, Integer fast, Integer unitSize, Integer colour, Boolean towns, Boolean keeps, Integer handling) {
        this.id = id;
        this.replaces = replaces;
        this.name = name;
        this.unit = unit;
        this.rate = rate;
        this.grace = grace;
        this.decay = decay;
        this.pace = pace;
        this.fast = fast;
        this.unitSize = unitSize;
        this.colour = colour;
        this.towns = towns;
        this.keeps = keeps;
        this.handling = handling;
    }

    @Override
    public final String toString() {
        return "Cargo(" + this.id + ")";
    }
}
