package unnamed;

/**
 * The node ProviderNodeElement makes: it holds the element's provider, which an update replaces.
 */
final class ProviderNode extends BaseModifierNode {
    public ContentSlot3 provider;

    ProviderNode(ContentSlot3 provider) {
        this.provider = provider;
    }
}
