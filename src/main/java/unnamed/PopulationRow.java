package unnamed;

import java.util.ArrayList;

/**
 * One need of a town in its needs list (CityUiSections.PopulationList): a cargo kind the town
 * requires, how much of it (total) and how much has come (current); flagged once it is met.
 * What the town keeps of its needs is the Cell's required/delivered, per cargo kind.
 */
public final class PopulationRow {
    public final byte cargo;
    public final int total;
    public final int current;
    public final boolean flagged;

    public PopulationRow(int cargo, int total, int current) {
        this.cargo = (byte) cargo;
        this.total = total;
        this.current = current;
        this.flagged = current >= total;
    }

    /** The town's needs, one row per cargo kind it requires, in cargo order. */
    public static ArrayList needsOf(NameEntry town) {
        Cell cell = (Cell) town;
        ArrayList rows = new ArrayList();
        for (int c = 0; c < cell.required.length; c++) {
            if (cell.required[c] > 0) {
                rows.add(new PopulationRow(c, cell.required[c], cell.delivered[c]));
            }
        }
        return rows;
    }

    /** Whether every need of the town is met (a town with none has all it needs). */
    public static boolean allMet(NameEntry town) {
        for (Object row : needsOf(town)) {
            if (!((PopulationRow) row).flagged) {
                return false;
            }
        }
        return true;
    }
}
