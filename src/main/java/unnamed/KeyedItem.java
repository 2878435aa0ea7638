package unnamed;

/**
 * An entry of the text context menu: its key tells the entries apart and orders them.
 */
public abstract class KeyedItem {
    public final Object key;

    protected KeyedItem(Object key) {
        this.key = key;
    }
}
