/*
 * Modifier element that builds a FlingNode tied to a NestedFlingDispatcher. On update it moves the
 * node's connection from its old dispatcher to this element's one, and two elements are equal only
 * when they hold the same dispatcher object.
 */
package unnamed;

final class NodeElement extends ModifierElement {

  public final NestedFlingDispatcher dispatcher;

  public NodeElement(NestedFlingDispatcher dispatcher) {
    super();
    this.dispatcher = dispatcher;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof NodeElement) {
      NodeElement element = (NodeElement)other;
      return element.dispatcher == dispatcher;
    }
    return false;
  }

  @Override
  public BaseModifierNode create() {
    return new FlingNode(ColorKt.emptyMarker, dispatcher);
  }

  @Override
  public void update(BaseModifierNode baseNode) {
    FlingNode node = (FlingNode)baseNode;
    node.marker = ColorKt.emptyMarker;
    NestedFlingDispatcher oldDispatcher = node.dispatcher;
    // detach the node from the dispatcher it was connected to
    if(oldDispatcher.parentConnection == node) {
      oldDispatcher.parentConnection = null;
      oldDispatcher.nestedScope = null;
      oldDispatcher.scopeProvider = TileArrayUtils.EMPTY;
    }
    NestedFlingDispatcher element = dispatcher;
    if(element != oldDispatcher) {
      node.dispatcher = element;
      // From here on, oldDispatcher names the dispatcher the node now uses, whether or not it
      // changed.
      oldDispatcher = element;
    }
    // A detached node keeps the new dispatcher reference but is not wired into it; the connection
    // and scope are set only while the node is attached.
    if(node.attached) {
      oldDispatcher.parentConnection = node;
      oldDispatcher.childConnection = null;
      node.pending = null;
      oldDispatcher.scopeProvider = new SwitchTaskDispatcher(node, (byte)27);
      oldDispatcher.nestedScope = node.createScope();
    }
  }

  @Override
  public int hashCode() {
    // Equal elements share one dispatcher object, so they get the same hash, in line with equals.
    int result = ColorKt.emptyMarker.hashCode() * 31;
    return dispatcher.hashCode() + result;
  }

}
