/*
 * Pairs a key with a display label; its string form is the label alone, never the key.
 */
package unnamed;

public final class NamedChoice extends FontFamilies {
    public final String key;
    public final String label;

    public NamedChoice(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
