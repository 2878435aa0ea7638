package unnamed;

/**
 * A vehicle card's string arrays (MapCellContent): a road vehicle's variants are the tyre kinds.
 */
public final class StringArrays {
    public static final TokenRef roadVariants = new TokenRef(new StaticProvider((byte) 12)); // tire_kinds

    private StringArrays() {
    }
}
