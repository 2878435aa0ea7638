package unnamed;

/**
 * An entry with a name and one byte of data, both fixed at construction (TaggedName passes them
 * through unchanged).
 */
public abstract class NamedEntry {
    public final String name;
    public final byte data;

    public NamedEntry(String name, byte data) {
        this.name = name;
        this.data = data;
    }
}
