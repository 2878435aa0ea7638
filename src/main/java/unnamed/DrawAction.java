package unnamed;

/**
 * The work a OneShotPreDrawListener runs once, just before the view's next draw.
 */
public interface DrawAction extends Runnable {
}
