package unnamed;

/**
 * A source of elapsed time; ElapsedSource is its one subclass.
 */
public abstract class TimedSource {
    public abstract long elapsed();
}
