package unnamed;

/**
 * The kind of a source (one named by a string, one wrapping a converter); users tell the kinds
 * apart by their classes.
 */
public interface SourceKind {
}
