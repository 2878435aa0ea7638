/*
 * Immutable wrapper that gives a single int index an Indexed type.
 */
package unnamed;

public final class IndexKey implements Indexed {

    public final int index;

    public IndexKey(int index) {
        this.index = index;
    }
}
