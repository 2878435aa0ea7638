/*
 * Pairs an event with the RecomposeScope it came from and an index; only source is final.
 */
package unnamed;

public final class PendingEvent {
    public final RecomposeScope source;
    public int index;
    public Object event;

    public PendingEvent(RecomposeScope source, int index, Object event) {
        this.source = source;
        this.index = index;
        this.event = event;
    }
}
