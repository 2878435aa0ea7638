package unnamed;

/**
 * Owner of a ViewCallbackAdapter: refreshed when the adapter is stopped or released.
 */
public interface ViewController {
    void refresh();
}
