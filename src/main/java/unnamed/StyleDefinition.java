package unnamed;

/**
 * A composition local under the name DefaultStyles gives it. As with LazyFactory, kind 1 marks a
 * static local and 0 one whose readers recompose on change; both provide alike here.
 */
public final class StyleDefinition extends CompositionLocal {
    public final byte kind;

    public StyleDefinition(ContentSlot3 defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }
}
