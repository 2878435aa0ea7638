package unnamed;

/** PackSet under the name the save loader builds a saved world's content set by. */
public final class PackSetBuilder extends PackSet {
    private PackSetBuilder() {
    }
}
