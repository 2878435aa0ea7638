package unnamed;

final class ProviderNodeElement extends AbstractSpecNode
{
    public final ValueProvider provider;
    
    public ProviderNodeElement(final ValueProvider provider) {
        this.provider = provider;
    }
    
    /**
     * Compares providers by identity. hashCode stays consistent with this because identical
     * providers share one hash.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ProviderNodeElement && this.provider == ((ProviderNodeElement)o).provider);
    }
    
    @Override
    public final BaseNode createDefaultSpec() {
        return new ProviderNode(this.provider);
    }
    
    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }
    
    /**
     * The cast requires a ProviderNode, such as the one createDefaultSpec returns.
     */
    @Override
    public final void bindSpec(final BaseNode currentSpec) {
        ((ProviderNode)currentSpec).provider = this.provider;
    }
}
