package unnamed;

/**
 * A value made on first read and kept (TokenRef), under the name these tables use.
 */
public final class StaticLocal extends TokenRef {
    public StaticLocal(ContentSlot3 initializer) {
        super(initializer);
    }
}
