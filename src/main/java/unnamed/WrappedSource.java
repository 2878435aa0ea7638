/*
 * Carries one SourceConverter, fixed at construction, as a SourceKind.
 */
package unnamed;

public final class WrappedSource implements SourceKind {
    public final SourceConverter converter;

    public WrappedSource(SourceConverter converter) {
        this.converter = converter;
    }
}
