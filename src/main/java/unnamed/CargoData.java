/*
 * Cargo tables kept as parallel arrays: the value at position i of each int array belongs to the
 * name at position i of CARGO_NAMES, and each of the six arrays holds 20 values, one per name.
 */
package unnamed;

import java.util.List;

public abstract class CargoData {
    /**
     * Adding or reordering a name needs the same change at that position in every array below; for
     * example goods, at position 8, has weight 44, duration 12, size 1, type 1, bonus 50 and limit
     * 1000.
     */
    public static final List CARGO_NAMES = CollectionUtils.listOf(new String[]{
            "passengers", "mail", "timber", "lumber", "grain", "coal",
            "iron_ore", "steel", "goods", "oil", "fuel", "livestock",
            "food", "fish", "paper", "potash", "nickel_ore", "nickel",
            "bauxite", "aluminium"
    });

    public static final int[] CARGO_WEIGHTS = {
            20, 35, 22, 28, 24, 20,
            22, 30, 44, 26, 36, 36,
            48, 44, 32, 22, 24, 40,
            22, 42
    };

    public static final int[] CARGO_DURATIONS = {
            5, 4, 30, 25, 20, 40,
            40, 30, 12, 25, 15, 4,
            3, 2, 20, 40, 40, 30,
            40, 30
    };

    public static final int[] CARGO_SIZES = {
            1, 2, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 3,
            4, 5, 1, 1, 1, 1,
            1, 1
    };

    public static final int[] CARGO_TYPES = {
            1, 1, 2, 2, 2, 2,
            2, 2, 1, 2, 2, 1,
            1, 1, 2, 2, 2, 2,
            2, 2
    };

    public static final int[] CARGO_BONUSES = {
            100, 50, 0, 0, 0, 0,
            0, 0, 50, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0
    };

    public static final int[] CARGO_LIMITS = {
            90, 50, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 500,
            1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000
    };
}
