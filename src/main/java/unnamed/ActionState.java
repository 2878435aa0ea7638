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

    public ActionState(int id, long cash, String name) {
        super(id, cash, name);
        this.id = id;
        this.slot = id;
        this.quarterlyIncome = this.slots;
        this.quarterlyExpense = this.counts;
        this.incomeHistory = this.slots;
        this.expenseHistory = this.counts;
        this.history = this.pending;
    }
}
