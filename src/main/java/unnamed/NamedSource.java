/*
 * A source kind identified only by the name it was built with.
 */
package unnamed;

public final class NamedSource implements SourceKind {
    public final String name;

    public NamedSource(String name) {
        this.name = name;
    }
}
