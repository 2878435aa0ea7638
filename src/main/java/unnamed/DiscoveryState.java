package unnamed;

/**
 * What the activity publishes for multiplayer on each creation: the dispatcher that holds the
 * Wi-Fi multicast lock while games are looked for, and the handler that starts, updates and stops
 * the HostingService (host name and player count; a null name stops it).
 */
public abstract class DiscoveryState {
    public static volatile ActionDispatcher multicastDispatcher;
    public static volatile MultiFunction lifecycleHandler;
    /**
     * Closes the game to players; set by the screen that opened it while hosting runs, and run by
     * the hosting notification's stop action.
     */
    public static volatile Runnable onStopHosting;
}
