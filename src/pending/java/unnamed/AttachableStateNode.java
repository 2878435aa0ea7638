/*
 * Node that publishes itself through its EventHolder while attached and withdraws on detach.
 * resolveState asks the BoundsProvider for a Rect2 only while attached, remembers each non-null
 * answer and falls back to the last one when detached or when the provider returns null;
 * resolveValue packs that rectangle. getStore reads a lazily held value created once in the
 * constructor.
 */
package unnamed;

public final class AttachableStateNode extends DelegatingNodeBase implements MarkerShape, StoreOwner {
    public LinkedState linkedState;
    public EventHolder handle;
    public StateFactory factory;
    public StateDescriptor descriptor;
    public BoundsProvider cache;
    public final DerivedState lazyDelegate;
    public Rect2 cachedState;

    public AttachableStateNode(EventHolder handle, StateFactory factory, StateDescriptor descriptor, BoundsProvider cache) {
        this.handle = handle;
        this.factory = factory;
        this.descriptor = descriptor;
        this.cache = cache;
        // Created once per node; getStore casts whatever this holder yields to StateStore.
        this.lazyDelegate = SharedStates.createHolder(new NodeLambda(this, (byte) 8));
        // Starting value, so resolveState returns EMPTY until the provider first returns a
        // non-null rectangle.
        this.cachedState = Rect2.EMPTY;
    }

    @Override
    public final void onAttach() {
        EventHolder handle = this.handle;
        handle.state = AttachState.Attached;
        handle.node = this;
    }

    @Override
    public final void onDetach() {
        EventHolder handle = this.handle;
        handle.state = AttachState.Detached;
        // Clearing the back-reference ensures the handle no longer points at a detached node.
        handle.node = null;
    }

    @Override
    public final long resolveValue(ColorSpaceOps colorSpaceOps) {
        return resolveState(colorSpaceOps).packed();
    }

    @Override
    public final Rect2 resolveState(ColorSpaceOps colorSpaceOps) {
        Rect2 rect2;
        // Detached nodes skip the provider and reuse the last known rectangle.
        if (!isAttached) {
            rect2 = this.cachedState;
        } else {
            rect2 = (Rect2)this.cache.invoke(colorSpaceOps);
            if (rect2 == null) {
                rect2 = this.cachedState;
            } else {
                this.cachedState = rect2;
            }
        }
        return rect2;
    }

    @Override
    public final StateStore getStore() {
        return (StateStore)this.lazyDelegate.getValue();
    }
}
