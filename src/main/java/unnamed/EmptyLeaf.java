/*
 * A visitor-accepting modifier node whose accept does nothing, so visitors pass over it.
 */
package unnamed;

public final class EmptyLeaf extends BaseModifierNode implements Acceptor<Visitor> {

    @Override
    public final void accept(Visitor visitor) {}
}
