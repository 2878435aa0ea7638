package unnamed;

/**
 * Tables the whole app reads. content is the root composable MainActivity sets on its ComposeView:
 * the root screen installs itself here (title, new game, playing and their overlays).
 */
public abstract class DirectionTables {
    public static volatile RestartableLambda content = RootScreen.content;

    /**
     * Takes the last node off a stack of modifier nodes; null when there is no stack or it is
     * empty, which ends the caller's walk.
     */
    public static BaseModifierNode pop(MutableVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (BaseModifierNode) stack.removeAt(stack.size - 1);
    }
}
