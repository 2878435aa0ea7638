package unnamed;

/**
 * Lets requester find the focus targets of its layout: a LifecycleEntry registered with it while
 * attached.
 */
public final class FocusRequesterElement extends ModifierElement {
    public final FocusRequester requester;

    public FocusRequesterElement(FocusRequester requester) {
        this.requester = requester;
    }

    public static Modifier focusRequester(Modifier modifier, FocusRequester requester) {
        return modifier.then(new FocusRequesterElement(requester));
    }

    @Override
    public final BaseModifierNode create() {
        LifecycleEntry entry = new LifecycleEntry();
        entry.holder = this.requester;
        return entry;
    }

    @Override
    public final void update(BaseModifierNode node) {
        LifecycleEntry entry = (LifecycleEntry) node;
        if (entry.holder != this.requester) {
            // The entry moves from the old requester to the new one.
            if (entry.isAttached) {
                entry.holder.nodes.remove(entry);
                this.requester.nodes.add(entry);
            }
            entry.holder = this.requester;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FocusRequesterElement && ((FocusRequesterElement) other).requester == this.requester;
    }

    @Override
    public final int hashCode() {
        return this.requester.hashCode();
    }
}
