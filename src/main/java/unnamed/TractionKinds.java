package unnamed;

import java.util.List;

/**
 * The tractions a pack's vehicle may name. Diesel and electric are the game's own power kinds (the
 * fuel price rows, and a dual-mode engine is both: electric under wires, its diesel_power and
 * diesel_speed off them); the reserved ones came with format 4, as the traction_* labels do, so a
 * pack naming one needs that format.
 */
public abstract class TractionKinds {
    public static final List reserved = CollectionUtils.listOf(new String[]{"battery", "hydrogen", "maglev", "hyperloop"});
    public static final List names = CollectionUtils.listOf(new String[]{"diesel", "electric", "dual", "battery", "hydrogen", "maglev", "hyperloop"});
    /**
     * The category each of names gives a vehicle model (Area.category), as the price tables
     * (EconomyTables.getCategory: 1 diesel, 2 electric, 4, 7 and 8 run on electricity too, 5 is
     * charged at the electric price and 6 burns hydrogen) and the trains (TrainConsist: 2 needs
     * the wire, 7 and 8 their own track) read it.
     */
    private static final int[] CATEGORIES = {1, 2, 4, 5, 6, 7, 8};

    /** The category of a traction name, -1 for a name the game doesn't know. */
    public static int category(String name) {
        int index = names.indexOf(name);
        return index < 0 ? -1 : CATEGORIES[index];
    }
}
