package unnamed;

/**
 * Runs when the activity starts; see ActivityHooks.startHook.
 */
public interface OnStartHook extends Runnable {
}
