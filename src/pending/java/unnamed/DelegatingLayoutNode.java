/*
 * Modifier node that owns one InnerNode child and forwards measuring and reset to it; it also
 * tracks whether it is focused and reports a fixed content padding.
 */
package unnamed;

public final class DelegatingLayoutNode extends BaseModifierNode implements MeasureNode, MeasureScope2, FocusAwareNode {

  public ContentSlot3 provider;
  public final InnerNode innerNode;
  public boolean isFocused;

  public DelegatingLayoutNode(ContentSlot3 provider) {
    super();
    this.provider = provider;
    PointerHandler coordinateTransformer = new PointerHandler(this, (byte)4);
    Frame defaultFrame = PointerInputModifierKt.defaultPointerInput;
    InnerNode node = new InnerNode(null, null, null, coordinateTransformer);
    // The node is added as a child of this node and then kept in innerNode, which measure and
    // onReset delegate to.
    addChild(node);
    innerNode = node;
  }

  @java.lang.Override
  public void measure(Frame node, Dispatch measurable, long constraints) {
    innerNode.measure(node, measurable, constraints);
  }

  @java.lang.Override
  public void onStateChanged(FocusState focusState) {
    isFocused = focusState.isFocused();
  }

  @java.lang.Override
  public void onReset() {
    innerNode.onReset();
  }

  @java.lang.Override
  public long getContentPadding() {
    PaddingDefaults padding = Defaults.contentPadding;
    DensityProvider density = Directions.layoutNodeOf(this).density;
    padding.getClass();
    int unspecified = UiConstants.unspecified;
    // Converts 10, 40, 10 and 40 dp to pixels with the density of this node's layout node, so the
    // result scales with screen density.
    return PackedInsets.of(density.dpToPx(10.0f), density.dpToPx(40.0f), density.dpToPx(10.0f), density.dpToPx(40.0f));
  }

}
