package unnamed;

/**
 * Whether the activity has reported itself fully drawn; the frame executor stops watching draws
 * once it has.
 */
public class DrawReporter {
    public final Object lock = new Object();
    public boolean reported;

    public final void fullyDrawnReported() {
        synchronized (lock) {
            reported = true;
        }
    }
}
