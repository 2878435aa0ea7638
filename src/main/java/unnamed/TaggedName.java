/*
 * Adds nothing to NamedEntry; the name and byte go straight to its constructor.
 */
package unnamed;

public final class TaggedName extends NamedEntry {
    public TaggedName(String name, byte data) {
        super(name, data);
    }
}
