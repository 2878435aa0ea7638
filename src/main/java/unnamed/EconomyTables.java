/*
 * Holds year-keyed price tables, reads them by linear interpolation, and maps an area to a small
 * category index. The static block fills paired tables. Each row of materialPrices lines up with
 * milestoneYears, and each row of fuelPrices with fuelYears, so a row is passed to interpolate
 * together with its own key array. Before each group of tables, a list of names goes to
 * Launcher.registerNames: four names before the four material rows, and six before the six fuel
 * rows and the base costs.
 */
package unnamed;

public abstract class EconomyTables {
    public static final int[] milestoneYears;
    public static final int[][] materialPrices;
    public static final int[] fuelYears;
    public static final int[][] fuelPrices;
    public static final int[] shockYears;
    public static final int[] fuelBaseCosts;

    // Linear interpolation over sorted keys; values outside the key range are clamped to the ends.
    public static int interpolate(int[] keys, int[] values, int year) {
        // An empty keys array throws here. The values array must be at least as long as keys.
        if (year <= keys[0]) {
            return values[0];
        }
        int length = keys.length;
        // The first key at or above year picks the segment. Duplicate keys never cause a divide by
        // zero, because the earlier equal key would already have matched.
        for (int i = 1; i < length; i++) {
            int key = keys[i];
            if (year <= key) {
                int prev = i - 1;
                int prevKey = keys[prev];
                int prevValue = values[prev];
                // The division truncates toward zero. With the first material row, year 1880 gives
                // 600 + (10 * 100) / 20 = 650. Falling values round up: with the second row, year
                // 1875 gives 1400 + (5 * -350) / 20 = 1400 - 87 = 1313.
                return prevValue + (((year - prevKey) * (values[i] - prevValue)) / (key - prevKey));
            }
        }
        // This is reached only when year is past the last key. For example, 2100 with
        // milestoneYears returns the last value of the row.
        return ArrayUtils.last(values);
    }

    public static int getCategory(Area area, boolean useTypeOverride) {
        int type = area.kind;
        // With the override on, kinds 5 and 6 return before the transport is looked at.
        if (useTypeOverride && type == 5) {
            return 2;
        }
        if (useTypeOverride && type == 6) {
            return 5;
        }
        // Transport ordinal 1, and any ordinal above 5, falls through to -1. Ordinal 5 gives 2 for
        // kind 5 and 3 otherwise. Ordinal 3 follows ordinal 0, except that kinds 0, 4, 7 and 8
        // give 1 instead of 0 or 2.
        int ordinal = area.transport.ordinal();
        if (ordinal == 0) {
            if (type == 0) {
                return 0;
            }
            if (type == 2) {
                return 2;
            }
            if (type == 3) {
                return -1;
            }
            if (type == 4 || type == 7 || type == 8) {
                return 2;
            }
            return 1;
        }
        if (ordinal == 2) {
            return 0;
        }
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal != 5) {
                    return -1;
                }
                return area.kind == 5 ? 2 : 3;
            }
            return 4;
        }
        if (type == 2) {
            return 2;
        }
        if (type == 3) {
            return -1;
        }
        return 1;
    }

    static {
        Launcher.registerNames(new String[]{"labour", "steel", "concrete", "land"});
        milestoneYears = new int[]{1836, 1870, 1890, 1920, 1950, 1980, 2000, 2050};
        materialPrices = new int[][]{new int[]{550, 600, 700, 900, 1100, 1300, 1400, 1450}, new int[]{1500, 1400, 1050, 1000, 950, 900, 850, 850}, new int[]{1100, 1100, 1100, 950, 850, 850, 850, 850}, new int[]{700, 750, 800, 900, 1000, 1150, 1250, 1300}};
        Launcher.registerNames(new String[]{"coal", "diesel", "electric", "aviation", "bunker", "hydrogen"});
        fuelYears = new int[]{1836, 1870, 1900, 1915, 1920, 1930, 1950, 1960, 1972, 1973, 1974, 1978, 1979, 1980, 1985, 1986, 1999, 2000, 2007, 2008, 2009, 2014, 2016, 2050, 2070};
        // Each of the six rows has 25 entries, one for each fuelYears key.
        fuelPrices = new int[][]{new int[]{1100, 1000, 900, 1000, 1300, 1000, 1000, 1050, 1050, 1100, 1200, 1200, 1250, 1300, 1200, 1100, 1000, 1000, 1100, 1300, 1100, 1100, 1000, 1100, 1100}, new int[]{1000, 1000, 1000, 1000, 1000, 800, 700, 650, 650, 1300, 1450, 1350, 1700, 1950, 1500, 1000, 900, 1050, 1450, 1800, 1300, 1400, 1000, 1300, 1300}, new int[]{1400, 1400, 1300, 1200, 1150, 1050, 800, 600, 550, 560, 580, 600, 620, 640, 600, 580, 550, 550, 580, 600, 600, 620, 620, 650, 650}, new int[]{1050, 1050, 1050, 1050, 1050, 850, 750, 700, 700, 1350, 1500, 1400, 1750, 2000, 1550, 1050, 950, 1100, 1500, 1850, 1350, 1450, 1050, 1350, 1350}, new int[]{1100, 1000, 900, 1000, 1300, 1000, 850, 750, 700, 1250, 1400, 1300, 1650, 1900, 1450, 1000, 900, 1050, 1450, 1750, 1250, 1350, 1000, 1250, 1250}, new int[]{4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 3950, 1300, 1040}};
        shockYears = new int[]{1973, 1979, 2008};
        // There is one base cost for each of the six fuel rows.
        fuelBaseCosts = new int[]{500, 400, 500, 500, 450, 450};
    }
}
