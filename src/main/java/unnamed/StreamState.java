package unnamed;

import java.util.ArrayList;

/**
 * Holds the state of one channel in fixed-size arrays: 10 slots and counts, 8 offsets and names,
 * and 4 buckets and handlers.
 */
public class StreamState
{
    public final int channelIndex;
    public String label;
    public long baseTime;
    public final ArrayList buckets[];
    public final long slots[];
    public final long counts[];
    public final ArrayList pending;
    public int phase;
    public long deadline, lastTime, lastSent, lastAck;
    // Typed as the save reads it: a flag.
    public boolean recvBytes;
    public int seqNum, retries;
    public long rtt;
    public boolean closing, paused;
    public long windowStart;
    public byte buf[];
    public int state;
    public final ListCursor handlers[];
    public boolean active;
    public long nextDue, elapsed;
    public final int offsets[];
    public final String names[];
    public final ArrayList<LinkEntry> queue;
    // The company's books as the world reads them: ledger holds this year's spending per category
    // (spend's second argument), income and expenses the running totals.
    public final long ledger[];
    public long income, expenses;
    public boolean vacant, inactive, autoRoute;
    public long debtTimer;
    public long founded, score, valuation;
    public int shareCount, reputation, preference;
    public final ArrayList holdings;
    public final int monthlyStats[];
    public final String notes[];
    public long bonus, stationFees;
    // The cash a company keeps back: a vehicle is not sent for renewal when paying would leave less.
    public long minimumCash;
    // Yearly vehicle upkeep not yet paid: it is paid in whole 365ths, the remainder carried here.
    // The save keeps it in the int slot of version 23 (below 365, it fits).
    public long accumulatedCost;

    public StreamState(int channelIndex, long baseTime, String label)
    {
        this.channelIndex = channelIndex;
        this.label = label;
        this.baseTime = baseTime;
        this.slots = new long[10];
        this.counts = new long[10];
        this.pending = new ArrayList();
        this.phase = 1;
        this.deadline = this.baseTime;
        this.buf = new byte[128];
        // Starts with state -6 and phase 1, and deadline equal to baseTime.
        this.state = -6;
        this.active = true;
        this.queue = new ArrayList();
        // handlers entries stay null until set, while every names and buckets entry is filled
        // below so none is null.
        this.handlers = new ListCursor[4];
        this.offsets = new int[8];
        this.names = new String[8];
        for (int i = 0; i < 8; i++)
            this.names[i] = "";
        this.buckets = new ArrayList[4];
        for (int i = 0; i < 4; i++)
            this.buckets[i] = new ArrayList();
        this.ledger = new long[14];
        this.holdings = new ArrayList();
        this.monthlyStats = new int[12];
        // The notes are the eight name slots under the name the world uses.
        this.notes = this.names;
    }

    /**
     * Stores the array reference without copying, so any holder of the same array sees later
     * writes.
     */
    public final void setBuffer(byte buffer[])
    {
        this.buf = buffer;
    }
}
