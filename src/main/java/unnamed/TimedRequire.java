/*
 * Require subclass that adds one mutable long, value.
 */
package unnamed;

public final class TimedRequire extends Require {
    public long value;
}
