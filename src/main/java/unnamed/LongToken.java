/*
 * Token holding a single immutable long value.
 */
package unnamed;

public final class LongToken extends Token {
    public final long value;

    public LongToken(long j) {
        this.value = j;
    }
}
