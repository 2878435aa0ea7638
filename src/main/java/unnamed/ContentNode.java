package unnamed;

/**
 * The node ContentNodeElement makes: it holds the element's content factory, which an update
 * replaces.
 */
final class ContentNode extends BaseModifierNode {
    public ThreeArgFunction factory;
}
