/*
 * Key pairing a ConnectorRules key with an integer position; two instances are equal only when
 * both parts match.
 */
package unnamed;

public final class IndexedKey extends ConnectorRules {
    public final ConnectorRules key;
    public final int position;

    public IndexedKey(ConnectorRules key, int position) {
        this.key = key;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedKey)) {
            return false;
        }
        IndexedKey functionKey = (IndexedKey) obj;
        return functionKey.key.equals(this.key) && functionKey.position == this.position;
    }

    @Override
    public final int hashCode() {
        // The hash is the key's hash plus position times 31, so position 2 adds 62.
        return this.key.hashCode() + (this.position * 31);
    }
}
