/*
 * Adapts a one-argument command to BoardHelpers.pickGroup, holding every piece of screen state
 * that call needs. When invoked with a ToolGroup it null-checks the group and forwards the sixteen
 * captured values plus the group in a fixed order. Both switch branches make the identical call,
 * so the mode byte does not change the result. The value returned is xk2.a.
 */
package unnamed;

public final class GameScreenCallback extends rh0 implements Command {
   public final byte mode;
   public final u52 world;
   public final boolean pinned;
   public final c91 selectedGroups;
   public final c91 hoverState;
   public final hh1 anchor;
   public final World worldState;
   public final c91 dragState;
   public final c91 selectedTool;
   public final c91 highlight;
   public final c91 pendingPick;
   public final c91 activeGroup;
   public final c91 toolbarOpen;
   public final c91 cursorHint;
   public final c91 scrollPos;
   public final c91 extraA;
   public final c91 extraB;

   /**
    * The parameters put worldState before anchor, which is also the order pickGroup takes them;
    * extraA and extraB are the last two state values passed.
    */
   public GameScreenCallback(u52 world, boolean pinned, c91 selectedGroups, c91 hoverState, World worldState, hh1 anchor, c91 dragState, c91 selectedTool, c91 highlight, c91 pendingPick, c91 activeGroup, c91 toolbarOpen, c91 cursorHint, c91 scrollPos, c91 extraA, c91 extraB, byte mode) {
      this.mode = mode;
      // The descriptor string given to rh0 lists parameter types in the same order as the
      // pickGroup call below, with the boolean pinned second and the World fifth.
      super(1, ComposeUtils2.class, "pickGroup", "GameScreen$lambda$174$pickGroup(Landroidx/compose/runtime/snapshots/SnapshotStateMap;ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/rm/interchange/sim/World;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/rm/interchange/ui/ToolGroup;)V", 0);
      this.world = world;
      this.pinned = pinned;
      this.selectedGroups = selectedGroups;
      this.hoverState = hoverState;
      this.worldState = worldState;
      this.anchor = anchor;
      this.dragState = dragState;
      this.selectedTool = selectedTool;
      this.highlight = highlight;
      this.pendingPick = pendingPick;
      this.activeGroup = activeGroup;
      this.toolbarOpen = toolbarOpen;
      this.cursorHint = cursorHint;
      this.scrollPos = scrollPos;
      this.extraA = extraA;
      this.extraB = extraB;
   }

   @Override
   public final Object invoke(Object value) {
      byte mode = this.mode;
      xk2 unit = xk2.a;
      switch (mode) {
         case 0: {
            ToolGroup group = (ToolGroup) value;
            // Throws NullPointerException for a null group before pickGroup runs.
            group.getClass();
            c91 first = extraA;
            c91 second = extraB;
            BoardHelpers.pickGroup(world, this.pinned, selectedGroups, hoverState, worldState, anchor, dragState, selectedTool, highlight, pendingPick, activeGroup, toolbarOpen, cursorHint, scrollPos, first, second, group);
            return unit;
         }
         default: {
            ToolGroup group = (ToolGroup) value;
            group.getClass();
            c91 first = extraA;
            c91 second = extraB;
            BoardHelpers.pickGroup(world, this.pinned, selectedGroups, hoverState, worldState, anchor, dragState, selectedTool, highlight, pendingPick, activeGroup, toolbarOpen, cursorHint, scrollPos, first, second, group);
            return unit;
         }
      }
   }
}
