package unnamed;

/**
 * A composition local of an animation spec whose default the factory makes (the default tween,
 * the default spring); kind tells the two locals apart (0 tween, 1 spring).
 */
public final class LocalDefault extends CompositionLocal {
    public final byte kind;

    public LocalDefault(ContentSlot3 factory, byte kind) {
        super(factory);
        this.kind = kind;
    }
}
