package unnamed;

/**
 * A composition local under the name ByteStates gives it; its default comes from the resource
 * supplier. As with LazyFactory, kind 0 marks a local whose readers recompose on change.
 */
public final class ResourceState extends CompositionLocal {
    public final byte kind;

    public ResourceState(ContentSlot3 defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }
}
