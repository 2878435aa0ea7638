/*
 * Modifier element that carries one ContentSlot3: create builds a ProviderNode holding it, and
 * update writes it into an existing node instead of building a new one.
 */
package unnamed;

final class ProviderNodeElement extends ModifierElement
{
    public final ContentSlot3 provider;
    
    public ProviderNodeElement(final ContentSlot3 provider) {
        this.provider = provider;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Compares providers by reference, which stays consistent with hashCode because the same
        // reference gives the same hash.
        return this == o || (o instanceof ProviderNodeElement && this.provider == ((ProviderNodeElement)o).provider);
    }
    
    @Override
    public final BaseModifierNode create() {
        return new ProviderNode(this.provider);
    }
    
    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }
    
    /**
     * The cast requires a ProviderNode, such as the one create returns.
     */
    @Override
    public final void update(final BaseModifierNode currentSpec) {
        ((ProviderNode)currentSpec).provider = this.provider;
    }
}
