/*
 * Holds the base cargo table as parallel static arrays and lists, all indexed by cargo slot, plus
 * three extra cargos that createEntry builds by hand. baseEntries walks the slots and gathers the
 * id, names and numeric columns at each index into a ParamEntry, with unit names from pluralNames.
 * Every array and list must keep the same length and order, because one index reads all of them.
 * The first static block fills the tables, and the second creates CARGO_TOKENS and SPECIAL_CARGO.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class CargoCatalog {
    public static final List CARGO_IDS;
    public static final int[] CAPACITIES;
    public static final int[] LOAD_TIMES;
    public static final int[] CARGO_CLASSES;
    public static final int[] WEIGHTS;
    public static final int[] SUBSIDIES;
    public static final int[] PRICES;
    public static final int[] COLORS;
    public static final List CARGO_NAMES_EN;
    public static final List CARGO_NAMES_FR;

    /**
     * Builds one special cargo at slot i2: i of 0 gives lithium, 1 gives batteries, and any other
     * value gives hydrogen. For example, createEntry(1, 21) gives batteries at slot 21. All three
     * use pluralNames(-1), so their unit is "t".
     */
    public static ParamEntry createEntry(int i, int i2) {
        if (i != 0) {
            if (i != 1) {
                return new ParamEntry(i2, "hydrogen", "base", SimUtilsKt.pairsToMap(new Pair2("en", "Hydrogen"), new Pair2("fr", "Hydrogène")), pluralNames(-1), 38, 15, 1, 2, 0, 1000, true, 9425908, true, 3);
            }
            return new ParamEntry(i2, "batteries", "base", SimUtilsKt.pairsToMap(new Pair2("en", "Batteries"), new Pair2("fr", "Batteries")), pluralNames(-1), 46, 15, 1, 1, 0, 1000, true, 4170573, true, 2);
        }
        return new ParamEntry(i2, "lithium", "base", SimUtilsKt.pairsToMap(new Pair2("en", "Lithium"), new Pair2("fr", "Lithium")), pluralNames(-1), 30, 40, 1, 2, 0, 1000, false, 13227727, true, 1);
    }

    /**
     * Picks unit names by base slot: 0 gives passengers/voyageurs, 1 gives bags/sacs, 11
     * (livestock in CARGO_IDS) gives head/têtes. Any other index, including -1, gives "t" in both
     * languages.
     */
    public static Map pluralNames(int i) {
        if (i != 0) {
            return i != 1 ? i != 11 ? SimUtilsKt.pairsToMap(new Pair2("en", "t"), new Pair2("fr", "t")) : SimUtilsKt.pairsToMap(new Pair2("en", "head"), new Pair2("fr", "têtes")) : SimUtilsKt.pairsToMap(new Pair2("en", "bags"), new Pair2("fr", "sacs"));
        }
        return SimUtilsKt.pairsToMap(new Pair2("en", "passengers"), new Pair2("fr", "voyageurs"));
    }

    static {

        // A cargo's position in this list is its slot number in every array and list below; there
        // are 20 ids.
        CARGO_IDS = ArrayUtils.toList(new String[]{"passengers", "mail", "timber", "lumber", "grain", "coal", "iron_ore", "steel", "goods", "oil", "fuel", "livestock", "food", "fish", "paper", "potash", "nickel_ore", "nickel", "bauxite", "aluminium"});
        CAPACITIES = new int[]{20, 35, 22, 28, 24, 20, 22, 30, 44, 26, 36, 36, 48, 44, 32, 22, 24, 40, 22, 42};
        LOAD_TIMES = new int[]{5, 4, 30, 25, 20, 40, 40, 30, 12, 25, 15, 4, 3, 2, 20, 40, 40, 30, 40, 30};
        CARGO_CLASSES = new int[]{1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 4, 5, 1, 1, 1, 1, 1, 1};
        WEIGHTS = new int[]{1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 1, 1, 1, 2, 2, 2, 2, 2, 2};
        // Only passengers (100), mail (50) and goods (50) have nonzero values here.
        SUBSIDIES = new int[]{100, 50, 0, 0, 0, 0, 0, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Passengers is 90, mail 50, livestock 500, and every other slot 1000.
        PRICES = new int[]{90, 50, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 500, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
        // One colour int per slot, in CARGO_IDS order.
        COLORS = new int[]{7317724, 15263457, 9132587, 14266991, 15124559, 3815994, 10506797, 9083816, 13073851, 2238513, 14711609, 11895642, 8176494, 6271923, 15920860, 14249068, 8228713, 12108488, 12738618, 14015971};
        CARGO_NAMES_EN = ArrayUtils.toList(new String[]{"Passengers", "Mail", "Timber", "Lumber", "Grain", "Coal", "Iron ore", "Steel", "Goods", "Oil", "Fuel", "Livestock", "Food", "Fish", "Paper", "Potash", "Nickel ore", "Nickel", "Bauxite", "Aluminium"});
        CARGO_NAMES_FR = ArrayUtils.toList(new String[]{"Voyageurs", "Courrier", "Bois rond", "Bois d\'œuvre", "Grain", "Charbon", "Minerai de fer", "Acier", "Marchandises", "Pétrole", "Carburant", "Bétail", "Aliments", "Poisson", "Papier", "Potasse", "Minerai de nickel", "Nickel", "Bauxite", "Aluminium"});
    }

    /**
     * The base cargos as entries, built from the parallel tables above (CARGO_TOKENS holds them).
     * Hidden, enabled and group take the values ParamTable gives a slot with no entry.
     */
    public static java.util.List baseEntries() {
        // The loop bound comes from CARGO_IDS, so any array shorter than that list would throw
        // ArrayIndexOutOfBoundsException.
        java.util.ArrayList entries = new java.util.ArrayList(CARGO_IDS.size());
        for (int i = 0; i < CARGO_IDS.size(); i++) {
            Map names = SimUtilsKt.pairsToMap(new Pair2("en", CARGO_NAMES_EN.get(i)), new Pair2("fr", CARGO_NAMES_FR.get(i)));
            // For i = 1 this gives id "mail", names Mail/Courrier, units bags/sacs, capacity 35,
            // load time 4, class 2, weight 1, subsidy 50 and price 50. The false, true and 2
            // arguments are the same for every base entry.
            entries.add(new ParamEntry(i, (String) CARGO_IDS.get(i), "base", names, pluralNames(i), CAPACITIES[i], LOAD_TIMES[i], CARGO_CLASSES[i], WEIGHTS[i], SUBSIDIES[i], PRICES[i], false, COLORS[i], true, 2));
        }
        return entries;
    }

    public static final TokenRef CARGO_TOKENS;

    public static final List SPECIAL_CARGO;


    static {
        TokenRef tokens = new TokenRef(new BrushSource((byte) 24));
        CARGO_TOKENS = tokens;
        // Same order as createEntry's i argument: 0 is lithium, 1 is batteries, and hydrogen is
        // reached by any other value.
        SPECIAL_CARGO = ArrayUtils.toList(new String[]{"lithium", "batteries", "hydrogen"});
    }

}
