package unnamed;

/**
 * Tables the whole app reads. content is the root composable MainActivity sets on its ComposeView:
 * the root screen installs itself here (title, new game, playing and their overlays).
 */
public abstract class DirectionTables {
    public static volatile RestartableLambda content;
}
