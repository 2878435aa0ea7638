/*
 * Modifier element carrying nine values for a StateNode: create builds a node from them, and
 * update copies them onto an existing node. equals and hashCode decide whether an element differs
 * from the previous one. root, handle and provider are compared by identity, the three anchors and
 * config through ColorKt.objectsEqual, and sizes and shapeSet through equals.
 */
package unnamed;

final class StateNodeElement extends ModifierElement {

  public final StateSource root;
  public final AnchorSource startAnchor;
  public final AnchorSource centerAnchor;
  public final AnchorSource endAnchor;
  public final OptionsHolder sizes;
  public final ConfigHolder shapeSet;
  public final ReadHandle handle;
  public final ContentSlot3 provider;
  public final ConfigSource config;

  public StateNodeElement(StateSource root, AnchorSource startAnchor, AnchorSource centerAnchor, AnchorSource endAnchor, OptionsHolder sizes, ConfigHolder shapeSet, ReadHandle handle, ContentSlot3 provider, ConfigSource config) {
    super();
    this.root = root;
    this.startAnchor = startAnchor;
    this.centerAnchor = centerAnchor;
    this.endAnchor = endAnchor;
    this.sizes = sizes;
    this.shapeSet = shapeSet;
    this.handle = handle;
    this.provider = provider;
    this.config = config;
  }

  @Override
  public boolean equals(Object other) {
    if(other instanceof StateNodeElement) {
      StateNodeElement element = (StateNodeElement)other;
      // Each test returns false as soon as a field differs; sizes and shapeSet are dereferenced on
      // the other element, so a null there throws instead of returning false.
      if(element.root != root) return false;
      if(!ColorKt.objectsEqual(element.startAnchor, startAnchor)) return false;
      if(!ColorKt.objectsEqual(element.centerAnchor, centerAnchor)) return false;
      if(!ColorKt.objectsEqual(element.endAnchor, endAnchor)) return false;
      if(!element.sizes.equals(sizes)) return false;
      if(!element.shapeSet.equals(shapeSet)) return false;
      if(element.handle == handle && element.provider == provider) {
        return ColorKt.objectsEqual(element.config, config);
      }
    }
    return false;
  }

  @Override
  public BaseModifierNode create() {
    return new StateNode(root, startAnchor, centerAnchor, endAnchor, sizes, shapeSet, handle, provider, config);
  }

  @Override
  public void update(BaseModifierNode baseNode) {
    StateNode node = (StateNode)baseNode;
    // Overwrites all nine fields, the same ones create passes, so a reused node ends up with
    // exactly this element's values.
    node.root = root;
    node.startAnchor = startAnchor;
    node.centerAnchor = centerAnchor;
    node.endAnchor = endAnchor;
    node.sizes = sizes;
    node.shapeSet = shapeSet;
    node.handle = handle;
    node.provider = provider;
    node.config = config;
  }

  @Override
  public int hashCode() {
    int result = root.hashCode() * 31;
    int startHash;
    // A null anchor adds 0 instead of throwing, while provider, config and handle below are hashed
    // without such a check.
    if(startAnchor != null) {
      startHash = startAnchor.hashCode();
    }
    else {
      startHash = 0;
    }
    result = (result + startHash) * 31;
    int centerHash;
    if(centerAnchor != null) {
      centerHash = centerAnchor.hashCode();
    }
    else {
      centerHash = 0;
    }
    result = (result + centerHash) * 31;
    int endHash;
    if(endAnchor != null) {
      endHash = endAnchor.hashCode();
    }
    else {
      endHash = 0;
    }
    // Example: with all three anchors null, each step adds 0 and multiplies by 31, so a root hash
    // of 1 gives 923521 at this point.
    result = (result + endHash) * 31;
    // sizes and shapeSet are hashed through their value field, while equals compares the holders
    // themselves.
    result = (sizes.value.hashCode() + result) * 31;
    result = (shapeSet.value.hashCode() + result) * 31;
    result = (provider.hashCode() + result) * 31;
    result = config.hashCode() * 31 + result;
    return handle.hashCode() + result;
  }

}
