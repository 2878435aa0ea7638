package unnamed;

/**
 * The step costs a rival's rail search has worked out, one table for each of its two track modes,
 * keyed cell * 16 + entry side * 4 + exit side: Integer.MIN_VALUE not worked out yet, -1 a step
 * that can't be laid. Kept with the search so a search that runs out of budget resumes with them.
 */
public final class DualLayer {
    public final IntTable primary;
    public final IntTable secondary;
    // The same tables under the names the save reader (ConnectorRules.readRails) uses.
    public final IntTable primaryCosts;
    public final IntTable secondaryCosts;

    public DualLayer(int cellCount) {
        this.primary = new IntTable(cellCount * 16);
        this.secondary = new IntTable(cellCount * 16);
        this.primaryCosts = this.primary;
        this.secondaryCosts = this.secondary;
    }
}
