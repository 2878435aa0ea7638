/*
 * A node element that carries nine settings for a SurfaceNode. Create builds a new node from them,
 * and update copies them onto an existing node. Equals and hashCode let the caller tell whether a
 * new element differs from the previous one. A field added here has to go into create, update,
 * equals and hashCode alike.
 */
package unnamed;

final class SurfaceElement extends BaseSpecNode {
  public final Rect2 source;

  public final BorderState startBorder;

  public final BorderState endBorder;

  public final BorderState topBorder;

  public final Shape2 shape;

  public final ColorSet colors;

  public final InteractionSourceHolder interaction;

  public final Action onClick;

  public final Options options;

  public SurfaceElement(Rect2 source, BorderState startBorder, BorderState endBorder, BorderState topBorder, Shape2 shape, ColorSet colors, InteractionSourceHolder interaction, Action onClick, Options options) {
    this.source = source;
    this.startBorder = startBorder;
    this.endBorder = endBorder;
    this.topBorder = topBorder;
    this.shape = shape;
    this.colors = colors;
    this.interaction = interaction;
    this.onClick = onClick;
    this.options = options;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof SurfaceElement))  {
      return false;
    }  else {
      SurfaceElement that = (SurfaceElement) other;
      boolean same;
      // Source, interaction and onClick are compared by reference, so an equal but distinct
      // instance counts as different.
      if (that.source != source)  {
        same = false;
      }  else if (!CollectionUtils.areEqual(that.startBorder, startBorder))  {
        same = false;
      }  else if (!CollectionUtils.areEqual(that.endBorder, endBorder))  {
        same = false;
      }  else if (!CollectionUtils.areEqual(that.topBorder, topBorder))  {
        same = false;
      }  else if (!that.shape.equals(shape))  {
        same = false;
      }  else if (!that.colors.equals(colors))  {
        same = false;
      }  else if (that.interaction != interaction)  {
        same = false;
      }  else if (that.onClick != onClick)  {
        same = false;
      }  else if (!CollectionUtils.areEqual(that.options, options))  {
        same = false;
      }  else {
        same = true;
      }
      return same;
    }
  }

  @Override
  public final HashNode create() {
    return new SurfaceNode(source, startBorder, endBorder, topBorder, shape, colors, interaction, onClick, options);
  }

  @Override
  public final void update(HashNode node) {
    // Every field is overwritten in place, so the node keeps no earlier setting after an update.
    SurfaceNode surfaceNode = (SurfaceNode) node;
    surfaceNode.source = source;
    surfaceNode.startBorder = startBorder;
    surfaceNode.endBorder = endBorder;
    surfaceNode.topBorder = topBorder;
    surfaceNode.shape = shape;
    surfaceNode.colors = colors;
    surfaceNode.interaction = interaction;
    surfaceNode.onClick = onClick;
    surfaceNode.options = options;
  }

  @Override
  public final int hashCode() {
    // Each term is added and then multiplied by 31, except interaction, which is added last
    // without a multiply.
    int result = source.hashCode() * 31;
    // A null border contributes 0, while source, shape, colors, onClick, options and interaction
    // must be non-null here.
    result = (result + (startBorder != null ? startBorder.hashCode() : 0)) * 31;
    result = (result + (endBorder != null ? endBorder.hashCode() : 0)) * 31;
    result = (result + (topBorder != null ? topBorder.hashCode() : 0)) * 31;
    // Shape and colors are hashed through their value fields, not through the objects themselves.
    result = (shape.value.hashCode() + result) * 31;
    result = (colors.value.hashCode() + result) * 31;
    result = (onClick.hashCode() + result) * 31;
    result = options.hashCode() * 31 + result;
    return interaction.hashCode() + result;
  }
}
