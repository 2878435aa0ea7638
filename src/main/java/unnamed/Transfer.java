package unnamed;

/**
 * A timed connection of a service (Service.transfers): at the stop with index stopIndex the
 * service waits up to window ticks for the service keyed target. transferTime is the ticks
 * passengers need to change, maxWait the longest wait it has held, passengers the ones who made
 * the connection and missed those who did not.
 */
public final class Transfer {
    public final int stopIndex;
    public final int target;
    public final int window;
    public int transferTime;
    public int maxWait;
    public int passengers;
    public int missed;

    public Transfer(int stopIndex, int target, int window) {
        this.stopIndex = stopIndex;
        this.target = target;
        this.window = window;
    }
}
