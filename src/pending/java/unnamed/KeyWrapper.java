/*
 * Wraps a Key so equality and hashing follow the key's own, and two wrappers are equal when their
 * keys are equal.
 */
package unnamed;

public final class KeyWrapper
implements Keyed {
    public final Key key;

    public KeyWrapper(Key key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyWrapper && this.key.equals(((KeyWrapper)other).key);
    }

    @Override
    public final int hashCode() {
        // Scaling by 31 still gives equal keys equal hashes, and any overflow simply wraps around.
        return 31 * this.key.hashCode();
    }
}
