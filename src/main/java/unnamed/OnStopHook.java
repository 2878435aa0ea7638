package unnamed;

/**
 * Runs when the activity stops; see ActivityHooks.stopHook.
 */
public interface OnStopHook extends Runnable {
}
