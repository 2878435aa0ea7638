package unnamed;

/**
 * Releases a host off the main thread (kind 1): first waits for the release before it, so two
 * stops never race over the same ports, then stops the host.
 */
public final class HostRunner implements Runnable {
    public final Thread previous;
    public final InterchangeServer host;
    public final byte kind;

    public HostRunner(Thread previous, InterchangeServer host, byte kind) {
        this.previous = previous;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Thread previous = this.previous;
        if (previous != null) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                // Interrupted while waiting: stop anyway, the ports must be released.
                Thread.currentThread().interrupt();
            }
        }
        if (this.host != null) {
            this.host.stop();
        }
    }
}
