/*
 * Wraps a removed a11 item; toString renders it as Removed[item].
 */
package unnamed;

public final class RemovedItem {
    public final a11 item;

    public RemovedItem(a11 item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
