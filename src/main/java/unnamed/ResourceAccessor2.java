package unnamed;

/**
 * The lazy holder under the name the string table and the tile cache use: TokenRef's once-only,
 * thread-safe initializer.
 */
public class ResourceAccessor2 extends TokenRef {
    public ResourceAccessor2(ContentSlot3 initializer) {
        super(initializer);
    }
}
