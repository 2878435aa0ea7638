package unnamed;

/**
 * Commands posted to the main thread by the HostingService. Kind 1: the stop action of the
 * hosting notification, which closes the game to players.
 */
public final class StopCommand implements Runnable {
    public final byte kind;

    public StopCommand(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Runnable stop = DiscoveryState.onStopHosting;
                // The service stops itself anyway; the game is only told when it still hosts.
                if (stop != null) {
                    DiscoveryState.onStopHosting = null;
                    stop.run();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown stop command " + kind);
        }
    }
}
