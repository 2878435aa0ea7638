package unnamed;

/**
 * Draws an indication for an interaction source on its layout: the node the indication (Resolver)
 * builds for the source, held by a ResolverNode that rebuilds it when source or indication change.
 */
public final class ResolverElement extends ModifierElement {
    public final SharedFlowHolder interactionSource;
    public final Resolver indication;

    public ResolverElement(SharedFlowHolder interactionSource, Resolver indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }

    @Override
    public final BaseModifierNode create() {
        return new ResolverNode(this.indication.resolve(this.interactionSource));
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((ResolverNode) node).replace(this.indication.resolve(this.interactionSource));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolverElement)) {
            return false;
        }
        ResolverElement element = (ResolverElement) other;
        return CollectionUtils.areEqual(this.interactionSource, element.interactionSource) && CollectionUtils.areEqual(this.indication, element.indication);
    }

    @Override
    public final int hashCode() {
        return this.interactionSource.hashCode() * 31 + this.indication.hashCode();
    }
}
