package unnamed;

/**
 * The node FunctionElement makes: it holds the element's function, which an update replaces.
 */
final class FunctionNode extends BaseModifierNode {
    public Command function;
}
