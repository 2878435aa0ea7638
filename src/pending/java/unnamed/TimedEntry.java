/*
 * CostTable subclass adding a pending job pointer, a start time and an active flag.
 */
package unnamed;

public final class TimedEntry extends CostTable {
    public Pointer pendingJob;
    public long startTime;
    public boolean isActive;
}
