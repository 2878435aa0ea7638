/*
 * Modifier node that claims the registry's activeNode slot on attach, unregisters on detach, and
 * keeps its latest global coordinates in a mutable state that starts as null.
 */
package unnamed;

public final class TextInputNode extends BaseModifierNode implements Layer, PositionAwareNode {
   public TextInputRegistry registry;
   public ViewportState textState;
   public EditOptions editOptions;
   public final ParcelableMutableState focusState;

   public TextInputNode(TextInputRegistry textInputRegistry, ViewportState textLayoutState, EditOptions editOptions) {
      this.registry = textInputRegistry;
      this.textState = textLayoutState;
      this.editOptions = editOptions;
      this.focusState = StateFactory.mutableStateOf(null);
   }

   @Override
   public final void onAttach() {
      // A node already in the slot only triggers a log; it is then overwritten, not kept.
      if (this.registry.activeNode != null) {
         Logger.error("Expected textInputModifierNode to be null");
      }

      this.registry.activeNode = this;
   }

   @Override
   public final void onDetach() {
      this.registry.unregister(this);
   }

   @Override
   public final void onGloballyPositioned(LayoutNode2 coordinates) {
      this.focusState.setValue(coordinates);
   }
}
