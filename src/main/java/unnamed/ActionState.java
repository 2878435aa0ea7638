package unnamed;

import java.util.ArrayList;

/**
 * A company under the names about half of the program reads it by. The world makes every company
 * as one, so code on either side can cast a company to its own type. The arrays and the history
 * list here are StreamState's own, not copies: slots and counts hold the income and expenses of
 * the last years, pending the net-worth points of past years (three longs each, 24 at most).
 */
public class ActionState extends StreamState {
    /** The company's slot, its index in the world's company list (channelIndex). */
    public final int id;
    public final int slot;
    public final long[] quarterlyIncome;
    public final long[] quarterlyExpense;
    public final long[] incomeHistory;
    public final long[] expenseHistory;
    public final ArrayList history;
    /** Net worth when the company started; the score table counts from it. */
    public long startValue;
    /**
     * StreamState's per-kind and slot arrays under the names the save code reads them by (the same
     * arrays): the order template of each vehicle kind (handlers, null until one is kept), the
     * vehicle groups of each kind (buckets), and the eight colour and name slots (offsets, names).
     */
    public final ListCursor[] templates;
    public final ArrayList[] vehicleGroups;
    public final int[] colorSlots;
    public final String[] slotNames;
    /** Renewal: whether worn vehicles are renewed by themselves (the reserve kept is minimumCash). */
    public boolean autoReplace;
    /** Its time offset (-12..12), as saved. */
    public int timeOffset;
    /** Whether vehicles move to newer models by the company's upgrade rules (Rule). */
    public boolean autoUpgrade;
    public final ArrayList upgradeRules;
    /** Place in the final table once the game has ended. */
    public int scoreRank;
    /** When the company was last warned, as saved. */
    public long lastWarning;
    /** Tax rate in percent (0..99), kept only while passenger flows are on. */
    public long taxRate;

    public ActionState(int id, long cash, String name) {
        super(id, cash, name);
        this.id = id;
        this.slot = id;
        this.quarterlyIncome = this.slots;
        this.quarterlyExpense = this.counts;
        this.incomeHistory = this.slots;
        this.expenseHistory = this.counts;
        this.history = this.pending;
        this.templates = this.handlers;
        this.vehicleGroups = this.buckets;
        this.colorSlots = this.offsets;
        this.slotNames = this.names;
        this.upgradeRules = new ArrayList();
    }
}
