/*
 * Immutable pairing of one Key with one AppUtils value.
 */
package unnamed;

public final class PairHolder {
    public final Key first;
    public final AppUtils second;

    public PairHolder(Key key, AppUtils appUtils) {
        this.first = key;
        this.second = appUtils;
    }
}
