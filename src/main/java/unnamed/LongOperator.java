/*
 * Combines two long values under a given layout direction.
 */
package unnamed;

public interface LongOperator {
    long combine(long j, long j2, LayoutDirection direction);
}
