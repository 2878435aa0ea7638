package unnamed;

/**
 * Receives the result of an activity the app started for one, such as the picked document.
 */
public interface ResultListener {
    void onResult(Object result);
}
